/*
 * Connects SettingCarNumberActivity's annotated fields to views found by id and sends clicks on
 * the back and finish buttons to the activity's onClick. The one-argument constructor searches the
 * window's decor view. unbind reverses the wiring by nulling the activity's fields and removing
 * both click listeners, and it may run only once.
 */
package com.bravobex.truck.business.service.carmanage.view;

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

public class SettingCarNumberActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a second unbind then sees null and throws
   * IllegalStateException.
   */
  private SettingCarNumberActivity target;

  /**
   * Keeps the back button so unbind can still remove its listener after the target's field is
   * cleared.
   */
  private View view7f090072;

  /**
   * Same role for the finish button.
   */
  private View view7f090073;

  @UiThread
  public SettingCarNumberActivity_ViewBinding(SettingCarNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCarNumberActivity_ViewBinding(final SettingCarNumberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the layout lacks this
    // id, so a missing view shows up at binding time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.btn_activity_modify_car_number_back, "field 'btnActivityModifyCarNumberBack' and method 'onClick'");
    target.btnActivityModifyCarNumberBack = Utils.castView(view, R.id.btn_activity_modify_car_number_back, "field 'btnActivityModifyCarNumberBack'", ImageButton.class);
    view7f090072 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on back or finish reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_modify_car_number_finish, "field 'btnActivityModifyCarNumberFinish' and method 'onClick'");
    target.btnActivityModifyCarNumberFinish = Utils.castView(view, R.id.btn_activity_modify_car_number_finish, "field 'btnActivityModifyCarNumberFinish'", Button.class);
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three views only need type-checked lookups; no click handlers are attached to them.
    target.etActivityModifyCarNumber = Utils.findRequiredViewAsType(source, R.id.et_activity_modify_car_number, "field 'etActivityModifyCarNumber'", CustomEditText.class);
    target.tvActivityModifyNameTs = Utils.findRequiredViewAsType(source, R.id.tv_activity_modify_name_ts, "field 'tvActivityModifyNameTs'", TextView.class);
    target.rllSettingCarNumber = Utils.findRequiredViewAsType(source, R.id.rll_setting_car_number, "field 'rllSettingCarNumber'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCarNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActivityModifyCarNumberBack = null;
    target.btnActivityModifyCarNumberFinish = null;
    target.etActivityModifyCarNumber = null;
    target.tvActivityModifyNameTs = null;
    target.rllSettingCarNumber = null;

    // Listeners come off the stored views, since the target's button fields were already set to
    // null above.
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
