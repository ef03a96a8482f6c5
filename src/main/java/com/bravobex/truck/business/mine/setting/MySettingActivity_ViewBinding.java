/*
 * Connects MySettingActivity to its layout. The constructor finds the title bar and four text
 * entries by id under a root view and stores them in the activity's fields. Each entry forwards
 * its clicks to the activity's onClick(View), which decides what to open from the view's id. Each
 * clickable view is also kept in a field here, so unbind can detach its listener after clearing
 * the activity's fields.
 */
package com.bravobex.truck.business.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects that and throws.
   */
  private MySettingActivity target;

  /**
   * These four fields keep the clickable views so that unbind can clear their listeners directly,
   * in the same order they were bound.
   */
  private View view7f0904bb;

  private View view7f090589;

  private View view7f090591;

  private View view7f09055b;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // The title bar gets no listener here, because the activity sets its back action itself in
    // onCreate.
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    // A missing id, or a view that is not a TextView, throws IllegalStateException naming the
    // quoted field.
    view = Utils.findRequiredView(source, R.id.tv_chang_phone, "field 'tvChangPhone' and method 'onClick'");
    target.tvChangPhone = Utils.castView(view, R.id.tv_chang_phone, "field 'tvChangPhone'", TextView.class);
    view7f0904bb = view;
    // The debouncing listener lets a quick double tap through only once, so a single tap on change
    // phone cannot start the verification screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security_password_manage, "field 'tvSecurityPasswordManage' and method 'onClick'");
    target.tvSecurityPasswordManage = Utils.castView(view, R.id.tv_security_password_manage, "field 'tvSecurityPasswordManage'", TextView.class);
    view7f090589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_login_password, "field 'tvSettingLoginPassword' and method 'onClick'");
    target.tvSettingLoginPassword = Utils.castView(view, R.id.tv_setting_login_password, "field 'tvSettingLoginPassword'", TextView.class);
    view7f090591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "field 'tvOtherLogin' and method 'onClick'");
    target.tvOtherLogin = Utils.castView(view, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    view7f09055b = view;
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
    // Copies target to a local and nulls the field first; the local is still needed to clear the
    // activity's views below.
    MySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitle = null;
    target.tvChangPhone = null;
    target.tvSecurityPasswordManage = null;
    target.tvSettingLoginPassword = null;
    target.tvOtherLogin = null;

    // Clearing each listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    view7f0904bb.setOnClickListener(null);
    view7f0904bb = null;
    view7f090589.setOnClickListener(null);
    view7f090589 = null;
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
    view7f09055b.setOnClickListener(null);
    view7f09055b = null;
  }
}
