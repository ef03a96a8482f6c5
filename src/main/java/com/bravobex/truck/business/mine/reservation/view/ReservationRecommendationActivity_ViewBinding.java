/*
 * Binds the annotated view fields of ReservationRecommendationActivity to views found by id under
 * a root view. The project row and the commit button both send clicks to the activity's single
 * onClick(View), which receives the clicked view and tells the two apart by id. The one-argument
 * constructor uses the window's decor view as the root. Each required lookup fails with a message
 * naming the field, and for clickable views also the method, if the id is missing or the type is
 * wrong. unbind clears all fields and both listeners, and may run only once.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;

public class ReservationRecommendationActivity_ViewBinding implements Unbinder {
  private ReservationRecommendationActivity target;

  /**
   * The two clickable views are kept apart from the target's fields so that unbind can detach
   * their listeners after the fields are cleared.
   */
  private View rllProjectView;

  private View btnCommitView;

  @UiThread
  public ReservationRecommendationActivity_ViewBinding(ReservationRecommendationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationRecommendationActivity_ViewBinding(
      final ReservationRecommendationActivity target, View source) {
    this.target = target;

    View view;
    target.customTitleMaintenanceguide = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitleMaintenanceguide'", CustomTitleView.class);
    target.tvReservationMile = Utils.findRequiredViewAsType(source, R.id.tv_reservation_mile, "field 'tvReservationMile'", TextView.class);
    target.scrollMaintenanceContentLayout = Utils.findRequiredViewAsType(source, R.id.scroll_maintenance_content_layout, "field 'scrollMaintenanceContentLayout'", NestedScrollView.class);
    target.rvRecommendationCheck = Utils.findRequiredViewAsType(source, R.id.rv_recommendation_check, "field 'rvRecommendationCheck'", RecyclerView.class);
    target.rvRecommendationReplace = Utils.findRequiredViewAsType(source, R.id.rv_recommendation_replace, "field 'rvRecommendationReplace'", RecyclerView.class);
    target.tvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'tvReservationTime'", TextView.class);
    // This view is found first and cast afterwards, so the same reference can serve as the field
    // and get the listener.
    view = Utils.findRequiredView(source, R.id.rll_serve_maintenanceguide_project_content, "field 'rllServeMaintenanceguideProjectContent' and method 'onClick'");
    target.rllServeMaintenanceguideProjectContent = Utils.castView(view, R.id.rll_serve_maintenanceguide_project_content, "field 'rllServeMaintenanceguideProjectContent'", RelativeLayout.class);
    rllProjectView = view;
    // The clicked view is passed through unchanged, because the activity's switch depends on its
    // id. A debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maintenanceCheckitemTitleTv = Utils.findRequiredViewAsType(source, R.id.maintenance_checkitem_title_tv, "field 'maintenanceCheckitemTitleTv'", TextView.class);
    target.maintenanceContentLayout = Utils.findRequiredViewAsType(source, R.id.maintenance_content_layout, "field 'maintenanceContentLayout'", LinearLayout.class);
    target.maintenanceguideDrawerlayout = Utils.findRequiredViewAsType(source, R.id.maintenanceguide_drawerlayout, "field 'maintenanceguideDrawerlayout'", RelativeLayout.class);
    target.rlRecommendationContent = Utils.findRequiredViewAsType(source, R.id.rl_recommendation_content, "field 'rlRecommendationContent'", RelativeLayout.class);
    target.ivProjectArrow = Utils.findRequiredViewAsType(source, R.id.iv_serve_maintenanceguide_project_arrow, "field 'ivProjectArrow'", ImageView.class);
    // Wired the same way as the project row; both routes end in the same handler method.
    view = Utils.findRequiredView(source, R.id.btn_recommendation_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_recommendation_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationRecommendationActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleMaintenanceguide = null;
    target.tvReservationMile = null;
    target.scrollMaintenanceContentLayout = null;
    target.rvRecommendationCheck = null;
    target.rvRecommendationReplace = null;
    target.tvReservationTime = null;
    target.rllServeMaintenanceguideProjectContent = null;
    target.maintenanceCheckitemTitleTv = null;
    target.maintenanceContentLayout = null;
    target.maintenanceguideDrawerlayout = null;
    target.rlRecommendationContent = null;
    target.ivProjectArrow = null;
    target.btnCommit = null;

    // The listeners capture the activity, so removing them keeps the views from holding it after
    // unbind.
    rllProjectView.setOnClickListener(null);
    rllProjectView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
