/*
 * Binds MineFragment's views from an inflated layout and routes their clicks to the fragment, then
 * undoes both in unbind. The constructor looks up each required id in source and stores the typed
 * views in the fragment's fields. It also attaches a debouncing listener to each clickable view,
 * and every one forwards to the single method onViewClicked, so that method gets the tapped view
 * and must tell the views apart itself. Clickable views are also kept here so unbind can detach
 * their listeners. unbind may run only once per binding and also clears the fragment's view
 * fields.
 */
package com.bravobex.truck.business.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MineFragment target;

  /**
   * Each Clickable field holds a view that was given a click listener, including ll_moment and
   * ll_forcus, which have no fragment field. This lets unbind remove every listener without
   * looking the views up again.
   */
  private View ivMessageClickable;
  private View ivSettingClickable;
  private View ivAvatarClickable;
  private View tvLoginHintClickable;
  private View tvLoginClickable;
  private View llFansClickable;
  private View tvMyCarClickable;
  private View tvReservationClickable;
  private View tvSecuritySettingClickable;
  private View ivNomessageClickable;
  private View llMomentClickable;
  private View llForcusClickable;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // view is reused for each lookup, so its value is copied into the matching Clickable field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageClickable = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once. The anonymous class captures the final target
    // parameter, not the field, so it keeps the fragment even after unbind clears this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields, such as tvNickname, get no listener and no Clickable field, so
    // unbind just nulls them.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_hint, "field 'tvLoginHint' and method 'onViewClicked'");
    target.tvLoginHint = Utils.castView(view, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
    tvLoginHintClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMomentNum = Utils.findRequiredViewAsType(source, R.id.tv_moment_num, "field 'tvMomentNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFollowerNum = Utils.findRequiredViewAsType(source, R.id.tv_follower_num, "field 'tvFollowerNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_car, "field 'tvMyCar' and method 'onViewClicked'");
    target.tvMyCar = Utils.castView(view, R.id.tv_my_car, "field 'tvMyCar'", TextView.class);
    tvMyCarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    tvReservationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security_setting, "field 'tvSecuritySetting' and method 'onViewClicked'");
    target.tvSecuritySetting = Utils.castView(view, R.id.tv_security_setting, "field 'tvSecuritySetting'", TextView.class);
    tvSecuritySettingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMessageDot = Utils.findRequiredViewAsType(source, R.id.img_message_dot, "field 'imgMessageDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_nomessage, "field 'ivNomessage' and method 'onViewClicked'");
    target.ivNomessage = Utils.castView(view, R.id.iv_nomessage, "field 'ivNomessage'", ImageView.class);
    ivNomessageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_moment and ll_forcus are bound for clicks only, so the description names just the method
    // and nothing is written into the fragment.
    view = Utils.findRequiredView(source, R.id.ll_moment, "method 'onViewClicked'");
    llMomentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forcus, "method 'onViewClicked'");
    llForcusClickable = view;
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
    // Reading the field into a local first lets the null check reject a second unbind with
    // IllegalStateException before anything else is touched.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference makes any later unbind call fail the check above.
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer references these views once
    // unbound.
    target.ivMessage = null;
    target.ivSetting = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvLoginHint = null;
    target.tvLogin = null;
    target.tvMomentNum = null;
    target.tvFollowNum = null;
    target.tvFollowerNum = null;
    target.llFans = null;
    target.llCard = null;
    target.tvMyCar = null;
    target.tvReservation = null;
    target.tvSecuritySetting = null;
    target.imgMessageDot = null;
    target.ivNomessage = null;

    // Each listener captured the fragment, so removing it stops these views from keeping the
    // fragment reachable; the Clickable field is then dropped too. The constructor sets every
    // Clickable field and unbind cannot run twice, so none is null here.
    ivMessageClickable.setOnClickListener(null);
    ivMessageClickable = null;
    ivSettingClickable.setOnClickListener(null);
    ivSettingClickable = null;
    ivAvatarClickable.setOnClickListener(null);
    ivAvatarClickable = null;
    tvLoginHintClickable.setOnClickListener(null);
    tvLoginHintClickable = null;
    tvLoginClickable.setOnClickListener(null);
    tvLoginClickable = null;
    llFansClickable.setOnClickListener(null);
    llFansClickable = null;
    tvMyCarClickable.setOnClickListener(null);
    tvMyCarClickable = null;
    tvReservationClickable.setOnClickListener(null);
    tvReservationClickable = null;
    tvSecuritySettingClickable.setOnClickListener(null);
    tvSecuritySettingClickable = null;
    ivNomessageClickable.setOnClickListener(null);
    ivNomessageClickable = null;
    llMomentClickable.setOnClickListener(null);
    llMomentClickable = null;
    llForcusClickable.setOnClickListener(null);
    llForcusClickable = null;
  }
}
