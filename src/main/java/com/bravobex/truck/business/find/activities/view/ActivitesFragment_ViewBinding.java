/*
 * Connects ActivitesFragment's five view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which fails when a view is
 * missing or has another type. unbind nulls every field and drops the target.
 */
package com.bravobex.truck.business.find.activities.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitesFragment_ViewBinding implements Unbinder {
  private ActivitesFragment target;

  @UiThread
  public ActivitesFragment_ViewBinding(ActivitesFragment target, View source) {
    this.target = target;

    target.rvSquare = Utils.findRequiredViewAsType(source, R.id.rv_square, "field 'rvSquare'", RecyclerView.class);
    target.srhActivities = Utils.findRequiredViewAsType(source, R.id.srh_activities, "field 'srhActivities'", SmartRefreshLayout.class);
    target.activitNoMore = Utils.findRequiredViewAsType(source, R.id.activit_no_more, "field 'activitNoMore'", FrameLayout.class);
    target.activitNoNetwork = Utils.findRequiredViewAsType(source, R.id.activit_no_network, "field 'activitNoNetwork'", ConstraintLayout.class);
    target.activityNoContent = Utils.findRequiredViewAsType(source, R.id.activity_no_content, "field 'activityNoContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitesFragment target = this.target;
    // The target is cleared after the first unbind, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released once the fragment's view is destroyed while
    // the fragment itself lives on.
    target.rvSquare = null;
    target.srhActivities = null;
    target.activitNoMore = null;
    target.activitNoNetwork = null;
    target.activityNoContent = null;
  }
}
