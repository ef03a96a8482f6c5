/*
 * Binds MyFeedbackActivity's list, refresh layout, title and three state panels by id from a
 * source hierarchy. It routes clicks on tv_info, img_empty and tv_retry to the activity's
 * onViewClicked through debouncing listeners. unbind clears the activity's fields and detaches
 * those listeners, and may be called only once.
 */
package com.bravobex.truck.business.mine.feedback.view;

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

public class MyFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, and a null value makes a second unbind throw.
   */
  private MyFeedbackActivity target;

  /**
   * These three views are bound only for clicks, and no activity field points at them, so these
   * fields are the only references unbind can use to detach their listeners.
   */
  private View view7f090514;

  private View view7f0901af;

  private View view7f09057f;

  @UiThread
  public MyFeedbackActivity_ViewBinding(MyFeedbackActivity target) {
    // Searches the window's decor view, so the ids must be present in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFeedbackActivity_ViewBinding(final MyFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so a layout change surfaces here at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_msg, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rllNoNetwork = Utils.findRequiredViewAsType(source, R.id.rll_no_network, "field 'rllNoNetwork'", ConstraintLayout.class);
    target.rllNoContent = Utils.findRequiredViewAsType(source, R.id.rll_no_content, "field 'rllNoContent'", ConstraintLayout.class);
    target.rllNoMore = Utils.findRequiredViewAsType(source, R.id.rll_no_more, "field 'rllNoMore'", FrameLayout.class);
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    // Bound only for its method: the view is required to exist but is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked checks the id against all three views and triggers a refresh for any of
        // them.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_empty, "method 'onViewClicked'");
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    view7f09057f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackActivity target = this.target;
    // Checked before clearing so a repeated call fails instead of dereferencing the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rllNoNetwork = null;
    target.rllNoContent = null;
    target.rllNoMore = null;
    target.customTitle = null;

    // Detaching the listeners releases the activity that the anonymous listeners capture.
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f09057f.setOnClickListener(null);
    view7f09057f = null;
  }
}
