/*
 * Connects MainActivity's annotated view fields and its click handler to views in the activity
 * layout. The one-argument constructor searches from the window's decor view; the two-argument one
 * looks up each required view, stores it in the target's field, and routes the three tab views and
 * the overlay close view to onViewClicked through debouncing listeners. unbind undoes this exactly
 * once: it nulls the fields, detaches the listeners, and throws on a second call.
 */
package com.bravobex.truck.business.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bravobex.truck.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View llTabFind;

  private View llTabCar;

  private View llTabMine;

  private View tvActivityClose;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view is not of the
    // requested type.
    target.lavTabFind = Utils.findRequiredViewAsType(source, R.id.lav_tab_find, "field 'lavTabFind'", LottieAnimationView.class);
    target.lavTabCar = Utils.findRequiredViewAsType(source, R.id.lav_tab_car, "field 'lavTabCar'", LottieAnimationView.class);
    target.lavTabMine = Utils.findRequiredViewAsType(source, R.id.lav_tab_mine, "field 'lavTabMine'", LottieAnimationView.class);
    target.tvTabFind = Utils.findRequiredViewAsType(source, R.id.tv_tab_find, "field 'tvTabFind'", TextView.class);
    target.tvTabCar = Utils.findRequiredViewAsType(source, R.id.tv_tab_car, "field 'tvTabCar'", TextView.class);
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    target.imgHomepage = Utils.findRequiredViewAsType(source, R.id.img_homepage, "field 'imgHomepage'", ImageView.class);
    target.rllActivity = Utils.findRequiredViewAsType(source, R.id.rll_activity, "field 'rllActivity'", RelativeLayout.class);
    target.layout_home = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layout_home'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_find, "method 'onViewClicked'");
    llTabFind = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
    // does not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_car, "method 'onViewClicked'");
    llTabCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_mine, "method 'onViewClicked'");
    llTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_close, "method 'onViewClicked'");
    tvActivityClose = view;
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
    MainActivity target = this.target;
    // Calling unbind twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lavTabFind = null;
    target.lavTabCar = null;
    target.lavTabMine = null;
    target.tvTabFind = null;
    target.tvTabCar = null;
    target.tvTabMine = null;
    target.imgHomepage = null;
    target.rllActivity = null;
    target.layout_home = null;

    // Removing the listeners releases their references to the target activity.
    llTabFind.setOnClickListener(null);
    llTabFind = null;
    llTabCar.setOnClickListener(null);
    llTabCar = null;
    llTabMine.setOnClickListener(null);
    llTabMine = null;
    tvActivityClose.setOnClickListener(null);
    tvActivityClose = null;
  }
}
