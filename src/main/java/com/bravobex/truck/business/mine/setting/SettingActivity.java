/*
 * Shows the settings screen and routes its taps to feedback, account security, about, cache
 * clearing and logout. onCreate fills the version label, hides the logout button unless AppConfig
 * reports an SSO login, and starts an unread-feedback check whose callback may later reveal a red
 * dot. Logout goes through notifyStop, which asks the server to end the SSO session, then updates
 * session ids in the user and SSO user tables and uninitialises AppConfig and AppCache before the
 * login screen opens. Views are filled in by the companion binding class, which can set them back
 * to null, so the asynchronous callback checks the dot view first.
 */
package com.bravobex.truck.business.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertListener;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertModel;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertRequest;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertResponse;
import com.bravobex.truck.business.mine.feedback.view.FeedbackActivity;
import com.bravobex.truck.business.mine.model.login.ssologout.SSOLogoutListener;
import com.bravobex.truck.business.mine.model.login.ssologout.SSOLogoutModel;
import com.bravobex.truck.business.mine.model.login.ssologout.SSOLogoutRequest;
import com.bravobex.truck.business.mine.model.login.ssologout.SSOLogoutResponse;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleSettingMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.login.SSOLoginOutEvent;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.DataCleanManager;
import com.bravobex.truck.tools.FileUtils;
import com.bravobex.truck.tools.LogUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.widget.CustomTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.img_message_dot)
    ImageView imgMessageDot;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a versionName of 1.2.0 the label reads 关于V1.2.0.
        tvAbout.setText(String.format("关于V%s", AppContext.versionName));
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        checkFeedBackHaveUnReadMessage();


        // Logout is offered only to SSO sessions; GONE also removes the button's space from the
        // layout.
        btnLoginOut.setVisibility(AppConfig.getInstance().isSSOLogin() ? View.VISIBLE : View.GONE);
    }


    /**
     * All five ids share this handler and are told apart by view id; the binding class attaches it
     * through a debouncing listener.
     */
    @OnClick({R.id.btn_login_out, R.id.rl_feedback, R.id.tv_account_security, R.id.tv_clear_cache, R.id.tv_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_out://退出登录
                logout();
                break;
            case R.id.rl_feedback://意见反馈
                // Feedback needs an SSO login, so without one the login screen opens instead and
                // the method returns before reaching the feedback screen.
                if (!AppConfig.getInstance().isSSOLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.tv_account_security://账号与安全
                startActivity(new Intent(this, MySettingActivity.class));
                break;
            case R.id.tv_clear_cache://清除缓存
                // The success toast is shown straight after clearAllCache, with no check on its
                // outcome.
                DataCleanManager.clearAllCache(getApplicationContext());
                Toast.makeText(getApplicationContext(), "清除成功！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_about://关于
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Does nothing unless AppConfig reports a logged-in user; otherwise the session is torn
        // down, the login screen opened and this screen closed.
        if (!AppConfig.getInstance().isLogin()) {
            return;
        }
        notifyStop(false);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Returns at once when the user table has no current user; otherwise it ends the SSO session
     * and clears stored session data. Order matters here: Logout and the getUserId and
     * getSSOuserId reads all use AppConfig and AppCache, so they run before those two are
     * uninitialised below.
     */
    public void notifyStop(boolean isExit) {
        UserTableMgr userTableMgr = new UserTableMgr(mContext);
        if (userTableMgr.getCurrentUser() == null) {
            return;
        }
        LogUtils.eInfo("HttpLog", "notifyStop");
        FileUtils.saveToFile("truckService notifyStop...");
        // The cleanup below does not depend on the logout response, which is handled only inside
        // Logout's listener.
        Logout();
        VehicleSettingMgr vehicleSettingMgr = new VehicleSettingMgr(mContext);
        vehicleSettingMgr.setShowHint();
        AppCache.getInstance().UpdateVehicleSetting(mContext);
        UserTableMgr userMgr = new UserTableMgr(mContext);
        userMgr.updateAllUserSessionId();
        // After the bulk update, the current user's session id is set to an empty string, keyed by
        // the user id AppConfig still holds at this point.
        userMgr.updateUserSessionId("", AppConfig.getInstance().getUserId());
        SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(mContext);
        ssoUserTableMgr.updateAllSSOUserSessionId();
        // The SSO user record gets the same treatment, with its two other fields set to "0".
        ssoUserTableMgr.updateSSOUserSessionId("", "0", "0", AppConfig.getInstance().getSSOuserId());
        AppConfig.getInstance().UnInit();
        AppCache.getInstance().UnInit();
        AppCache.getInstance().setDiagnosing(false);
        AppCache.getInstance().setRefreshVehicleStatus(-1);
        AppTools.setCookie(getApplicationContext());
    }

    /**
     * Skips the request when there is no SSO token or the cached user has no account; the listener
     * posts SSOLoginOutEvent on EventBus only for error code 0 or 60001, so any other code leaves
     * subscribers unnotified.
     */
    public void Logout() {
        // 如果ssotokenId为空则不做处理
        if (StringUtils.isEmpty(AppConfig.getInstance().getSSOtokenId())) {
            return;
        }
        UserBo userBo = AppCache.getInstance().getCurUserInfo();
        if (userBo != null && !StringUtils.isEmpty(userBo.getAccount())) {
            new SSOLogoutModel(mContext).ssologout(new SSOLogoutRequest(), new SSOLogoutListener() {
                @Override
                public void onSSOLogoutListener(SSOLogoutResponse response) {
                    if (response.getErrorCode() == 0 || response.getErrorCode() == 60001) {
                        EventBus.getDefault().post(new SSOLoginOutEvent());
                    }
                }
            });
        }
    }

    /**
     * 检测是否有未读消息
     */
    private void checkFeedBackHaveUnReadMessage() {
        // INVISIBLE rather than GONE keeps the dot's space in the layout; the dot stays hidden
        // unless the request succeeds with isAlert equal to 1, and no request is made without an
        // SSO login.
        imgMessageDot.setVisibility(View.INVISIBLE);
        if (AppConfig.getInstance().isSSOLogin()) {
            GetIsAlertModel getIsAlertModel = new GetIsAlertModel(this);
            GetIsAlertRequest getIsAlertRequest = new GetIsAlertRequest();
            // getCurSSOUserInfo is dereferenced directly, so an SSO login is expected to come with
            // a cached SSO user.
            getIsAlertRequest.setPhone(AppCache.getInstance().getCurSSOUserInfo().getPhone());
            getIsAlertModel.getIsAlert(getIsAlertRequest, new GetIsAlertListener() {
                @Override
                public void onGetIsAlertResponse(GetIsAlertResponse response, NetProgressDialog progressDialog) {
                    boolean b = response != null && response.getAppErrcode() == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS;
                    if (b && response.getObject().getIsAlert() == 1) {
                        // The response can arrive after the binding's unbind has set this field to
                        // null.
                        if (imgMessageDot != null) {
                            imgMessageDot.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }
}
