/*
 * Binds MessageActivity's tab layout and view pager by id and sends clicks on the back icon and
 * title bar to its onViewClicked. The single-argument constructor looks up views under the
 * window's decor view. unbind clears both fields, detaches both listeners and throws if called
 * again.
 */
package com.bravobex.truck.business.mine.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.tablayout.SlidingTabLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Both clicked views are kept so unbind can remove their listeners.
   */
  private View view7f0901e1;

  private View view7f090363;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or has another view type, naming the field in the message.
    target.tl_2 = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'tl_2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901e1 = view;
    // The debouncing listener drops repeat taps within the same frame, so a double tap does not
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onViewClicked'");
    view7f090363 = view;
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
    MessageActivity target = this.target;
    // The cleared target marks that unbinding has already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_2 = null;
    target.vp = null;

    // Detaching the listeners stops the views from holding the activity.
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
  }
}
