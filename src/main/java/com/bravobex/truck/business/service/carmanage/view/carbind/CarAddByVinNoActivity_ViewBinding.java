/*
 * Connects CarAddByVinNoActivity's annotated fields to views in its layout and routes clicks on
 * the back and next buttons to the activity's OnClick. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches any given root. unbind reverses
 * every field assignment and detaches both click listeners, and it can succeed only once.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomAddCarEditText;
import com.bravobex.truck.widget.CustomEditText;

public class CarAddByVinNoActivity_ViewBinding implements Unbinder {
  private CarAddByVinNoActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener; view7f090071 does the same
   * for the next button.
   */
  private View view7f090070;

  private View view7f090071;

  @UiThread
  public CarAddByVinNoActivity_ViewBinding(CarAddByVinNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAddByVinNoActivity_ViewBinding(final CarAddByVinNoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in its message, when
    // the id is absent from the source tree. castView does the same when the view has the wrong
    // type, so a mismatched layout fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_activity_modify_addcar_byvin_back, "field 'btnActivityModifyAddcarByvinBack' and method 'OnClick'");
    target.btnActivityModifyAddcarByvinBack = Utils.castView(view, R.id.btn_activity_modify_addcar_byvin_back, "field 'btnActivityModifyAddcarByvinBack'", ImageButton.class);
    view7f090070 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has processed
    // the previous one, so a rapid double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etActivityModifyAddcarByvin = Utils.findRequiredViewAsType(source, R.id.et_activity_modify_addcar_byvin, "field 'etActivityModifyAddcarByvin'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_activity_modify_addcar_byvin_next, "field 'btnActivityModifyAddcarByvinNext' and method 'OnClick'");
    target.btnActivityModifyAddcarByvinNext = Utils.castView(view, R.id.btn_activity_modify_addcar_byvin_next, "field 'btnActivityModifyAddcarByvinNext'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rllTitleAddcarByvin = Utils.findRequiredViewAsType(source, R.id.rll_title_addcar_byvin, "field 'rllTitleAddcarByvin'", RelativeLayout.class);
    target.etActivityModifyAddcarByengin = Utils.findRequiredViewAsType(source, R.id.et_activity_modify_addcar_byengin, "field 'etActivityModifyAddcarByengin'", CustomEditText.class);
    target.etActivityModifyAddcarByid = Utils.findRequiredViewAsType(source, R.id.et_activity_modify_addcar_byid, "field 'etActivityModifyAddcarByid'", CustomAddCarEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAddByVinNoActivity target = this.target;
    // A second unbind fails fast here. target is cleared before the fields so the binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActivityModifyAddcarByvinBack = null;
    target.etActivityModifyAddcarByvin = null;
    target.btnActivityModifyAddcarByvinNext = null;
    target.rllTitleAddcarByvin = null;
    target.etActivityModifyAddcarByengin = null;
    target.etActivityModifyAddcarByid = null;

    // Detaching the listeners drops the buttons' references to the anonymous classes, which
    // captured the target activity.
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
