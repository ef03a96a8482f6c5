/*
 * Runs the sign-in screen, which offers either an SMS-code login or an account/password login on
 * one layout, plus third-party authorization through UMShareAPI. The int field type selects the
 * mode: initView builds the first layout from it, and the tv_login_type click swaps the visible
 * views and flips it. login() validates the input for the current mode and hands an
 * SSOLoginRequest to LoginPresenter. The presenter callbacks in this class start the SMS
 * countdown, route to password-setup or verification screens, or finish the screen. Third-party
 * results arrive in authListener, which records type_Other_Login for OtherLoginSuccess to forward,
 * so authorization has to complete before that callback runs.
 */
package com.bravobex.truck.business.mine.view.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.view.widget.scypwd.HintOpenFingerPopupWindow;
import com.bravobex.truck.business.drive.view.widget.scypwd.ScyPwdPopupWindow;
import com.bravobex.truck.business.mine.listener.login.ILoginView;
import com.bravobex.truck.business.mine.listener.login.IPostSmsView;
import com.bravobex.truck.business.mine.listener.otherlogin.IOtherLoginView;
import com.bravobex.truck.business.mine.model.login.getssosms.GetSSOActiveCodeModel;
import com.bravobex.truck.business.mine.model.login.ssologin.SSOLoginRequest;
import com.bravobex.truck.business.mine.model.otherlogin.otherlogin.OtherLoginRequest;
import com.bravobex.truck.business.mine.model.otherlogin.otherlogin.OtherLoginResponse;
import com.bravobex.truck.business.mine.presenter.login.LoginPresenter;
import com.bravobex.truck.business.mine.presenter.login.PostSmsPresenter;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.dialog.SwitchNetDialog;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.KeyboardTool;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomMyEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity implements ILoginView, IPostSmsView, IOtherLoginView {
  /**
   * Mode values stored in type. initView and the tv_login_type click handle only these two, so any
   * other value leaves the layout as inflated.
   */
  public static final int TYPE_PhoneLogin = 1;
  public static final int TYPE_AccountLogin = 2;

  @BindView(R.id.ib_close)
  ImageButton ibClose;
  @BindView(R.id.layout_verification)
  LinearLayout layoutVerification;
  @BindView(R.id.iv_show_pwd)
  ImageView ivShowPwd;
  @BindView(R.id.layout_passWord)
  LinearLayout layoutPassWord;
  @BindView(R.id.et_verification)
  CustomMyEditText etVerification;
  @BindView(R.id.layout_phoneNum)
  LinearLayout layoutPhoneNum;
  @BindView(R.id.et_password)
  CustomMyEditText etPassword;

  @BindView(R.id.et_phoneNum)
  CustomMyEditText etPhoneNum;

  @BindView(R.id.paddingView)
  View paddingView;
  @BindView(R.id.tv_verification)
  TextView tvVerification;
  @BindView(R.id.tv_err)
  TextView tvErr;
  @BindView(R.id.btn_login)
  TextView btnLogin;
  @BindView(R.id.rll_login)
  RelativeLayout rllLogin;
  @BindView(R.id.tv_1)
  TextView tv1;
  @BindView(R.id.img_wechat)
  TextView imgWechat;
  @BindView(R.id.img_Sina)
  TextView imgSina;
  @BindView(R.id.img_QQ)
  TextView imgQQ;
  @BindView(R.id.layout_agreement)
  LinearLayout layoutAgreement;
  @BindView(R.id.tv_agreement)
  TextView tvAgreement;
  @BindView(R.id.check_agreement)
  CheckBox checkAgreement;
  @BindView(R.id.tv_login_type)
  TextView tvLoginType;
  @BindView(R.id.tv_login_name)
  TextView tvLoginName;
  @BindView(R.id.tv_switch_net)
  TextView tvSwitchNet;
  @BindView(R.id.tv_forget_password)
  TextView tvForgetPassword;

  /**
   * Request code for screens whose REGISTER_RESULT_CODE reply closes this activity. Both the
   * forgot-password click and the no-password dialog use it.
   */
  public static final int REGISTER_REQUEST_CODE = 123;
  public static final int REGISTER_RESULT_CODE = 456;
  /**
   * Request code for the third-party verification screen. onActivityResult finishes this screen on
   * any result code for it, including a cancel.
   */
  public static final int REGISTER_OTHER_LOGIN_REQUEST_CODE = 124;
  private double totalSize = 0l;
  private double downloadCount = 0l;
  private int downlaodType = 0;
  /**
   * Current login mode. It starts as SMS-code login and changes only through the tv_login_type
   * click.
   */
  private int type = TYPE_PhoneLogin;
  /**
   * Countdown shown on tvVerification after an SMS is sent. It is held so that a resend, a mode
   * switch or onDestroy can stop it.
   */
  private CountDownTimer timer = null;
  private LoginPresenter loginPresenter;
  private PostSmsPresenter postSmsPresenter;
  // 第三方授权回调后回到本页时隐藏软键盘
  private boolean isHideKeyboard = false;
  /**
   * Verification type chosen per platform in authListener.onComplete and passed on in
   * OtherLoginSuccess. For a platform outside that switch it keeps its previous value.
   */
  private int type_Other_Login;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppContext.getInstance().isRefreshWeb = true;
    AppConfig.getInstance().setQuitType(0);
    loginPresenter = new LoginPresenter(this, this, this);
    postSmsPresenter = new PostSmsPresenter(this , this);
    // The button starts clickable with the active background, matching a checked agreement box.
    // The checkbox listener changes this only when the box is toggled.
    btnLogin.setClickable(true);
    btnLogin.setBackgroundResource(com.bravobex.truck.R.drawable.button_selector);
    initView();
    // Hidden after initView, and an invisible view receives no clicks, so the tv_switch_net case
    // cannot be reached from the screen while this holds.
    tvSwitchNet.setVisibility(View.INVISIBLE);
  }

  private void initView() {
    // These two branches mirror the tv_login_type click in onViewClicked. A layout change in one
    // must be copied to the other, or the first screen and a toggled screen will differ.
    if (type == TYPE_PhoneLogin) {
      layoutVerification.setVisibility(View.VISIBLE);
      layoutPassWord.setVisibility(View.GONE);
      tvForgetPassword.setVisibility(View.GONE);
      tvLoginType.setVisibility(View.VISIBLE);
      tvLoginType.setText("帐号密码登录");
      tvLoginName.setText("短信验证码登录");
      layoutAgreement.setVisibility(View.VISIBLE);
      tvAgreement.setEnabled(true);
      checkAgreement.setEnabled(true);
    } else if (type == TYPE_AccountLogin) {
      layoutVerification.setVisibility(View.GONE);
      layoutPassWord.setVisibility(View.VISIBLE);
      tvForgetPassword.setVisibility(View.VISIBLE);
      tvLoginType.setVisibility(View.VISIBLE);
      tvLoginType.setText("短信验证码登录");
      tvLoginName.setText("帐号密码登录");
      // INVISIBLE rather than GONE keeps the agreement row's space, so the layout does not shift
      // between modes. Disabling the checkbox also stops the user from changing the login button
      // state left over from SMS mode.
      layoutAgreement.setVisibility(View.INVISIBLE);
      tvAgreement.setEnabled(false);
      checkAgreement.setEnabled(false);
    }

    // Caps the phone field at 11 characters, which is also the exact length the watcher below
    // tests for.
    etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    checkAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the button's clickability and background follow the box. login() also rechecks
        // isChecked in SMS mode, so an unchecked box blocks login both ways.
        if (b) {
          btnLogin.setClickable(true);
          btnLogin.setBackgroundResource(R.drawable.button_selector);
        } else {

          btnLogin.setClickable(false);
          btnLogin.setBackgroundResource(R.drawable.button_not_selector);
        }

      }
    });
    etPhoneNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // 短信验证码登录方式下，按手机号长度变动验证码按钮颜色

        if (type == TYPE_PhoneLogin) {
          // Example: typing the eleventh digit turns the send-code text red, and deleting one
          // turns it grey. This changes colour only; the tv_verification click still validates the
          // number.
          if (charSequence != null && charSequence.length() == 11) {
            //验证码
            tvVerification.setTextColor(Color.parseColor("#D6000F"));
          } else {

            //验证码
            tvVerification.setTextColor(Color.parseColor("#B0B0B0"));
          }

        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    etVerification.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    etPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });


  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_login;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Must run for every result so the social SDK can deliver authorization outcomes to
    // authListener. The request-code checks below only decide whether to close.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    // A REGISTER_RESULT_CODE reply from the password screens closes this screen. Other result
    // codes for the same request keep it open.
    if (requestCode == REGISTER_REQUEST_CODE && resultCode == REGISTER_RESULT_CODE) {
      finish();
    }
    if (requestCode == REGISTER_OTHER_LOGIN_REQUEST_CODE) {
      finish();
    }
  }

  @Override
  public void notifyToService() {
    // truckService is null-checked. When it is null the start notification is skipped, but the two
    // popups below are still cleared.
    if (truckService != null) {
      // 激活连接成功之后的开启服务
      truckService.notifyStart(true);
    }
    ScyPwdPopupWindow.getInstance(getApplicationContext()).clearPasswordViewPopup();
    HintOpenFingerPopupWindow.getInstance(getApplicationContext()).clearHintOpenFingerPopup();
  }

  @Override
  public void skipActivity(int registerType) {
    // registerType 0 opens the set-new-password screen for the typed number, and 1 depends on the
    // current mode. Any other value just closes the screen. Example: 1 in account mode only shows
    // a dialog and keeps this screen, while in SMS mode it opens the reset screen and finishes.
    if (registerType == 0) {
      Intent intent = new Intent(this, RegisterSetLoginPwdActivity.class);
      intent.putExtra("phoneNumber", getPhoneNumber());
      intent.putExtra("type", RegisterSetLoginPwdActivity.TYPE_SetNewLoginPassWord);
      startActivity(intent);
      // 退出
      finish();
    } else if (registerType == 1) {
      if (type == TYPE_AccountLogin) {
        showSetPassWordWaringDlg();
      } else if (type == TYPE_PhoneLogin) {
        Intent intent = new Intent(this, RegisterSetLoginPwdActivity.class);
        intent.putExtra("phoneNumber", getPhoneNumber());
        intent.putExtra("type", RegisterSetLoginPwdActivity.TYPE_ResetLoginPassWord);
        startActivity(intent);
        finish();
      }

    } else {
      // 退出
      finish();
    }
  }

  @Override
  public void getConflictAccount(String message, String displayName) {

  }

  @Override
  public String getPhoneNumber() {
    // Returns the raw field text with no format check; callers that need a valid number must check
    // it themselves.
    return etPhoneNum.getText().toString();
  }

  @Override
  public void loginFailed() {

  }

  @Override
  public void postSmsSuccess() {
    // Cancelling any earlier countdown first keeps two timers from writing to tvVerification at
    // once after a resend.
    if (null != timer) {
      timer.cancel();
    }
    // 60000 ms in total with a 1000 ms interval gives about sixty ticks. The returned timer is
    // kept so it can be stopped later.
    timer = AppTools.countDown(tvVerification, 60000, 1000, "重新发送");
  }

  @Override
  public void showCustomerDialog(String phone) {
    AppTools.showCustomerSelectPhoneDialog(mContext, phone);
  }

  @Override
  public void showAlreadyRegisterDlg(final String phoneNumber) {


  }

  private void showSetPassWordWaringDlg() {
    // Signed out, the password can only be set with an SMS code: the forgot-password flow (tv_forget_password).
    CommonDialog dialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
    dialog.show();
    dialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
      @Override
      public void onLeftClick() {
      }

      @Override
      public void onRightClick() {
        Intent intent = new Intent(LoginActivity.this, SendValidationCodeActivity.class);
        intent.putExtra("type", SendValidationCodeActivity.TYPE_ForgetLoginPassWord);
        // Started for result with REGISTER_REQUEST_CODE, so a REGISTER_RESULT_CODE reply closes
        // this screen through onActivityResult.
        startActivityForResult(intent, REGISTER_REQUEST_CODE);
      }
    });
    dialog.setContentStr("该账号未设置登录密码，请设置后登录");
    dialog.setDialogBtnStr("取消", "去设置");
    dialog.setTitleStr("提示");
    dialog.settingLayout(R.dimen.dp_280, R.dimen.dp_153);
  }

  private void login() {
    AppConfig.getInstance().setQuitType(0);
    String userName = etPhoneNum.getText().toString();
    String password = etPassword.getText().toString();
    String validCode = etVerification.getText().toString();

    // Checks run in a fixed order and stop at the first failure with a toast. The phone format is
    // checked first in both modes, then the credential for the active mode.
    if (!StringUtils.isPhone(userName)) {
      ToastUtil.showToast(getApplicationContext(), "您的手机号输入有误");
      return;
    }
    if (type == TYPE_AccountLogin) {
      if (StringUtils.isEmpty(password)) {
        ToastUtil.showToast(getApplicationContext(), "密码不能为空");
        return;
      }
      // Clearing the unused credential means the request carries only the one for the active mode,
      // even if the hidden field still holds text.
      validCode = "";
    }
    if (type == TYPE_PhoneLogin) {
      // The agreement is enforced only in SMS mode, where its row is visible.
      if (!checkAgreement.isChecked()) {
        ToastUtil.showToast(getApplicationContext(), "请阅读并同意，协议条框");
        return;
      }
      if (StringUtils.isEmpty(validCode)) {
        ToastUtil.showToast(getApplicationContext(), "请输入6位有效手机验证码");
        return;
      }
      // Only a minimum length is checked. Example: "12345" fails with the toast, while a
      // seven-character code passes this check.
      if (validCode.length() < 6) {
        ToastUtil.showToast(getApplicationContext(), "请输入6位有效手机验证码");
        return;
      }
      password = "";
    }

    loginPresenter.login(
            getSSOLoginRequest(userName, validCode, password)
    );
  }

  private SSOLoginRequest getSSOLoginRequest(String userName, String validCode,
                                             String password) {
    // versionCode is sent as a decimal string, so 42 becomes "42". The model and OS release come
    // from the device build.
    String version = String.valueOf(getPackageInfo(this).versionCode);
    String model = Build.MODEL;
    String osVersion = Build.VERSION.RELEASE;

    SSOLoginRequest request = new SSOLoginRequest();
    // An empty password is left unset rather than sent as an empty string, so SMS-mode requests
    // carry no password. The code is always set, and it is empty in account mode.
    if (!StringUtils.isEmpty(password)) {
      request.setPwd(password);
    }
    request.setCode(validCode);
    request.setAccount(userName);
    request.setAppVersion(version);
    request.setModel(model);
    request.setOsVersion(osVersion);
    return request;
  }

  /**
   * Returns null when the package lookup throws, after printing the stack trace. The flag passed
   * adds configuration data and does not affect versionCode.
   */
  private static PackageInfo getPackageInfo(Context context) {
    PackageInfo pi = null;
    try {
      PackageManager pm = context.getPackageManager();
      pi = pm.getPackageInfo(context.getPackageName(),
              PackageManager.GET_CONFIGURATIONS);

      return pi;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return pi;
  }


  @Override
  protected void onResume() {
    super.onResume();
    // isHideKeyboard is one-shot: authListener sets it, it suppresses the keyboard on the next
    // resume only, and it is cleared here.
    if (!isHideKeyboard) {
      // 设置默认获得焦点
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          KeyboardTool.showSoftInput(LoginActivity.this, etPhoneNum);
        }
      }, 100);
    } else {
      isHideKeyboard = false;
      KeyboardTool.hideSoftInput(LoginActivity.this, etPhoneNum);
    }

    // Checked on every resume, so the Weixin button follows whether that client is installed at
    // the time.
    if (AppTools.isWeixinAvilible(this)) {
      imgWechat.setVisibility(View.VISIBLE);
    } else {
      imgWechat.setVisibility(View.GONE);
    }

  }

  @Override
  protected void onPause() {
    super.onPause();
  }


  private void SwitchNet() {
    SwitchNetDialog dialog = new SwitchNetDialog(this, R.style.ActionSheetDialogStyle);
    dialog.show();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Receives the outcome of getPlatformInfo. The completion, error and cancel callbacks set
   * isHideKeyboard, so the screen does not raise the keyboard when it resumes after the external
   * app.
   */
  UMAuthListener authListener = new UMAuthListener() {
    /**
     * @desc 授权开始的回调
     * @param platform 平台名称
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
      switch (platform) {
        default:
          break;
      }
    }

    /**
     * @desc 授权成功的回调
     * @param platform 平台名称
     * @param action 行为序号，开发者用不上
     * @param data 用户资料返回
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
      // 此处登录后 不用点击关闭键盘
      isHideKeyboard = true;
      AppConfig.getInstance().setQuitType(0);
      OtherLoginRequest request = new OtherLoginRequest();
      String uid = data.get("uid");
      String openid = data.get("openid");
      String accessToken = data.get("access_token");
      String refreshToken = data.get("refresh_token");

      request.setCity(data.get("city"));
      request.setCountry(data.get("country"));
      request.setNick(data.get("name"));// 获取等注册用户名
      request.setProvince(data.get("province"));
      request.setGender(data.get("gender"));
      request.setAvatar(data.get("iconurl"));
      request.setExpireIn(data.get("expires_in"));

      // Each platform supplies its app id and its matching verification type. SINA also replaces
      // openid with uid, so that request is keyed by uid.
      switch (platform) {
        case WEIXIN:
          request.setAppId(AppContext.UMENG_APPID_WEIXIN);
          type_Other_Login = SendValidationCodeActivity.TYPE_OtherLogin_WEiXIN;
          break;
        case QQ:
          type_Other_Login = SendValidationCodeActivity.TYPE_OtherLogin_QQ;
          request.setAppId(AppContext.UMENG_APPID_QQ);
          break;
        case SINA:
          type_Other_Login = SendValidationCodeActivity.TYPE_OtherLogin_SINA;
          request.setAppId(AppContext.UMENG_APPID_SinaWeibo);
          openid = uid;
          break;
        default:
          break;
      }

      // These fallbacks fill identifiers the SDK left empty. Example: a SINA result with uid "u1"
      // and an empty access_token sends accessToken, openId and unionId all as "u1".
      request.setAccessToken(StringUtils.isEmpty(accessToken) ? openid : accessToken);
      request.setOpenId(openid);
      request.setRefreshToken(refreshToken);
      request.setUnionId(StringUtils.isEmpty(uid) ? openid : uid);
      loginPresenter.otherLogin(request);


    }

    /**
     * @desc 授权失败的回调
     * @param platform 平台名称
     * @param action 行为序号，开发者用不上
     * @param t 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      // 此处登录后 不用点击关闭键盘
      isHideKeyboard = true;
      switch (platform) {
        default:
          // Every platform gets the same long toast, and no retry is started.
          Toast.makeText(mContext, "网络走丢了，再试试看~", Toast.LENGTH_LONG).show();
          break;
      }
    }

    /**
     * @desc 授权取消的回调
     * @param platform 平台名称
     * @param action 行为序号，开发者用不上
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
      // 此处登录后 不用点击关闭键盘
      isHideKeyboard = true;
      switch (platform) {
        default:
          break;
      }
    }
  };

  @Override
  protected void onDestroy() {
    // The countdown is stopped and dropped before super.onDestroy, so it cannot keep updating the
    // view of a destroyed screen.
    if (null != timer) {
      timer.cancel();
      timer = null;
    }
    super.onDestroy();
    UMShareAPI.get(this).release();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Forwarded so the social SDK saves its own state together with the activity's.
    UMShareAPI.get(this).onSaveInstanceState(outState);
  }

  @Override
  public void againLogin(boolean userAgain) {
    // The flag gates the BaseActivity behaviour: false does nothing here.
    if (userAgain)
      super.againLogin();
  }

  @Override
  public void refreshSSOToken(boolean stateBool) {
    if (stateBool)
      super.refreshSSOToken();
  }

  @Override
  public void OtherLoginSuccess(OtherLoginResponse response) {
    if (response == null)
      return;

    // An empty access token in the response takes the finishing branch, and an account without a
    // password first opens the set-password screen. A non-empty token instead starts the
    // verification screen for result, carrying the token and the platform's type.
    if (StringUtils.isEmpty(response.getObject().getAccessToken())) {
      if (!response.getObject().getSSO().getIsHavPwd()) {
        UserBo bo = AppCache.getInstance().getCurUserInfo();
        Intent intent = new Intent(this, RegisterSetLoginPwdActivity.class);
        // Uses the cached user's account, because after a third-party login the phone field may be
        // empty.
        intent.putExtra("phoneNumber", bo.getAccount());
        intent.putExtra("type", RegisterSetLoginPwdActivity.TYPE_SetNewLoginPassWord);
        startActivity(intent);
      }
      // 退出
      finish();
    } else {
      Intent intent = new Intent(this, SendValidationCodeActivity.class);
      intent.putExtra("type", type_Other_Login);
      intent.putExtra("accessToken", response.getObject().getAccessToken());
      // onActivityResult finishes this screen for this request code whatever the result.
      startActivityForResult(intent, REGISTER_OTHER_LOGIN_REQUEST_CODE);
    }

  }

  @OnClick({R.id.tv_login_type, R.id.ib_close, R.id.tv_verification, R.id.btn_login, R.id.tv_agreement,
          R.id.iv_show_pwd, R.id.img_wechat, R.id.img_Sina, R.id.img_QQ, R.id.tv_forget_password, R.id.tv_switch_net})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_login_type:
        // onFinish is called by hand because cancel never triggers it. This lets the countdown's
        // finishing update to tvVerification run before the timer is dropped, and the send-code
        // view is then re-enabled.
        if (timer != null) {
          timer.onFinish();
          timer.cancel();
          timer = null;
          tvVerification.setEnabled(true);
        }
        // Both credentials are cleared, so text typed in one mode does not stay hidden in the
        // other.
        etPassword.setText("");
        etVerification.setText("");
        // The branches test the old mode and build the layout of the other one, and type flips
        // only afterwards. Example: from SMS (1) the account layout is shown and type becomes 2.
        if (type == TYPE_AccountLogin) {

          layoutVerification.setVisibility(View.VISIBLE);
          layoutPassWord.setVisibility(View.GONE);
          tvForgetPassword.setVisibility(View.GONE);
          tvLoginType.setVisibility(View.VISIBLE);
          tvLoginType.setText("帐号密码登录");
          tvLoginName.setText("短信验证码登录");
          layoutAgreement.setVisibility(View.VISIBLE);
          tvAgreement.setEnabled(true);
          checkAgreement.setEnabled(true);
          // Resets the send-code colour because the phone watcher recolours only on the next edit,
          // even when the field already holds 11 digits.
          tvVerification.setTextColor(Color.parseColor("#B0B0B0"));

        } else if (type == TYPE_PhoneLogin) {
          layoutVerification.setVisibility(View.GONE);
          layoutPassWord.setVisibility(View.VISIBLE);
          tvForgetPassword.setVisibility(View.VISIBLE);
          tvLoginType.setVisibility(View.VISIBLE);
          tvLoginType.setText("短信验证码登录");
          tvLoginName.setText("帐号密码登录");
          layoutAgreement.setVisibility(View.INVISIBLE);
          tvAgreement.setEnabled(false);
          checkAgreement.setEnabled(false);
        }
        type = (type == TYPE_PhoneLogin) ? TYPE_AccountLogin : TYPE_PhoneLogin;
        break;
      case R.id.ib_close:
        finish();
        break;
      case R.id.tv_switch_net:
        SwitchNet();
        break;

      case R.id.tv_forget_password:
        // Guarded by mode, although the link is GONE in SMS mode and cannot be clicked there
        // anyway.
        if (type == TYPE_AccountLogin) {
          Intent intent = new Intent(this, SendValidationCodeActivity.class);
          intent.putExtra("type", SendValidationCodeActivity.TYPE_ForgetLoginPassWord);
          startActivityForResult(intent, REGISTER_REQUEST_CODE);
        }

        break;
      case R.id.tv_verification:
        String phoneNum = etPhoneNum.getText().toString();
        // Validated here so an invalid number never reaches the presenter. The return leaves
        // onViewClicked just as break would.
        if (!StringUtils.isPhone(phoneNum)) {
          ToastUtil.showToast(getApplicationContext(), "您的手机号输入有误");
          return;
        }
        postSmsPresenter.PostSSOSms(GetSSOActiveCodeModel.TYPE_POSESMS_LOGIN);
        break;
      case R.id.tv_agreement:
        Intent intent = new Intent(this, FAQActivity.class);
        intent.putExtra("type", FAQActivity.TYPE_USER_AGREEMENT);
        startActivity(intent);
        break;
      case R.id.iv_show_pwd:
        // Any input type other than 144, including the one the field starts with, switches to 144,
        // so the first tap shows the password. The 129 branch does the reverse.
        if (etPassword.getInputType() != 144) {
          etPassword.setInputType(144); //显示密码 
          ivShowPwd.setImageResource(R.mipmap.pass_visuable);
        } else {

          etPassword.setInputType(129); // 隐藏密码 
          ivShowPwd.setImageResource(R.mipmap.pass_gone);
        }
        // Changing the input type moves the cursor, so it is put back after the last character
        // when there is text.
        String txt = etPassword.getText().toString();
        if (!TextUtils.isEmpty(txt)) {
          etPassword.setSelection(txt.length());
        }
        break;
      case R.id.img_wechat:
        // The config is applied to the shared API before the request. The profile result reaches
        // authListener after onActivityResult forwards it to the SDK.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        break;
      case R.id.btn_login:
        login();
        break;
      default:
        break;
    }
  }


}
