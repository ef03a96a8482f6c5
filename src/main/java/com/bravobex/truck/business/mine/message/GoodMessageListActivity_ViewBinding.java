/*
 * Binds GoodMessageListActivity's six view fields by id and sends clicks on the info text, empty
 * image and retry button to its onViewClicked. The single-argument constructor uses the window's
 * decor view as the root for the lookups. unbind clears those fields, detaches the three listeners
 * and may run only once.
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

public class GoodMessageListActivity_ViewBinding implements Unbinder {
  private GoodMessageListActivity target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View view7f090514;

  private View view7f0901af;

  private View view7f09057f;

  @UiThread
  public GoodMessageListActivity_ViewBinding(GoodMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodMessageListActivity_ViewBinding(final GoodMessageListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, using the
    // quoted description in the message.
    target.recycler_msg = Utils.findRequiredViewAsType(source, R.id.recycler_msg, "field 'recycler_msg'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rllNoNetwork = Utils.findRequiredViewAsType(source, R.id.rll_no_network, "field 'rllNoNetwork'", ConstraintLayout.class);
    target.rllNoContent = Utils.findRequiredViewAsType(source, R.id.rll_no_content, "field 'rllNoContent'", ConstraintLayout.class);
    target.rllNoMore = Utils.findRequiredViewAsType(source, R.id.rll_no_more, "field 'rllNoMore'", FrameLayout.class);
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    view7f090514 = view;
    // The debouncing listener drops repeat clicks that arrive within the same frame, so one tap
    // triggers a single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_empty, "method 'onViewClicked'");
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    view7f09057f = view;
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
    GoodMessageListActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the next unbind call throw.
    this.target = null;

    target.recycler_msg = null;
    target.smartRefreshLayout = null;
    target.rllNoNetwork = null;
    target.rllNoContent = null;
    target.rllNoMore = null;
    target.customTitle = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f09057f.setOnClickListener(null);
    view7f09057f = null;
  }
}
