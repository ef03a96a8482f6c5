/*
 * Connects ShareManagerActivity's view fields to views found under a root view, and routes taps on
 * the dropdown row to the activity's onClick. The constructor looks up every view by id and fails
 * if one is missing or has the wrong type. unbind reverses this by clearing the fields and the
 * listener, and it may run only once.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;
import com.bravobex.truck.widget.pulltorefreshandloadview.XListView;

public class ShareManagerActivity_ViewBinding implements Unbinder {
  private ShareManagerActivity target;

  /**
   * Keeps the dropdown view itself so unbind can still detach its listener after the target's
   * field has been cleared.
   */
  private View dropdownlistShareViewLlView;

  @UiThread
  public ShareManagerActivity_ViewBinding(ShareManagerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareManagerActivity_ViewBinding(ShareManagerActivity target, View source) {
    this.target = target;

    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitleView'", CustomTitleView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.xlv_share_data, "field 'lvData'", XListView.class);
    target.llyShareNodata = Utils.findRequiredViewAsType(source, R.id.lly_share_nodata, "field 'llyShareNodata'", LinearLayout.class);
    View view;
    // The description string names both the field and the onClick method, so a missing view
    // reports both in its error.
    view = Utils.findRequiredView(source, R.id.dropdownlist_share_view_ll, "field 'dropdownlistShareViewLl' and method 'onClick'");
    target.dropdownlistShareViewLl = Utils.castView(view, R.id.dropdownlist_share_view_ll, "field 'dropdownlistShareViewLl'", RelativeLayout.class);
    dropdownlistShareViewLlView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before its reset runs,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dropdownlistShareViewStatusTv = Utils.findRequiredViewAsType(source, R.id.dropdownlist_share_view_status_tv, "field 'dropdownlistShareViewStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareManagerActivity target = this.target;
    // A second unbind throws here, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.lvData = null;
    target.llyShareNodata = null;
    target.dropdownlistShareViewLl = null;
    target.dropdownlistShareViewStatusTv = null;

    // Removing the listener drops the anonymous class, which captured the target activity.
    dropdownlistShareViewLlView.setOnClickListener(null);
    dropdownlistShareViewLlView = null;
  }
}
