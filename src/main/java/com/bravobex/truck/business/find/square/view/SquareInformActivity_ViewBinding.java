/*
 * Binds an activity's view fields to the views with matching ids, and clears them on unbind. The
 * two-argument constructor looks up each view under a root view and casts it to the field's type.
 * The one-argument form uses the window's whole view tree as that root. Each binding can be
 * unbound once.
 */
package com.bravobex.truck.business.find.square.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class SquareInformActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private SquareInformActivity target;

  @UiThread
  public SquareInformActivity_ViewBinding(SquareInformActivity target) {
    // The decor view is the root of the window, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareInformActivity_ViewBinding(SquareInformActivity target, View source) {
    this.target = target;

    // Throws if an id is absent or its view has a different type; the quoted text names the field
    // in that error.
    target.etSquare = Utils.findRequiredViewAsType(source, R.id.et_square, "field 'etSquare'", EditText.class);
    target.textSquare = Utils.findRequiredViewAsType(source, R.id.text_square, "field 'textSquare'", TextView.class);
    target.returnSquareDet = Utils.findRequiredViewAsType(source, R.id.return_square_det, "field 'returnSquareDet'", ImageView.class);
    target.cbAdvertisingSquare = Utils.findRequiredViewAsType(source, R.id.cb_advertising_square, "field 'cbAdvertisingSquare'", CheckBox.class);
    target.cbFalseSquare = Utils.findRequiredViewAsType(source, R.id.cb_false_square, "field 'cbFalseSquare'", CheckBox.class);
    target.cbOtherSquare = Utils.findRequiredViewAsType(source, R.id.cb_other_square, "field 'cbOtherSquare'", CheckBox.class);
    target.tvFalseSquare = Utils.findRequiredViewAsType(source, R.id.tv_false_square, "field 'tvFalseSquare'", TextView.class);
    target.tvAdvertisingSquare = Utils.findRequiredViewAsType(source, R.id.tv_advertising_square, "field 'tvAdvertisingSquare'", TextView.class);
    target.tvOtherSquare = Utils.findRequiredViewAsType(source, R.id.tv_other_square, "field 'tvOtherSquare'", TextView.class);
    target.confirmInformSquare = Utils.findRequiredViewAsType(source, R.id.confirm_inform_square, "field 'confirmInformSquare'", TextView.class);
    // The field name differs from its id here, so renaming either side needs care.
    target.rlv_report = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv_report'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareInformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind reaches the exception above.
    this.target = null;

    target.etSquare = null;
    target.textSquare = null;
    target.returnSquareDet = null;
    target.cbAdvertisingSquare = null;
    target.cbFalseSquare = null;
    target.cbOtherSquare = null;
    target.tvFalseSquare = null;
    target.tvAdvertisingSquare = null;
    target.tvOtherSquare = null;
    target.confirmInformSquare = null;
    target.rlv_report = null;
  }
}
