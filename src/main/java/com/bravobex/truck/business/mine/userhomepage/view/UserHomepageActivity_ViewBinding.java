/*
 * Binds the activity's view fields and its click handling. The constructor looks up each required
 * view in the given root, casts it and stores it on the target, and routes clicks on three views
 * to onViewClicked. unbind reverses this once, clearing the target's fields and removing those
 * listeners.
 */
package com.bravobex.truck.business.mine.userhomepage.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserHomepageActivity_ViewBinding implements Unbinder {
  private UserHomepageActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View tvStatusView;

  private View ivHeaderLeftView;

  private View tvHeaderStatusView;

  @UiThread
  public UserHomepageActivity_ViewBinding(UserHomepageActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomepageActivity_ViewBinding(final UserHomepageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable views are found and cast in two steps because the raw View is also needed to
    // attach a listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view to onViewClicked,
    // where the view's id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvForcusCount = Utils.findRequiredViewAsType(source, R.id.tv_forcus_count, "field 'tvForcusCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft' and method 'onViewClicked'");
    target.ivHeaderLeft = Utils.castView(view, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    ivHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_header_status, "field 'tvHeaderStatus' and method 'onViewClicked'");
    target.tvHeaderStatus = Utils.castView(view, R.id.tv_header_status, "field 'tvHeaderStatus'", TextView.class);
    tvHeaderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomepageActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity let go of its views.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvForcusCount = null;
    target.tvFansCount = null;
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.rlTop = null;
    target.rlNoData = null;
    target.tvHeaderStatus = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    ivHeaderLeftView.setOnClickListener(null);
    ivHeaderLeftView = null;
    tvHeaderStatusView.setOnClickListener(null);
    tvHeaderStatusView = null;
  }
}
