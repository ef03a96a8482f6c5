/*
 * Binds the activity's 13 annotated view fields to the views with matching resource ids, and
 * clears them again on unbind. Both constructors end up in the one that takes a root view; the
 * single-argument form uses the activity window's decor view as that root. Each field is filled
 * with findRequiredViewAsType, which fails with an error naming the field if the id is missing or
 * the view has the wrong type. unbind clears the stored target before nulling the fields, so a
 * second unbind throws instead of running twice.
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
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;

public class ReservationRecommendationFromDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, and unbind checks it for that.
   */
  private ReservationRecommendationFromDetailActivity target;

  @UiThread
  public ReservationRecommendationFromDetailActivity_ViewBinding(
      ReservationRecommendationFromDetailActivity target) {
    // The search starts at the decor view, so the content layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationRecommendationFromDetailActivity_ViewBinding(
      ReservationRecommendationFromDetailActivity target, View source) {
    // The target is saved first so that unbind can find the activity later.
    this.target = target;

    // The quoted field description appears only in the error thrown when the lookup fails.
    target.customTitleMaintenanceguide = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitleMaintenanceguide'", CustomTitleView.class);
    target.tvReservationMile = Utils.findRequiredViewAsType(source, R.id.tv_reservation_mile, "field 'tvReservationMile'", TextView.class);
    target.scrollMaintenanceContentLayout = Utils.findRequiredViewAsType(source, R.id.scroll_maintenance_content_layout, "field 'scrollMaintenanceContentLayout'", NestedScrollView.class);
    target.rvRecommendationCheck = Utils.findRequiredViewAsType(source, R.id.rv_recommendation_check, "field 'rvRecommendationCheck'", RecyclerView.class);
    target.rvRecommendationReplace = Utils.findRequiredViewAsType(source, R.id.rv_recommendation_replace, "field 'rvRecommendationReplace'", RecyclerView.class);
    target.tvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'tvReservationTime'", TextView.class);
    target.rllServeMaintenanceguideProjectContent = Utils.findRequiredViewAsType(source, R.id.rll_serve_maintenanceguide_project_content, "field 'rllServeMaintenanceguideProjectContent'", RelativeLayout.class);
    target.maintenanceCheckitemTitleTv = Utils.findRequiredViewAsType(source, R.id.maintenance_checkitem_title_tv, "field 'maintenanceCheckitemTitleTv'", TextView.class);
    target.maintenanceContentLayout = Utils.findRequiredViewAsType(source, R.id.maintenance_content_layout, "field 'maintenanceContentLayout'", LinearLayout.class);
    target.maintenanceguideDrawerlayout = Utils.findRequiredViewAsType(source, R.id.maintenanceguide_drawerlayout, "field 'maintenanceguideDrawerlayout'", RelativeLayout.class);
    target.rlRecommendationContent = Utils.findRequiredViewAsType(source, R.id.rl_recommendation_content, "field 'rlRecommendationContent'", RelativeLayout.class);
    target.ivProjectArrow = Utils.findRequiredViewAsType(source, R.id.iv_serve_maintenanceguide_project_arrow, "field 'ivProjectArrow'", ImageView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_recommendation_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and checked before it is nulled, so repeated unbind calls are
    // caught.
    ReservationRecommendationFromDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; the fields must not be used
    // after unbind.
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
  }
}
