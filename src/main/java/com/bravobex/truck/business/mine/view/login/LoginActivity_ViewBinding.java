/*
 * Binds the views of a LoginActivity to its fields and routes its clicks. The constructor looks up
 * each view by id under a root view, casts it to the field's declared type and stores it on the
 * target. For the eleven clickable views it also attaches a DebouncingOnClickListener that
 * forwards to target.onViewClicked, and keeps the view in a private field. unbind then nulls every
 * target field and detaches those listeners. A binding can be cleared only once: a second unbind
 * throws IllegalStateException.
 */
package com.bravobex.truck.business.mine.view.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomMyEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it for null to detect a repeated call.
   */
  private LoginActivity target;

  /**
   * Holds the ib_close view only so unbind can remove its click listener. Each of the other
   * private View fields below does the same for one clickable view.
   */
  private View view7f090188;

  private View view7f090225;

  private View view7f090527;

  private View view7f0904f6;

  private View view7f090080;

  private View view7f0905cc;

  private View view7f0905b8;

  private View view7f0904a7;

  private View view7f0901c5;

  private View view7f0901a6;

  private View view7f0901a7;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity window's decor view as the root, so the lookups search the whole window.
    // Every id below must already be present there, or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Scratch reference, reused for each clickable view between lookup, cast and listener
    // registration.
    View view;
    target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
    // Lookup and cast are split for clickable views so the same untyped view can be both cast into
    // the field and kept for unbind. The description string only labels the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view7f090188 = view;
    // Every clickable view forwards to the single target.onViewClicked, which must tell them apart
    // by the view passed in as p0. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use the one-step findRequiredViewAsType, so no listener reference is
    // kept for them.
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", CustomMyEditText.class);
    target.layoutPhoneNum = Utils.findRequiredViewAsType(source, R.id.layout_phoneNum, "field 'layoutPhoneNum'", LinearLayout.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", CustomMyEditText.class);
    target.layoutVerification = Utils.findRequiredViewAsType(source, R.id.layout_verification, "field 'layoutVerification'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomMyEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPassWord = Utils.findRequiredViewAsType(source, R.id.layout_passWord, "field 'layoutPassWord'", LinearLayout.class);
    target.tvErr = Utils.findRequiredViewAsType(source, R.id.tv_err, "field 'tvErr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    view7f090527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    view7f0905cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_net, "field 'tvSwitchNet' and method 'onViewClicked'");
    target.tvSwitchNet = Utils.castView(view, R.id.tv_switch_net, "field 'tvSwitchNet'", TextView.class);
    view7f0905b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rllLogin = Utils.findRequiredViewAsType(source, R.id.rll_login, "field 'rllLogin'", RelativeLayout.class);
    target.layoutAgreement = Utils.findRequiredViewAsType(source, R.id.layout_agreement, "field 'layoutAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
    // castView requires the img_wechat view to be a TextView or a subclass of it; otherwise the
    // cast fails here rather than later in the activity. img_QQ and img_Sina below are cast the
    // same way.
    target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", TextView.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_QQ, "field 'imgQQ' and method 'onViewClicked'");
    target.imgQQ = Utils.castView(view, R.id.img_QQ, "field 'imgQQ'", TextView.class);
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Sina, "field 'imgSina' and method 'onViewClicked'");
    target.imgSina = Utils.castView(view, R.id.img_Sina, "field 'imgSina'", TextView.class);
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so the check box's state is only readable through the field.
    target.checkAgreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'checkAgreement'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step throws.
    this.target = null;

    // Dropping these references stops the activity from holding views that belong to a window it
    // no longer shows.
    target.paddingView = null;
    target.ibClose = null;
    target.tvLoginName = null;
    target.etPhoneNum = null;
    target.layoutPhoneNum = null;
    target.etVerification = null;
    target.layoutVerification = null;
    target.etPassword = null;
    target.ivShowPwd = null;
    target.layoutPassWord = null;
    target.tvErr = null;
    target.tvLoginType = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.tvVerification = null;
    target.tv1 = null;
    target.tvSwitchNet = null;
    target.rllLogin = null;
    target.layoutAgreement = null;
    target.tvAgreement = null;
    target.imgWechat = null;
    target.imgQQ = null;
    target.imgSina = null;
    target.checkAgreement = null;

    // The anonymous listeners capture target, so each must be removed from its view before the
    // field is dropped. Otherwise the views would keep the activity reachable.
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f0905cc.setOnClickListener(null);
    view7f0905cc = null;
    view7f0905b8.setOnClickListener(null);
    view7f0905b8 = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
