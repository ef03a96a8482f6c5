/*
 * Lets the user enter and confirm a login password in one of four modes, chosen by the "type"
 * intent extra. initView reads the phone number, type and code extras, creates the presenter with
 * this activity as both its context and its view, and adjusts the header for the mode. A text
 * watcher drives a three-image strength indicator. The OK button validates both fields with
 * checkNewPassWord before calling the presenter with the mode. Through its view interfaces the
 * activity supplies the new password, phone and code, and reacts to success, failure and token or
 * login callbacks by finishing with a result.
 */
package com.bravobex.truck.business.mine.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.view.widget.scypwd.HintOpenFingerPopupWindow;
import com.bravobex.truck.business.drive.view.widget.scypwd.ScyPwdPopupWindow;
import com.bravobex.truck.business.mine.listener.login.IChangeSSOLoginPasswordView;
import com.bravobex.truck.business.mine.listener.login.ILoginView;
import com.bravobex.truck.business.mine.presenter.login.ChangeSSOLoginPasswordPresenter;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.tools.CheckPswMeter;
import com.bravobex.truck.tools.ImageUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomMyEditText;

public class RegisterSetLoginPwdActivity extends BaseActivity implements ILoginView, IChangeSSOLoginPasswordView {
    /**
     * Mode values matched against the "type" extra. A missing extra reads as 0, which matches no
     * case: all three header views stay hidden and OK does nothing.
     */
    public static final int TYPE_SetNewLoginPassWord = 1;//设置登录密码
    public static final int TYPE_ForgetLoginPassWord = 2;//忘记登录密码
    public static final int TYPE_ChangeLoginPassWord = 3;//修改登录密码
    public static final int TYPE_ResetLoginPassWord = 4;//重置登录密码
    /**
     * Read from the "phoneNumber" extra. It is returned by getPhone and sent back under "phone"
     * when the success dialog is confirmed.
     */
    private String account;//手机号
    private int type;
    /**
     * Read from the "code" extra and returned by getCode. It is null when the extra is absent.
     */
    private String code;

    private ChangeSSOLoginPasswordPresenter changeSSOLoginPasswordPresenter;
    private String password;
    @BindView(R.id.rll_title_map)
    RelativeLayout rllTitleMap;
    @BindView(R.id.paddingView)
    View paddingView;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rll_title_name)
    TextView tvTitle;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.rll_register_set_new_pwd)
    RelativeLayout rllRegisterSetNewPwd;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_new_pass_word)
    CustomMyEditText etNewPassWord;
    @BindView(R.id.layout_new_pass_word)
    LinearLayout layoutNewPassWord;
    @BindView(R.id.img_Big)
    ImageView imgBig;
    @BindView(R.id.img_Middle)
    ImageView imgMiddle;
    @BindView(R.id.img_Small)
    ImageView imgSmall;
    @BindView(R.id.et_confirm_pass_word)
    CustomMyEditText etConfirmPassWord;
    @BindView(R.id.layout_confirm_pass_word)
    LinearLayout layoutConfirmPassWord;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Created only on a successful password change, and dismissed in onDestroy.
     */
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the @BindView fields, which stay null until binding has happened, so it
        // has to follow super.onCreate.
        initView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_register_set_login_pwd;
    }

    private void initView() {
        btnOk.setClickable(true);
        btnOk.setBackgroundResource(R.drawable.button_selector);
        account = getIntent().getStringExtra("phoneNumber");
        type = getIntent().getIntExtra("type", 0);
        code = getIntent().getStringExtra("code");
        changeSSOLoginPasswordPresenter = new ChangeSSOLoginPasswordPresenter(this, this);
        // All three header views start hidden. Set and Reset then show tvType and tvJump, Forget
        // shows only tvType, and Change shows tvTitle with a close icon on the back button.
        tvTitle.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
        tvJump.setVisibility(View.GONE);
        //设置登录密码 /忘记密码 /修改登录密码 /重置登录密码
        switch (type) {
            case TYPE_SetNewLoginPassWord://设置登录密码
                tvType.setVisibility(View.VISIBLE);//密码设置
                tvType.setText("登录密码设置");
                tvJump.setVisibility(View.VISIBLE);
                break;
            case TYPE_ForgetLoginPassWord://忘记登录密码
                tvType.setVisibility(View.VISIBLE);
                tvType.setText("忘记登录密码");
                break;
            case TYPE_ChangeLoginPassWord://修改登录密码

                // Copies the current params so width and height are kept, then sets only the
                // margins: 86dp top and 30dp bottom, converted to pixels.
                LinearLayout.LayoutParams layoutNameParams11 = new LinearLayout.LayoutParams(layoutNewPassWord.getLayoutParams());
                layoutNameParams11.setMargins(0, ImageUtils.dpToPx(86), 0, ImageUtils.dpToPx(30));
                layoutNewPassWord.setLayoutParams(layoutNameParams11);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("登录密码设置");
                ibBack.setImageDrawable(getResources().getDrawable(R.mipmap.login_close1));
                break;
            case TYPE_ResetLoginPassWord://重置登录密码
                tvType.setVisibility(View.VISIBLE);
                tvType.setText("重置登录密码");
                tvJump.setVisibility(View.VISIBLE);
                break;
        }
        etNewPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit first resets all three indicators to their inactive images and makes
                // them visible, so at most one stays lit after the check below.
                imgBig.setVisibility(View.VISIBLE);
                imgMiddle.setVisibility(View.VISIBLE);
                imgSmall.setVisibility(View.VISIBLE);
                imgBig.setImageResource(R.mipmap.login_strong1);
                imgMiddle.setImageResource(R.mipmap.login_in1);
                imgSmall.setImageResource(R.mipmap.login_weak1);
                // Strength is rated only from 8 characters upward, matching the minimum in
                // checkNewPassWord. A 7-character entry leaves all three images inactive. At 8 or
                // more, level 2 lights the middle image, level 3 the big one, and any other level
                // the small one.
                if (charSequence != null && charSequence.length() > 7) {
                    // Converts the CharSequence to a String for CheckPswMeter.
                    StringBuilder checkStr = new StringBuilder();
                    checkStr.append(charSequence);

                    int level = CheckPswMeter.checkPasWordIntensity(checkStr.toString());

                    if (level == 2) {
                        imgMiddle.setImageResource(R.mipmap.login_in);
                    } else if (level == 3) {
                        imgBig.setImageResource(R.mipmap.login_strong);
                    } else {
                        imgSmall.setImageResource(R.mipmap.login_weak);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etConfirmPassWord.addTextChangedListener(new TextWatcher() {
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

    /**
     * Back and skip both just finish without calling setResult, so the caller receives the default
     * cancelled result.
     */
    @OnClick({R.id.ib_back, R.id.tv_jump, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_jump:
                finish();
                break;
            case R.id.btn_ok:
                // All four modes validate the same way and pass their own type to the presenter.
                // Any other type makes OK do nothing.
                switch (type) {
                    case TYPE_SetNewLoginPassWord://设置登录密码
                        if (checkNewPassWord()) {
                            changeSSOLoginPasswordPresenter.changeSSOLoginPassword(type);
                        }
                        break;
                    case TYPE_ForgetLoginPassWord://忘记登录密码
                        if (checkNewPassWord()) {
                            changeSSOLoginPasswordPresenter.changeSSOLoginPassword(type);
                        }
                        break;
                    case TYPE_ChangeLoginPassWord:
                        if (checkNewPassWord()) {
                            changeSSOLoginPasswordPresenter.changeSSOLoginPassword(type);
                        }
                        break;
                    case TYPE_ResetLoginPassWord:
                        if (checkNewPassWord()) {
                            changeSSOLoginPasswordPresenter.changeSSOLoginPassword(type);
                        }
                }
                break;
        }
    }

    /**
     * Returns true only when both fields are non-empty, pass StringUtils.verifyPassword, have at
     * least 8 characters, contain no space and are equal. It stops at the first failure with one
     * toast, checking the confirm field before the new one. For example, "abc 1234" fails because
     * of its space and shows the same under-8-characters toast that a short entry would.
     */
    private boolean checkNewPassWord() {
        if (StringUtils.isEmpty(etConfirmPassWord.getText().toString()) || StringUtils.isEmpty(etNewPassWord.getText().toString())) {
            ToastUtil.showToast(mContext, "密码不能为空");
            return false;
        }
        String passWord1 = etConfirmPassWord.getText().toString();
        String passWord2 = etNewPassWord.getText().toString();
        if (!StringUtils.isEmpty(passWord1) && !StringUtils.isEmpty(passWord2)) {
            if (!StringUtils.verifyPassword(passWord1) || passWord1.length() < 8 || passWord1.contains(" ")) {
                ToastUtil.showToast(mContext, "密码不能少于8位");
                return false;
            }
            if (!StringUtils.verifyPassword(passWord2) || passWord2.length() < 8 || passWord2.contains(" ")) {
                ToastUtil.showToast(mContext, "密码不能少于8位");
                return false;
            }
            if (!passWord2.equals(passWord1)) {
                ToastUtil.showToast(mContext, "两次输入密码不一致");
                return false;
            } else
                return true;
        } else {
            ToastUtil.showToast(mContext, "密码不能为空");
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, without setting a result, the same as the back button.
        finish();
    }

    private void showForgetLoginPassWordSuccessDlg() {
        // Cancel and outside-touch are both disabled, so only a button can react. Only the right
        // button's handler closes the activity.
        commonDialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        // Skips showing when the activity is already finishing, so no dialog is attached to a
        // closing window.
        if (!isFinishing() && !commonDialog.isShowing()) { //activity任务没有结束，并且弹框没有显示，执行显示方法
            commonDialog.show();
        }
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // Hands the phone number back with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("phone", getPhone());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        commonDialog.setContentStr("长城体系内所有APP和车机端将同步修改");
        commonDialog.setDialogBtnStr(null, "知道了");
        commonDialog.settingLayout(R.dimen.dp_280, R.dimen.dp_153);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a REGISTER_RESULT_CODE from a screen started with REGISTER_REQUEST_CODE back up
        // to this activity's own caller, using the launch intent as data, then closes this screen
        // too.
        if (requestCode == LoginActivity.REGISTER_REQUEST_CODE) {
            if (resultCode == LoginActivity.REGISTER_RESULT_CODE) {
                setResult(LoginActivity.REGISTER_RESULT_CODE, getIntent());
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void notifyToService() {
        ScyPwdPopupWindow.getInstance(this).clearPasswordViewPopup();
        HintOpenFingerPopupWindow.getInstance(this).clearHintOpenFingerPopup();
        setResult(LoginActivity.REGISTER_RESULT_CODE, getIntent());
        finish();
    }

    @Override
    public void loginFailed() {
        setResult(LoginActivity.REGISTER_RESULT_CODE, getIntent());
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public String getNewPassword() {
        return etNewPassWord.getText().toString();
    }

    @Override
    public String getOldPassword() {
        return null;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getPhone() {
        return this.account;
    }

    @Override
    public void getConflictAccount(String friendlyName, String userAccount) {
    }

    @Override
    public void changeLoginPasswordSuccess() {
        // Any exception while building or showing the dialog is printed and swallowed. The
        // activity then stays open without a result.
        try {
            showForgetLoginPassWordSuccessDlg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCustomerDialog(String dialogName) {
    }

    @Override
    public void refreshSSOToken(boolean refresh) {
        // Acts only when the flag is true, delegating to the no-argument refreshSSOToken.
        // againLogin below follows the same pattern.
        if (refresh) {
            refreshSSOToken();
        }
    }

    @Override
    public void againLogin(boolean again) {
        if (again) {
            againLogin();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity. Nulling it keeps the dismissal from repeating.
        if (null != commonDialog) {
            commonDialog.dismiss();
            commonDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void skipActivity(int flag) {

    }
}
