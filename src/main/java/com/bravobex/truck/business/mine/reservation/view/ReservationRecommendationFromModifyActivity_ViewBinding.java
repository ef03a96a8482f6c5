/*
 * Connects the activity's annotated fields and its onClick handler to views found under a root
 * view, and undoes this in unbind. The constructor fills each field from its id, and for the
 * project row and the commit button it also keeps the view and attaches a debouncing listener that
 * forwards to target.onClick. unbind can run only once: it drops the target, nulls every bound
 * field and removes both listeners.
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

public class ReservationRecommendationFromModifyActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, which doubles as the flag that bindings are still live.
     */
    private ReservationRecommendationFromModifyActivity target;

    /**
     * Kept only so unbind can remove the click listeners from the same views later.
     */
    private View projectContentView, commitView;

    @UiThread
    public ReservationRecommendationFromModifyActivity_ViewBinding(
            ReservationRecommendationFromModifyActivity target) {

        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReservationRecommendationFromModifyActivity_ViewBinding(
            final ReservationRecommendationFromModifyActivity target, View source) {

        this.target = target;
        // A required lookup fails with the quoted field description if the id is missing or its
        // view has another type, so layout and field types must stay in step.
        target.customTitleMaintenanceguide = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitleMaintenanceguide'", CustomTitleView.class);
        target.tvReservationMile = Utils.findRequiredViewAsType(source, R.id.tv_reservation_mile, "field 'tvReservationMile'", TextView.class);


        target.scrollMaintenanceContentLayout = Utils.findRequiredViewAsType(source, R.id.scroll_maintenance_content_layout, "field 'scrollMaintenanceContentLayout'", NestedScrollView.class);
        target.rvRecommendationCheck = Utils.findRequiredViewAsType(source, R.id.rv_recommendation_check, "field 'rvRecommendationCheck'", RecyclerView.class);
        target.rvRecommendationReplace = Utils.findRequiredViewAsType(source, R.id.rv_recommendation_replace, "field 'rvRecommendationReplace'", RecyclerView.class);
        target.tvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'tvReservationTime'", TextView.class);

        // The view is fetched untyped first so the same instance can be cast into the field, given
        // the listener and saved for unbind.
        View viewProjectContent = Utils.findRequiredView(source, R.id.rll_serve_maintenanceguide_project_content, "field 'rllServeMaintenanceguideProjectContent' and method 'onClick'");
        target.rllServeMaintenanceguideProjectContent = Utils.castView(viewProjectContent, R.id.rll_serve_maintenanceguide_project_content, "field 'rllServeMaintenanceguideProjectContent'", RelativeLayout.class);
        this.projectContentView = viewProjectContent;
        // The debouncing listener ignores a second click until its main-thread re-enable runs, so
        // a fast double tap reaches onClick once.
        viewProjectContent.setOnClickListener(new DebouncingOnClickListener() {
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

        // The commit button follows the same pattern as the project row, so a double tap does not
        // send two modify requests in the same frame.
        View viewCommit = Utils.findRequiredView(source, R.id.btn_recommendation_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(viewCommit, R.id.btn_recommendation_commit, "field 'btnCommit'", Button.class);
        this.commitView = viewCommit;
        viewCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationRecommendationFromModifyActivity target = this.target;
        // Nulling target before clearing the fields makes any second unbind call throw instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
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

        // The anonymous listeners capture target, so they are removed from the views before the
        // saved references are dropped.
        projectContentView.setOnClickListener(null);
        projectContentView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
