/*
 * Binds SettingActivity's views and click handling to its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and gives the five clickable views a
 * debouncing listener that forwards to onViewClicked. The clickable views are also kept here so
 * that unbind can detach their listeners and drop every reference, after which this instance
 * cannot be unbound again.
 */
package com.bravobex.truck.business.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvAboutView;
  private View btnLoginOutView;
  private View tvAccountSecurityView;
  private View tvClearCacheView;
  private View rlFeedbackView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field or method in that error.
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a fast double tap fires
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMessageDot = Utils.findRequiredViewAsType(source, R.id.img_message_dot, "field 'imgMessageDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_account_security, tv_clear_cache and rl_feedback only carry the click handler; the
    // activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_account_security, "method 'onViewClicked'");
    tvAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onViewClicked'");
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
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
    SettingActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitle = null;
    target.tvAbout = null;
    target.imgMessageDot = null;
    target.btnLoginOut = null;

    // Clearing listeners stops stale taps from reaching an activity whose view fields are now
    // null.
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    tvAccountSecurityView.setOnClickListener(null);
    tvAccountSecurityView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
  }
}
