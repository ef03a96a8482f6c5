/*
 * A settings menu that routes each entry to another screen. onCreate hides the change-phone,
 * security-password and other-login entries for users not logged in through SSO. onClick picks the
 * next activity by view id. The change-phone flow is started for a result, so this screen closes
 * itself once the number has been changed.
 */
package com.bravobex.truck.business.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.business.mine.view.login.SendValidationCodeActivity;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.widget.CustomTitleView;

public class MySettingActivity extends BaseActivity {
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.tv_security_password_manage)
    TextView tvSecurityPasswordManage;
    @BindView(R.id.tv_setting_login_password)
    TextView tvSettingLoginPassword;
    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;
    @BindView(R.id.tv_chang_phone)
    TextView tvChangPhone;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // For a non-SSO login, the login-password entry is the only one of the four clickable
        // entries left visible.
        if (!AppConfig.getInstance().isSSOLogin()) {
            tvOtherLogin.setVisibility(View.GONE);
            tvSecurityPasswordManage.setVisibility(View.GONE);
            tvChangPhone.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.tv_security_password_manage, R.id.tv_other_login, R.id.tv_setting_login_password, R.id.tv_chang_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_login_password:
                // With SSO, the user is sent a verification code to the current account in
                // change-login-password mode. Without SSO, the tap opens the login screen instead.
                if (AppConfig.getInstance().isSSOLogin()) {
                    Intent intent = new Intent(this, SendValidationCodeActivity.class);
                    intent.putExtra("phoneNumber", AppCache.getInstance().getCurAccount());
                    intent.putExtra("type", SendValidationCodeActivity.TYPE_ChangeLoginPassWord);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_other_login:
                startActivity(new Intent(this, SetOtherLoginActivity.class));
                break;

            case R.id.tv_chang_phone:
                Intent tIntent = new Intent(this, SendValidationCodeActivity.class);
                // The phone number comes from the current user info rather than from
                // getCurAccount. The type marks this as the step for the old number.
                tIntent.putExtra("phoneNumber", AppCache.getInstance().getCurUserInfo().getAccount());
                tIntent.putExtra("type", SendValidationCodeActivity.TYPE_ChangePhoneNum_Old);
                // Started for a result with MODIFY_PHONE_REQUEST so that onActivityResult can
                // recognise the reply.
                startActivityForResult(tIntent, Constants.MODIFY_PHONE_REQUEST);
                break;
            // Ids with no case end here and start nothing.
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A cancelled or any other result leaves this screen open.
        if (requestCode == Constants.MODIFY_PHONE_REQUEST && resultCode == Constants.MODIFY_PHONE_RESULT) {
            finish();
        }
    }
}
