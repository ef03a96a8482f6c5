/*
 * Binds a FindFragment's views from its root view, wires click handling, and releases both on
 * unbind. The constructor finds the tab layout, the pager and two image views by id, and throws if
 * any is missing or of the wrong type. Clicks on both images go to the fragment's onViewClicked.
 * The two clicked views are kept in fields so that unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.bravobex.truck.business.find;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.tablayout.SlidingTabLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View view2131296592;

  private View view2131296593;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.find_message, "field 'findMessage' and method 'onViewClicked'");
    target.findMessage = Utils.castView(view, R.id.find_message, "field 'findMessage'", ImageView.class);
    view2131296592 = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_nomessage, "field 'findNomessage' and method 'onViewClicked'");
    target.findNomessage = Utils.castView(view, R.id.find_nomessage, "field 'findNomessage'", ImageView.class);
    view2131296593 = view;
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
    FindFragment target = this.target;
    // Because target is cleared first, a second unbind throws here instead of writing to the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.findMessage = null;
    target.findNomessage = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment.
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
