/*
 * Wires ActivityDialog's fields and click handling to the views in its window;
 * ButterKnife.bind(this) in onCreate reaches this class. The constructor looks up each required
 * view by id, stores it in the dialog's fields, and sends taps on the image and the close icon
 * through debouncing listeners to onClick. unbind undoes all of this exactly once.
 */
package com.bravobex.truck.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class ActivityDialog_ViewBinding implements Unbinder {
  private ActivityDialog target;

  /**
   * Held so that unbind can detach the listener after the dialog's field has been cleared.
   */
  private View homepageView;

  private View closeView;

  @UiThread
  public ActivityDialog_ViewBinding(ActivityDialog target) {
    // Searches the decor view, so setContentView must already have run or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDialog_ViewBinding(final ActivityDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_homepage, "field 'imgHomepage' and method 'onClick'");
    target.imgHomepage = Utils.castView(view, R.id.img_homepage, "field 'imgHomepage'", ImageView.class);
    homepageView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rllActivity = Utils.findRequiredViewAsType(source, R.id.rll_activity, "field 'rllActivity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_activity_close, "field 'tvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHomepage = null;
    target.rllActivity = null;
    target.tvClose = null;

    homepageView.setOnClickListener(null);
    homepageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
