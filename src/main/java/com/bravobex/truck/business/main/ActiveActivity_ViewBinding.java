/*
 * Binds ActiveActivity's title bar, web view and no-network layout from a source view, and sends
 * taps on the refresh view to target.onViewClicked through a debouncing listener. unbind() clears
 * those fields and that listener, and it may run only once.
 */
package com.bravobex.truck.business.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;
import com.bravobex.truck.widget.ProgressWebView;

public class ActiveActivity_ViewBinding implements Unbinder {
  private ActiveActivity target;

  private View view;

  @UiThread
  public ActiveActivity_ViewBinding(ActiveActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveActivity_ViewBinding(final ActiveActivity target, View source) {
    this.target = target;

    View view;
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitleView'", CustomTitleView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.tencent_webview, "field 'mWebView'", ProgressWebView.class);
    target.layoutErr = Utils.findRequiredViewAsType(source, R.id.rll_no_network, "field 'layoutErr'", ConstraintLayout.class);
    // Each lookup throws if the id is missing, and the typed ones also throw if the view has the
    // wrong class; the string names the field or method in that message.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.mWebView = null;
    target.layoutErr = null;

    // Uses the field, not the constructor's local, so this reaches the refresh view kept at bind
    // time.
    view.setOnClickListener(null);
    view = null;
  }
}
