/*
 * Connects a NotifyMessageListActivity to its layout. The constructor finds six views by id and
 * assigns them to the activity's fields. It then wires the info text, the empty image and the
 * retry text to the activity's onViewClicked, each through a debouncing click listener. The three
 * clickable views are kept here so that unbind can remove their listeners. unbind nulls every
 * reference it set and works once only; calling it again throws because target is already null.
 */
package com.bravobex.truck.business.mine.message;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotifyMessageListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind to record that the bindings are cleared.
   */
  private NotifyMessageListActivity target;

  private View tvInfoView;

  private View imgEmptyView;

  private View tvRetryView;

  /**
   * Uses the window's decor view as the search root, so each id must be present in the activity's
   * window.
   */
  @UiThread
  public NotifyMessageListActivity_ViewBinding(NotifyMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyMessageListActivity_ViewBinding(final NotifyMessageListActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is absent or the view is not of the given class; the quoted text
    // identifies the field in that error.
    target.recycler_msg = Utils.findRequiredViewAsType(source, R.id.recycler_msg, "field 'recycler_msg'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rllNoNetwork = Utils.findRequiredViewAsType(source, R.id.rll_no_network, "field 'rllNoNetwork'", ConstraintLayout.class);
    target.rllNoContent = Utils.findRequiredViewAsType(source, R.id.rll_no_content, "field 'rllNoContent'", ConstraintLayout.class);
    target.rllNoMore = Utils.findRequiredViewAsType(source, R.id.rll_no_more, "field 'rllNoMore'", FrameLayout.class);
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    tvInfoView = view;
    // Because the listener debounces, a tap that comes before the previous one is handled is
    // ignored rather than calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_empty, "method 'onViewClicked'");
    imgEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMessageListActivity target = this.target;
    // Rejects a second unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_msg = null;
    target.smartRefreshLayout = null;
    target.rllNoNetwork = null;
    target.rllNoContent = null;
    target.rllNoMore = null;
    target.customTitle = null;

    // Removing the listeners keeps these views from referencing the activity once unbound.
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    imgEmptyView.setOnClickListener(null);
    imgEmptyView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
