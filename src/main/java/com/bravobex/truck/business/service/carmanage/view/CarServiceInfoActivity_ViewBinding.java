/*
 * Looks up the views of a car service information screen under a root view and stores each one in
 * a field of the target activity. It also sends back-button clicks to the activity's onClick. The
 * constructor does all binding up front. unbind, which may run only once, nulls those fields and
 * detaches the listener.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class CarServiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value here is how unbind detects
   * that it has already run.
   */
  private CarServiceInfoActivity target;

  /**
   * Keeps the one clickable view so unbind can remove its listener even after the activity's field
   * for it has been nulled.
   */
  private View view7f090074;

  @UiThread
  public CarServiceInfoActivity_ViewBinding(CarServiceInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set;
    // otherwise the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarServiceInfoActivity_ViewBinding(final CarServiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent under source; the description string only feeds that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_activity_modify_car_tservice_back, "field 'btnActivityModifyCarTserviceBack' and method 'onClick'");
    target.btnActivityModifyCarTserviceBack = Utils.castView(view, R.id.btn_activity_modify_car_tservice_back, "field 'btnActivityModifyCarTserviceBack'", ImageButton.class);
    view7f090074 = view;
    // Clicks go to target.onClick with the clicked view; the debouncing listener drops clicks that
    // come in quick succession before the earlier click has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvActivityModifyCarTserviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_activity_modify_car_tservice_status, "field 'tvActivityModifyCarTserviceStatus'", TextView.class);
    target.tvActivityModifyCarTserviceStore = Utils.findRequiredViewAsType(source, R.id.tv_activity_modify_car_tservice_store, "field 'tvActivityModifyCarTserviceStore'", TextView.class);
    target.tvActivityModifyCarTserviceTimelimit = Utils.findRequiredViewAsType(source, R.id.tv_activity_modify_car_tservice_timelimit, "field 'tvActivityModifyCarTserviceTimelimit'", TextView.class);
    target.tvActivityModifyCarTserviceContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_modify_car_tservice_content, "field 'tvActivityModifyCarTserviceContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvxp1 = Utils.findRequiredViewAsType(source, R.id.tv_exp_1, "field 'tvxp1'", TextView.class);
    target.tvxp2 = Utils.findRequiredViewAsType(source, R.id.tv_exp_2, "field 'tvxp2'", TextView.class);
    target.ivFreeDays = Utils.findRequiredViewAsType(source, R.id.iv_free_days, "field 'ivFreeDays'", ImageView.class);
    target.tvFreeDays = Utils.findRequiredViewAsType(source, R.id.tv_free_days, "field 'tvFreeDays'", TextView.class);
    target.lnlFreeDays = Utils.findRequiredViewAsType(source, R.id.lnl_free_days, "field 'lnlFreeDays'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarServiceInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActivityModifyCarTserviceBack = null;
    target.tvActivityModifyCarTserviceStatus = null;
    target.tvActivityModifyCarTserviceStore = null;
    target.tvActivityModifyCarTserviceTimelimit = null;
    target.tvActivityModifyCarTserviceContent = null;
    target.tvTitle = null;
    target.tvxp1 = null;
    target.tvxp2 = null;
    target.ivFreeDays = null;
    target.tvFreeDays = null;
    target.lnlFreeDays = null;

    // The anonymous listener captures target, so it is removed here to stop the button keeping the
    // activity reachable.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
