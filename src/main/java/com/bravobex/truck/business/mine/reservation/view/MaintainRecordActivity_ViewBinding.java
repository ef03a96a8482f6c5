/*
 * Binds the tab strip and pager of MaintainRecordActivity into its fields and sends clicks on the
 * back icon to its onViewClicked method. unbind clears the fields and removes the listener, and
 * may run only once.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.tablayout.SlidingTabLayout;

public class MaintainRecordActivity_ViewBinding implements Unbinder {
  private MaintainRecordActivity target;

  /**
   * The back icon is not a field on the activity, so this is the only reference kept for removing
   * its listener in unbind.
   */
  private View ivBackView;

  @UiThread
  public MaintainRecordActivity_ViewBinding(MaintainRecordActivity target) {
    // Uses the window's decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainRecordActivity_ViewBinding(final MaintainRecordActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // Looked up only to attach a click listener; the description names just the method because no
    // field receives the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordActivity target = this.target;
    // A second unbind throws here rather than touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
