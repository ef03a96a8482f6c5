/*
 * Connects a SecuritySettingActivity to the views of its layout. The constructor finds each view
 * by resource id under a root view and stores it in the activity's fields. On eight of those views
 * it installs a click listener that forwards to the activity's single onClick(View), which tells
 * the taps apart by the view passed in. The eight clickable views are also kept in this object's
 * own fields so that unbind can later detach their listeners. Construction must come after the
 * layout is inflated, and unbind may run only once.
 */
package com.bravobex.truck.business.mine.security;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class SecuritySettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets this to null, and that null is how a second unbind call
   * is detected.
   */
  private SecuritySettingActivity target;

  /**
   * Each of these View fields holds one clickable view from the constructor. This lets unbind
   * remove the view's listener without going through the activity's fields, which unbind nulls
   * before that step.
   */
  private View view7f090185;

  private View view7f09034f;

  private View view7f090351;

  private View view7f090350;

  private View view7f090353;

  private View view7f090352;

  private View view7f090226;

  private View view7f090565;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups below throw.
   */
  @UiThread
  public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is looked up once as a plain View so that the same
    // instance can be cast into the typed activity field, saved in a field here, and given a
    // listener.
    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // under source. A layout missing any of these ids therefore fails at bind time rather than
    // with a null later.
    target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
    view = Utils.findRequiredView(source, R.id.ib_activity_security_setting_back, "field 'ibActivitySecuritySettingBack' and method 'onClick'");
    target.ibActivitySecuritySettingBack = Utils.castView(view, R.id.ib_activity_security_setting_back, "field 'ibActivitySecuritySettingBack'", ImageButton.class);
    view7f090185 = view;
    // The debouncing listener drops clicks on any debounced view that arrive before its posted
    // re-enable step runs, so a fast double tap reaches target.onClick only once. Every clickable
    // view here shares that same onClick, which receives the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also checks the class and throws IllegalStateException with the
    // quoted field name when the view is not a RelativeLayout. Views bound this way get no
    // listener.
    target.rllTitleMap = Utils.findRequiredViewAsType(source, R.id.rll_title_map, "field 'rllTitleMap'", RelativeLayout.class);
    target.tvLineControlSetting = Utils.findRequiredViewAsType(source, R.id.tv_line_control_setting, "field 'tvLineControlSetting'", TextView.class);
    target.tvActivitySecuritySettingAir = Utils.findRequiredViewAsType(source, R.id.tv_activity_security_setting_air, "field 'tvActivitySecuritySettingAir'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_security_setting_air, "field 'rlActivitySecuritySettingAir' and method 'onClick'");
    target.rlActivitySecuritySettingAir = Utils.castView(view, R.id.rl_activity_security_setting_air, "field 'rlActivitySecuritySettingAir'", RelativeLayout.class);
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivitySecuritySettingEngine = Utils.findRequiredViewAsType(source, R.id.tv_activity_security_setting_engine, "field 'tvActivitySecuritySettingEngine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_security_setting_engine, "field 'rlActivitySecuritySettingEngine' and method 'onClick'");
    target.rlActivitySecuritySettingEngine = Utils.castView(view, R.id.rl_activity_security_setting_engine, "field 'rlActivitySecuritySettingEngine'", RelativeLayout.class);
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivitySecuritySettingCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_security_setting_charge, "field 'tvActivitySecuritySettingCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_security_setting_charge, "field 'rlActivitySecuritySettingCharge' and method 'onClick'");
    target.rlActivitySecuritySettingCharge = Utils.castView(view, R.id.rl_activity_security_setting_charge, "field 'rlActivitySecuritySettingCharge'", RelativeLayout.class);
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLine0 = Utils.findRequiredViewAsType(source, R.id.tv_line_0, "field 'tvLine0'", TextView.class);
    target.tvActivitySecuritySettingSecurityPassword = Utils.findRequiredViewAsType(source, R.id.tv_activity_security_setting_security_password, "field 'tvActivitySecuritySettingSecurityPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_security_setting_security_password, "field 'rlActivitySecuritySettingSecurityPassword' and method 'onClick'");
    target.rlActivitySecuritySettingSecurityPassword = Utils.castView(view, R.id.rl_activity_security_setting_security_password, "field 'rlActivitySecuritySettingSecurityPassword'", RelativeLayout.class);
    view7f090353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tvLine1'", TextView.class);
    target.tvActivitySecuritySettingSecurity = Utils.findRequiredViewAsType(source, R.id.tv_activity_security_setting_security, "field 'tvActivitySecuritySettingSecurity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_security_setting_security, "field 'rlActivitySecuritySettingSecurity' and method 'onClick'");
    target.rlActivitySecuritySettingSecurity = Utils.castView(view, R.id.rl_activity_security_setting_security, "field 'rlActivitySecuritySettingSecurity'", RelativeLayout.class);
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
    // The switch image takes the tap itself, unlike the rows above, where the whole RelativeLayout
    // is the click target.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSettingFg = Utils.findRequiredViewAsType(source, R.id.tv_setting_fg, "field 'tvSettingFg'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    // A TextView as click target: the protocol text forwards to the same onClick as the rows and
    // the switch.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view7f090565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rllFinger = Utils.findRequiredViewAsType(source, R.id.rll_finger, "field 'rllFinger'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's view fields can
    // still be nulled below.
    SecuritySettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references lets the views be collected even if the activity object
    // outlives its layout.
    target.paddingView = null;
    target.ibActivitySecuritySettingBack = null;
    target.rllTitleMap = null;
    target.tvLineControlSetting = null;
    target.tvActivitySecuritySettingAir = null;
    target.rlActivitySecuritySettingAir = null;
    target.tvActivitySecuritySettingEngine = null;
    target.rlActivitySecuritySettingEngine = null;
    target.tvActivitySecuritySettingCharge = null;
    target.rlActivitySecuritySettingCharge = null;
    target.tvLine0 = null;
    target.tvActivitySecuritySettingSecurityPassword = null;
    target.rlActivitySecuritySettingSecurityPassword = null;
    target.tvLine1 = null;
    target.tvActivitySecuritySettingSecurity = null;
    target.rlActivitySecuritySettingSecurity = null;
    target.tvLine2 = null;
    target.ivSwitch = null;
    target.tvSettingFg = null;
    target.tvContent1 = null;
    target.tvProtocol = null;
    target.rllFinger = null;

    // Removing each listener breaks the chain from view to anonymous listener to the captured
    // target activity. The field is then nulled as well.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f090353.setOnClickListener(null);
    view7f090353 = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090565.setOnClickListener(null);
    view7f090565 = null;
  }
}
