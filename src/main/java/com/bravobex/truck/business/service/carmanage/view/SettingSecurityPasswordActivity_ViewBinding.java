/*
 * Connects SettingSecurityPasswordActivity's annotated fields to views in the window's decor view
 * by id and sends clicks on the back and finish buttons to the activity's onClick. unbind undoes
 * this once by nulling the five fields and removing both listeners; calling it again throws
 * IllegalStateException.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomEditText;

public class SettingSecurityPasswordActivity_ViewBinding implements Unbinder {
  private SettingSecurityPasswordActivity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view7f090187;

  /**
   * Keeps the finish button for the same purpose.
   */
  private View view7f090089;

  @UiThread
  public SettingSecurityPasswordActivity_ViewBinding(SettingSecurityPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSecurityPasswordActivity_ViewBinding(final SettingSecurityPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with a message naming the field and method, rather than
    // leaving a null.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view7f090187 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both password fields are bound for reading only; no listeners are attached to them.
    target.etSettingPwd = Utils.findRequiredViewAsType(source, R.id.et_setting_pwd, "field 'etSettingPwd'", CustomEditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scy_pwd_finish, "field 'btnScyPwdFinish' and method 'onClick'");
    target.btnScyPwdFinish = Utils.castView(view, R.id.btn_scy_pwd_finish, "field 'btnScyPwdFinish'", Button.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rllActivitySettingSecurityPassword = Utils.findRequiredViewAsType(source, R.id.rll_activity_setting_security_password, "field 'rllActivitySettingSecurityPassword'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSecurityPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.etSettingPwd = null;
    target.etConfirmPwd = null;
    target.btnScyPwdFinish = null;
    target.rllActivitySettingSecurityPassword = null;

    // Listeners are removed through the stored views because the target's button fields were
    // nulled just above.
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
  }
}
