/*
 * Binds the view fields of ModifyNameActivity to views under a root view and sends clicks on the
 * back and finish buttons to its onClick method. The two buttons are kept in private fields so
 * unbind can detach their listeners. Unbind nulls every bound field on the activity, and it may
 * run only once.
 */
package com.bravobex.truck.business.mine.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomEditText;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  /**
   * The back button, kept for listener removal in unbind.
   */
  private View view7f090075;

  /**
   * The finish button, kept for the same reason.
   */
  private View view7f090076;

  /**
   * Looks views up from the decor view, so the activity's layout must be set before this runs.
   */
  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_activity_modify_name_back, "field 'btnActivityModifyNameBack' and method 'onClick'");
    target.btnActivityModifyNameBack = Utils.castView(view, R.id.btn_activity_modify_name_back, "field 'btnActivityModifyNameBack'", ImageButton.class);
    view7f090075 = view;
    // Debounced clicks go to the activity's onClick, which tells the back and finish buttons apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_modify_name_finish, "field 'btnActivityModifyNameFinish' and method 'onClick'");
    target.btnActivityModifyNameFinish = Utils.castView(view, R.id.btn_activity_modify_name_finish, "field 'btnActivityModifyNameFinish'", Button.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title field is bound from rll_title_name as a TextView. These three views get no click
    // listeners here.
    target.tvActivityModifyNameTitle = Utils.findRequiredViewAsType(source, R.id.rll_title_name, "field 'tvActivityModifyNameTitle'", TextView.class);
    target.etActivityModifyName = Utils.findRequiredViewAsType(source, R.id.et_activity_modify_name, "field 'etActivityModifyName'", CustomEditText.class);
    target.rllModifyName = Utils.findRequiredViewAsType(source, R.id.rll_modify_name, "field 'rllModifyName'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, and the call throws rather than clearing twice.
    ModifyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActivityModifyNameBack = null;
    target.btnActivityModifyNameFinish = null;
    target.tvActivityModifyNameTitle = null;
    target.etActivityModifyName = null;
    target.rllModifyName = null;

    // Detaches both listeners so the buttons no longer hold the activity through them.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
