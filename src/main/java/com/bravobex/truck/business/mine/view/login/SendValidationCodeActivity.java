/*
 * Runs one SMS-verification screen whose behaviour is chosen by the integer `type` extra:
 * forgetting or changing the login password, setting or resetting the security password, changing
 * the phone number, and binding a phone for a third-party login. `initView` reads the extras and
 * shows only the widgets that flow needs. Tapping the send link calls `sendSms`, which asks
 * `PostSmsPresenter` for a code, and the next button calls `VerifySms`, which hands the entered
 * code to whichever presenter fits `type`. Each presenter receives this activity as its view,
 * reads the inputs through `getPhoneNumber`, `getSms`, `getFlag` and `getNewPhone`, and answers
 * through callbacks such as `verifySmsSuccess`, `postSmsSuccess`, `changePhoneSuccess` and
 * `BindPhoneSuccess`. The `timer` field is the resend countdown, and the screen's methods start,
 * stop and clear it.
 */
package com.bravobex.truck.business.mine.view.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.listener.login.IChangeSSOPhoneView;
import com.bravobex.truck.business.mine.listener.login.IPostSmsView;
import com.bravobex.truck.business.mine.listener.login.IVerifySmsView;
import com.bravobex.truck.business.mine.listener.otherlogin.IBindPhoneView;
import com.bravobex.truck.business.mine.model.login.getssosms.GetSSOActiveCodeModel;
import com.bravobex.truck.business.mine.model.otherlogin.bindphone.BindPhoneResponse;
import com.bravobex.truck.business.mine.presenter.login.ChangeSSOPhonePresenter;
import com.bravobex.truck.business.mine.presenter.login.PostSmsPresenter;
import com.bravobex.truck.business.mine.presenter.login.VerifySmsPresenter;
import com.bravobex.truck.business.mine.presenter.otherlogin.BindPhonePresenter;
import com.bravobex.truck.business.service.carmanage.view.SettingSecurityPasswordActivity;
import com.bravobex.truck.business.service.carmanage.view.VerifyIdentificationNumberActivity;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TextTool;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomMyEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under this path so it can be opened by path as well as by class; callers
 * pass `phoneNumber`, `type` and `accessToken` as extras.
 */
@Route(path = "/send/validation/code/activity")
public class SendValidationCodeActivity extends BaseActivity implements IVerifySmsView, IPostSmsView, IChangeSSOPhoneView, IBindPhoneView {
    @BindView(R.id.rll_title_map)
    RelativeLayout rllTitleMap;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rll_title_name)
    TextView tvTitle;
    @BindView(R.id.et_phoneNum)
    CustomMyEditText etPhoneNum;
    @BindView(R.id.et_verification)
    CustomMyEditText etVerification;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.layout_phoneNum)
    LinearLayout layoutPhoneNum;
    @BindView(R.id.layout_verification)
    LinearLayout layoutVerification;
    @BindView(R.id.tv_Agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * The number handed in by the caller, used for the flows where the user does not type a
     * number.
     */
    private String phoneNumber;
    /**
     * The active flow. It is not fixed after `onCreate`: during a phone change it flips between
     * `TYPE_ChangePhoneNum_Old` and `TYPE_ChangePhoneNum_New`, and every switch below reads its
     * current value.
     */
    private int type;
    /**
     * Third-party token passed through unchanged to `bindPhone` in `VerifySms`.
     */
    private String accessToken;
    @BindView(R.id.paddingView)
    View paddingView;

    /**
     * Holds only the dialog from `showBindPhoneErrDialog`, so `onPause` can dismiss it; the other
     * dialogs here are local and not tracked.
     */
    CommonDialog commonDialog;

    /**
     * Countdown that drives `tvVerification` after a code is sent; null whenever no countdown is
     * running.
     */
    private CountDownTimer timer = null;

    /**
     * 1 忘记登录密码
     * 2 修改登录密码
     * 5 忘记安防密码
     * 6 修改安防密码
     * 7 设置安防密码
     * <p>
     * 30 修改手机
     * 31 修改新手机
     * 32 修改旧手机
     * <p>
     * 33 设置密码
     * 34 重置密码
     */
    public static final int TYPE_ForgetLoginPassWord = 1;
    public static final int TYPE_ChangeLoginPassWord = 2;

    public static final int TYPE_ForgetSecurityPassWord = 5;
    public static final int TYPE_ChangeSecurityPassWord = 6;
    public static final int TYPE_SetSecurityPassWord = 7;

    /**
     * 30 opens the phone-change flow. 32 is the stage that verifies the current number and 31 the
     * stage that takes the new one.
     */
    public static final int TYPE_ChangePhoneNum = 30;
    public static final int TYPE_ChangePhoneNum_New = 31;
    public static final int TYPE_ChangePhoneNum_Old = 32;

    public static final int TYPE_Setting_Pwd = 33;
    public static final int TYPE_Resetting_Pwd = 34;
    /**
     * 40 to 43 are the third-party binding flows; 41 to 43 each map to one provider app id in
     * `VerifySms`.
     */
    public static final int TYPE_OtherLogin = 40;
    public static final int TYPE_OtherLogin_QQ = 41;
    public static final int TYPE_OtherLogin_WEiXIN = 42;
    public static final int TYPE_OtherLogin_SINA = 43;

    /**
     * Each presenter is built with this activity as both context and view, so its results come
     * back through the interface methods below.
     */
    private PostSmsPresenter postSmsPresenter;
    private VerifySmsPresenter verifySmsPresenter;
    private ChangeSSOPhonePresenter changeSSOPhonePresenter;
    private BindPhonePresenter bindPhonePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        btnNext.setClickable(true);
        btnNext.setBackgroundResource(R.drawable.button_selector);

        verifySmsPresenter = new VerifySmsPresenter(this, this);
        postSmsPresenter = new PostSmsPresenter(this, this);
        changeSSOPhonePresenter = new ChangeSSOPhonePresenter(this, this);

        bindPhonePresenter = new BindPhonePresenter(this, this);

        // A missing `type` extra gives 0, which matches no case below and leaves every optional
        // widget hidden.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        type = getIntent().getIntExtra("type", 0);
        accessToken = getIntent().getStringExtra("accessToken");

        // Assumes a non-empty number has at least 11 characters; a shorter one makes `substring`
        // throw. Example: "12345678901" becomes "123****8901".
        if (!StringUtils.isEmpty(phoneNumber)) {
            tvMessage.setText("短信验证码已发送至" + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
        }

        // Everything optional is hidden first and the switch below reveals what the flow needs. So
        // the masked message set above stays invisible unless a case shows it.
        tvType.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        tvAgreement.setVisibility(View.GONE);
        layoutPhoneNum.setVisibility(View.GONE);

        // Builds the bold, centred notice that ends in a coloured agreement title. Tapping
        // anywhere on `tvAgreement` opens the agreement page in `onViewClicked`.
        TextTool.getBuilder("", this)
                .setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("若您输入的手机号未注册，将为您直接注册，" +
                        "\n" +
                        "注册即视为同意")
                .append("《协议条款》").setForegroundColor(Color.parseColor("#0092FA"))
                .into(tvAgreement);

        // Recolours the send link as the user types. It only changes the colour; `sendSms` still
        // validates the number itself.
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the flows where the user types the number are listed. Exactly 11 characters
                // gives the active colour and any other length the dimmed one; for example 10
                // digits stays dimmed.
                if (type == TYPE_OtherLogin || type == TYPE_OtherLogin_QQ || type == TYPE_OtherLogin_WEiXIN || type == TYPE_OtherLogin_SINA || type == TYPE_ForgetLoginPassWord || type == TYPE_ChangePhoneNum_New) {
                    //联合登录绑定手机号（忘记登录密码）  （ 信息修改时修改手机号）
                    if (s != null && s.length() == 11) {
                        tvVerification.setTextColor(Color.parseColor("#D6000F"));
                    } else {
                        tvVerification.setTextColor(Color.parseColor("#B0B0B0"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Types 5, 6 and 7 and the default keep the all-hidden layout set above.
        switch (type) {


            case TYPE_ForgetSecurityPassWord:

                break;
            case TYPE_ChangeSecurityPassWord:

                break;
            case TYPE_SetSecurityPassWord:
                break;

            case TYPE_ForgetLoginPassWord://忘记登录密码的 手机号和验证码
                layoutPhoneNum.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.VISIBLE);
                tvType.setText("忘记登录密码");
                btnNext.setText("下一步");

                break;
            case TYPE_ChangeLoginPassWord:
                tvMessage.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvVerification.setTextColor(Color.parseColor("#D6000F"));
                tvTitle.setText("登录密码设置");
                btnNext.setText("下一步");

                break;
            case TYPE_ChangePhoneNum://修改手机
                tvMessage.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvVerification.setTextColor(Color.parseColor("#D6000F"));
                tvTitle.setText("手机号更改");
                btnNext.setText("下一步");
                break;
            case TYPE_ChangePhoneNum_New:
                layoutPhoneNum.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("手机号更改");
                btnNext.setText("下一步");
                break;
            case TYPE_ChangePhoneNum_Old:
                tvMessage.setVisibility(View.VISIBLE);
                // The message text is set again here, so this stage needs a non-null `phoneNumber`
                // of at least 11 characters, or `substring` throws.
                tvMessage.setText("短信验证码已发送至" + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
                tvTitle.setVisibility(View.VISIBLE);
                tvVerification.setTextColor(Color.parseColor("#D6000F"));
                tvTitle.setText("手机号更改");
                btnNext.setText("下一步");
                break;
            // The number is already known for types 33 and 34, so a code is requested as soon as
            // the screen opens instead of waiting for the send link.
            case TYPE_Setting_Pwd:
                tvMessage.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvVerification.setTextColor(Color.parseColor("#D6000F"));
                tvTitle.setText("设置安防密码");
                btnNext.setText("下一步");
                postSmsPresenter.PostSettingSecurityPwdSms(5);
                break;
            case TYPE_Resetting_Pwd:
                tvMessage.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvVerification.setTextColor(Color.parseColor("#D6000F"));
                tvTitle.setText("忘记安防密码");
                btnNext.setText("下一步");
                postSmsPresenter.PostSettingSecurityPwdSms(5);
                break;
            // All four third-party types share one layout: a close icon in place of back, the
            // agreement notice and a phone entry row.
            case TYPE_OtherLogin:
            case TYPE_OtherLogin_QQ:
            case TYPE_OtherLogin_WEiXIN:
            case TYPE_OtherLogin_SINA:
                ibBack.setImageDrawable(getResources().getDrawable(R.mipmap.login_close1));
                tvAgreement.setVisibility(View.VISIBLE);
                layoutPhoneNum.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.VISIBLE);
                tvType.setText("联合登录绑定");
                btnNext.setText("确认绑定");
                break;
            default:
                break;
        }

    }

    /**
     * ButterKnife routes clicks on these four views here by id.
     */
    @OnClick({R.id.ib_back, R.id.tv_Agreement, R.id.btn_next, R.id.tv_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // In the new-phone stage, back steps to the old-phone stage instead of leaving,
                // the same as `onBackPressed`. The countdown is cancelled so it no longer drives
                // the send link after the stage changes.
                if (type == TYPE_ChangePhoneNum_New) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    tvMessage.setVisibility(View.VISIBLE);
                    layoutPhoneNum.setVisibility(View.GONE);
                    tvVerification.setTextColor(Color.parseColor("#D6000F"));
                    tvTitle.setVisibility(View.VISIBLE);
                    tvVerification.setText("发送验证码");
                    tvTitle.setText("手机号更改");
                    btnNext.setText("完成");
                    etVerification.setText("");
                    tvVerification.setEnabled(true);
                    // Switching `type` back makes the next verify call check the old number again
                    // through `VerifySSOSms`.
                    type = TYPE_ChangePhoneNum_Old;
                } else {
                    finish();
                }

                break;

            case R.id.tv_Agreement:
                Intent intent = new Intent(this, FAQActivity.class);
                intent.putExtra("type", FAQActivity.TYPE_USER_AGREEMENT);
                startActivity(intent);
                break;
            case R.id.btn_next:
                VerifySms();
                break;
            case R.id.tv_verification:
                sendSms();
                break;
        }
    }

    /**
     * Stops any running countdown before checking the code, so the send link is usable again even
     * when the input turns out to be empty.
     */
    private void VerifySms() {
        if (timer != null) {
            timer.onFinish();       //计时器完成
            timer.cancel();         //计时器取消
            timer = null;
            tvVerification.setEnabled(true);
        }

        // Only emptiness is tested here; the length of the code is not checked.
        if (StringUtils.isEmpty(getSms())) {
            ToastUtil.showToast(getApplicationContext(), "请输入6位有效手机验证码");
            return;
        }

        // Picks the presenter call for the flow. Types 30, 40 and 5 to 7 reach `default`, so for
        // them this button sends no request.
        switch (type) {
            case TYPE_ChangePhoneNum_New:
                changeSSOPhonePresenter.ChangePhone();
                break;

            case TYPE_ForgetLoginPassWord://忘记登录密码
            case TYPE_ChangeLoginPassWord:
            case TYPE_ChangePhoneNum_Old://修改手机验证旧手机
                // The "PHONE" argument is shared by all the SMS checks in this method; the number
                // comes from `getPhoneNumber`, so in the old-phone stage it is the intent number,
                // not the text field.
                verifySmsPresenter.VerifySSOSms(getPhoneNumber(), "PHONE");
                break;

            case TYPE_Resetting_Pwd://重置安防密码
                verifySmsPresenter.verifySettingSecurityPwdSms(phoneNumber, "PHONE");
                break;
            case TYPE_Setting_Pwd://设置安防密码
                verifySmsPresenter.verifySettingSecurityPwdSms(phoneNumber, "PHONE");
                break;

            case TYPE_OtherLogin_QQ:
                bindPhonePresenter.bindPhone(AppContext.UMENG_APPID_QQ, accessToken);
                break;
            case TYPE_OtherLogin_WEiXIN:
                bindPhonePresenter.bindPhone(AppContext.UMENG_APPID_WEIXIN, accessToken);
                break;
            case TYPE_OtherLogin_SINA:
                bindPhonePresenter.bindPhone(AppContext.UMENG_APPID_SinaWeibo, accessToken);
                break;

            default:
                break;
        }
    }


    /**
     * Validates the number for the current flow, maps the flow to an SMS category and requests a
     * code; `postSmsSuccess` starts the countdown when the request succeeds.
     */
    private void sendSms() {

        if (!StringUtils.isPhone(getPhoneNumber())) {
            ToastUtil.showToast(getApplicationContext(), "您的手机号输入有误");
            return;
        }

        // This local shadows the field: `this.type` is the screen flow and the local is the SMS
        // category sent to the presenter. Example: flow 31 gives `TYPE_POSESMS_CHANG_PHONE`; flows
        // 5, 6 and 7 keep the login category set here.
        int type = GetSSOActiveCodeModel.TYPE_POSESMS_LOGIN;

        switch (this.type) {
            case TYPE_ForgetLoginPassWord:
            case TYPE_ChangeLoginPassWord:
                type = GetSSOActiveCodeModel.TYPE_POSESMS_CHANG_PASS_WORD;
                break;
            case TYPE_ForgetSecurityPassWord:
            case TYPE_ChangeSecurityPassWord:
            case TYPE_SetSecurityPassWord:

                break;
            case TYPE_ChangePhoneNum:
            case TYPE_ChangePhoneNum_New:
            case TYPE_ChangePhoneNum_Old:
                type = GetSSOActiveCodeModel.TYPE_POSESMS_CHANG_PHONE;
                break;
            case TYPE_Setting_Pwd:
            case TYPE_Resetting_Pwd:
                type = GetSSOActiveCodeModel.TYPE_POSESMS_SET_PWD;
                break;
            default:
                type = GetSSOActiveCodeModel.TYPE_POSESMS_LOGIN;
                break;
        }
        postSmsPresenter.PostSSOSms(type);
    }

    /**
     * Chooses the number source by flow. Types 32, 34, 33 and 2 use the intent number. Every other
     * type, including those not listed, such as 30 and 5 to 7, keeps the text-field value read
     * first.
     */
    @Override
    public String getPhoneNumber() {
        String result = etPhoneNum.getText().toString();
        switch (type) {
            case TYPE_ForgetLoginPassWord:
                result = etPhoneNum.getText().toString();
                break;
            case TYPE_ChangePhoneNum_Old:
                result = phoneNumber;
                break;
            case TYPE_ChangePhoneNum_New:
                result = etPhoneNum.getText().toString();
                break;
            case TYPE_Resetting_Pwd:
                result = phoneNumber;
                break;
            case TYPE_Setting_Pwd:
                result = phoneNumber;
                break;
            case TYPE_ChangeLoginPassWord:
                result = phoneNumber;
                break;
            case TYPE_OtherLogin:
            case TYPE_OtherLogin_QQ:
            case TYPE_OtherLogin_WEiXIN:
            case TYPE_OtherLogin_SINA:
                result = etPhoneNum.getText().toString();
                break;
        }
        return result;
    }

    @Override
    public String getSms() {
        return etVerification.getText().toString();
    }

    /**
     * Maps the flow to a purpose string for the presenters. Types not listed, such as 0 and 5 to
     * 7, get an empty string.
     */
    @Override
    public String getFlag() {
        String result = "";
        switch (type) {
            case TYPE_ForgetLoginPassWord:
            case TYPE_ChangeLoginPassWord:
                result = "password";
                break;
            case TYPE_ChangePhoneNum:
            case TYPE_ChangePhoneNum_New:
            case TYPE_ChangePhoneNum_Old:
                result = "profile";
                break;
            case TYPE_Resetting_Pwd:
            case TYPE_Setting_Pwd:
                result = "save";
                break;
            case TYPE_OtherLogin:
            case TYPE_OtherLogin_QQ:
            case TYPE_OtherLogin_WEiXIN:
            case TYPE_OtherLogin_SINA:
                result = "login";
                break;
        }
        return result;
    }

    /**
     * Called after a code is accepted. The next step depends on `type`, and for type 31 nothing
     * happens here because that stage finishes in `changePhoneSuccess`.
     */
    @Override
    public void verifySmsSuccess() {

        UserBo userBo = AppCache.getInstance().getCurUserInfo();

        Intent intent;
        switch (type) {
            case TYPE_ForgetLoginPassWord:
                // Passes the verified number and code on, so the password screen can use them
                // without asking again. Request code 1 is matched in `onActivityResult`.
                intent = new Intent(this, RegisterSetLoginPwdActivity.class);
                intent.putExtra("phoneNumber", getPhoneNumber());
                intent.putExtra("code", etVerification.getText().toString());
                intent.putExtra("type", RegisterSetLoginPwdActivity.TYPE_ForgetLoginPassWord);//type 1 注册 2忘记密码
                startActivityForResult(intent, 1);
                break;
            // After the old number is verified, the same screen is reused for the new number: the
            // inputs are cleared, the phone field is shown and `type` becomes
            // `TYPE_ChangePhoneNum_New`.
            case TYPE_ChangePhoneNum_Old:

                if (timer != null) {
                    timer.onFinish();       //计时器完成
                    timer.cancel();         //计时器取消
                    timer = null;

                }

                tvMessage.setVisibility(View.GONE);
                layoutPhoneNum.setVisibility(View.VISIBLE);
                tvVerification.setTextColor(Color.parseColor("#B0B0B0"));
                tvTitle.setVisibility(View.VISIBLE);
                tvVerification.setText("发送验证码");
                tvTitle.setText("手机号更改");
                btnNext.setText("完成");
                etVerification.setText("");
                tvVerification.setEnabled(true);
                type = TYPE_ChangePhoneNum_New;
                btnNext.setClickable(true);
                btnNext.setBackgroundResource(R.drawable.button_selector);

                break;
            case TYPE_ChangePhoneNum_New:

                break;

            case TYPE_ChangeLoginPassWord://登录密码设置界面
                intent = new Intent(this, RegisterSetLoginPwdActivity.class);
                intent.putExtra("phoneNumber", getPhoneNumber());
                intent.putExtra("code", etVerification.getText().toString());
                intent.putExtra("type", RegisterSetLoginPwdActivity.TYPE_ChangeLoginPassWord);
                startActivityForResult(intent, 2);
                break;
            // The next screen is chosen from the cached user and vehicle. If the user, its card
            // number or the current vehicle is missing it goes straight to setting the security
            // password, otherwise it goes to identity verification first. The flow type itself is
            // the request code, so `onActivityResult` can recognise the return.
            case TYPE_Resetting_Pwd:

                if (userBo == null || (StringUtils.isEmpty(userBo.getCardNo())) || AppCache.getInstance().getCurVehicleInfo() == null) {
                    intent = new Intent(this, SettingSecurityPasswordActivity.class);
                    startActivityForResult(intent, TYPE_Resetting_Pwd);

                } else {
                    intent = new Intent(this, VerifyIdentificationNumberActivity.class);
                    startActivityForResult(intent, TYPE_Resetting_Pwd);

                }

                break;
            case TYPE_Setting_Pwd:
                if (userBo == null || (StringUtils.isEmpty(userBo.getCardNo())) || AppCache.getInstance().getCurVehicleInfo() == null) {
                    intent = new Intent(this, SettingSecurityPasswordActivity.class);
                    startActivityForResult(intent, TYPE_Setting_Pwd);
                } else {
                    intent = new Intent(this, VerifyIdentificationNumberActivity.class);
                    startActivityForResult(intent, TYPE_Setting_Pwd);

                }

                break;
        }
    }

    /**
     * Mirrors the back-button branch in `onViewClicked`: in the new-phone stage it returns to the
     * old-phone stage, otherwise it behaves as normal back.
     */
    @Override
    public void onBackPressed() {
        if (type == TYPE_ChangePhoneNum_New) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            tvMessage.setVisibility(View.VISIBLE);
            layoutPhoneNum.setVisibility(View.GONE);
            tvVerification.setTextColor(Color.parseColor("#D6000F"));
            tvTitle.setVisibility(View.VISIBLE);
            tvVerification.setText("发送验证码");
            tvTitle.setText("手机号更改");
            btnNext.setText("完成");
            etVerification.setText("");
            tvVerification.setEnabled(true);
            type = TYPE_ChangePhoneNum_Old;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Acts only on `RESULT_OK`. Codes 1 and 2 come from the login-password screens and forward any
     * returned data to this screen's caller before closing. Codes 33 and 34 come from the
     * security-password screens and just close. These codes never overlap, so at most one branch
     * runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    setResult(Activity.RESULT_OK, data);
                }
                finish();
            }

            if (requestCode == 2) {
                if (data != null) {
                    setResult(Activity.RESULT_OK, data);
                }
                finish();
            }

            if (requestCode == TYPE_Resetting_Pwd || requestCode == TYPE_Setting_Pwd) {
                finish();
            }
        }
    }

    /**
     * Any previous countdown is cancelled first so two timers never drive the same view. Then a
     * 60000 ms countdown with 1000 ms ticks, 60 steps, runs on the send link with "重新发送" as its
     * label text.
     */
    @Override
    public void postSmsSuccess() {
        if (null != timer) {
            timer.cancel();
        }
        timer = AppTools.countDown(tvVerification, 60000, 1000, "重新发送");
    }

    @Override
    public void showCustomerDialog(String content) {
        AppTools.showCustomerSelectPhoneDialog(mContext, content);
    }

    /**
     * Both callbacks act only on success, when they call the inherited no-argument methods of the
     * same names.
     */
    @Override
    public void refreshSSOToken(boolean isSuccess) {
        if (isSuccess) {
            refreshSSOToken();
        }
    }

    @Override
    public void againLogin(boolean isSuccess) {
        if (isSuccess) {
            againLogin();
        }
    }


    /**
     * Reached after the new number is accepted in the type-31 stage.
     */
    @Override
    public void changePhoneSuccess() {
        showChagePhoneSussDialog();
    }

    /**
     * A modal dialog that cannot be dismissed by touching outside or by back; only its right
     * button acts. That button opens the login screen, calls `againLogin` and closes this screen.
     * The dialog is local, so `onPause` does not dismiss it.
     */
    private void showChagePhoneSussDialog() {
        CommonDialog dialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent(SendValidationCodeActivity.this, LoginActivity.class);
                startActivity(intent);
                againLogin();
                finish();
            }
        });
        dialog.setContentStr("星河体系内所有APP和车机端将同步修改");
        dialog.setDialogBtnStr(null, "知道了");
        dialog.setTitleStr("提示");
        dialog.settingLayout(R.dimen.dp_280, R.dimen.dp_153);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_send_validation_code;
    }

    /**
     * Closes the tracked bind-error dialog and drops the reference, so a later
     * `showBindPhoneErrDialog` creates a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }
            commonDialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Cancels the countdown before the activity is destroyed, so its ticks no longer update
     * `tvVerification`.
     */
    @Override
    protected void onDestroy() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Handles the bind result in order: a null response is ignored, an `errcode` of 40005 opens
     * the dialog saying the number is already bound, and any `appErrcode` other than success stops
     * here. Only after these checks does it go on.
     */
    @Override
    public void BindPhoneSuccess(BindPhoneResponse bindPhoneResponse) {
        if (bindPhoneResponse == null) {
            return;
        }
        if (bindPhoneResponse.getErrcode() == 40005) {
            showBindPhoneErrDialog();
            return;
        }

        if (bindPhoneResponse.getAppErrcode()!=JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS){
            return;
        }

        switch (type) {
            case TYPE_OtherLogin:
                Map linkedMap = new HashMap<>();
                linkedMap.put("hyid", getPhoneNumber());
                break;
            case TYPE_OtherLogin_WEiXIN:
                Map linkedMapWeixin = new HashMap<>();
                linkedMapWeixin.put("hyid", getPhoneNumber());
                linkedMapWeixin.put("dlfs", "微信");
                break;
            case TYPE_OtherLogin_QQ:
                Map linkedMapQQ = new HashMap<>();
                linkedMapQQ.put("hyid", getPhoneNumber());
                linkedMapQQ.put("dlfs", "QQ");
                break;
            case TYPE_OtherLogin_SINA:
                Map linkedMapSinaWeiBo = new HashMap<>();
                linkedMapSinaWeiBo.put("hyid", getPhoneNumber());
                linkedMapSinaWeiBo.put("dlfs", "新浪微博");
                break;
        }

        switch (type) {
            case TYPE_OtherLogin:
            case TYPE_OtherLogin_QQ:
            case TYPE_OtherLogin_WEiXIN:
            case TYPE_OtherLogin_SINA:
                // Returns result code 1 with an empty intent. If the bound account has no login
                // password yet, the set-password screen is started with the number and code;
                // either way this screen then finishes.
                setResult(1, new Intent());
                //未设置登录密码时跳转到设置登录密码
                if (!bindPhoneResponse.getObject().getSSO().getIsHavPwd()) {
                    Intent intent = new Intent(this, RegisterSetLoginPwdActivity.class);
                    intent.putExtra("phoneNumber", getPhoneNumber());
                    intent.putExtra("code", etVerification.getText().toString());
                    intent.putExtra("type", RegisterSetLoginPwdActivity.TYPE_SetNewLoginPassWord);
                    startActivityForResult(intent, 1);
                }
                finish();
                break;
        }
    }

    /**
     * The new number is always read from the phone field; only that number is supplied, and
     * `getOldPhone` returns null.
     */
    @Override
    public String getNewPhone() {

        return etPhoneNum.getText().toString();
    }

    @Override
    public String getOldPhone() {
        return null;
    }

    @Override
    public void showAlreadyRegisterDlg(String isNewSac) {
    }


    /**
     * Asks the user to confirm leaving: the positive button closes the dialog and finishes the
     * screen, the negative button only closes the dialog.
     */
    private void showMyDialog() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("验证码短信可能略有延迟,确定返回并重新开始");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }


    /**
     * Stored in `commonDialog` so `onPause` can dismiss it. The left button clears both inputs so
     * a different number can be entered; the right button opens the login screen without finishing
     * this one.
     */
    private void showBindPhoneErrDialog() {

        commonDialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
                etPhoneNum.setText("");
                etVerification.setText("");
            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent(SendValidationCodeActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        commonDialog.setContentStr("该手机号已绑定微信/QQ/微博，请更换手机号或通过该手机号直接登录。");
        commonDialog.setDialogBtnStr("更换手机号", "快捷登录");
        commonDialog.setTitleStr("提示");

    }

    /**
     * Non-cancellable help dialog about missing codes. Its only wired action, the right-hand
     * listener, opens the login screen.
     */
    private void showFindPhoneDialog() {

        CommonDialog dialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent(SendValidationCodeActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        dialog.setContentStr("1.网络可能存在延迟，请稍等一会或点击重新获取验证\n" +
                "码。2.若退订过此类短信，手机号码将不会收到验证码\n" +
                "请拨打手机运营商电话咨询。3.若绑定手机号码不再使\n" +
                "用或当前在丢失、停机状态，请点击验证身份");
        dialog.setDialogBtnStr("验证身份", null);
        dialog.setTitleStr("温馨提示");
    }
}
