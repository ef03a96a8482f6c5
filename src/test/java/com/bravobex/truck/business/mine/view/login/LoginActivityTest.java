/*
 * Signs in through each way LoginActivity offers (SMS code, password, and a third-party account
 * that binds a phone) and follows the paths that branch off: forgotten password and an account
 * without a password. Tests reach LoginActivity from the Mine tab and reuse
 * AccountSecurityTest.requestCode for codes. They then check the server State, AppConfig and the
 * next started activity. Around the final sign-in tap the test object registers on EventBus so
 * that on(SSOLoginEvent) records the VIN current at sign-in. storeACarNoLongerOnTheAccount seeds a
 * stale local VIN so that this check can fail.
 */
package com.bravobex.truck.business.mine.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.event.login.SSOLoginEvent;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Signing in by SMS code, by password (and its 30016 branch) and through a third party. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginActivityTest {

    /**
     * Its masked form and user ids are derived from it in the other tests, for example "U" + PHONE
     * gives U13800138000.
     */
    private static final String PHONE = "13800138000";
    /** The current car when sign-in announces itself (the Mine tab's later refresh would mend a stale one). */
    private String carAtSignIn;

    @Subscribe
    public void on(SSOLoginEvent e) {
        // Only the first event counts; later events during the same registration do not overwrite
        // it.
        if (carAtSignIn == null) {
            carAtSignIn = AppConfig.getInstance().getVin();
        }
    }

    /** This phone's user row still names a car (…031) that the account no longer has; its car now is …032. */
    private static void storeACarNoLongerOnTheAccount() {
        // The local row: user id "U" + PHONE, account PHONE, VIN ending 031.
        UserBo stored = new UserBo();
        stored.setUserId("U" + PHONE);
        stored.setAccount(PHONE);
        stored.setVehicleVin("LGWEF4A5XKF000031");
        new UserTableMgr(RuntimeEnvironment.getApplication()).saveUser(stored);
        // The server's car for PHONE ends in 032, so a correct sign-in must replace the stored
        // 031.
        Accounts.car("LGWEF4A5XKF000032", PHONE, "京A00032");
    }

    /** From the Mine tab's login prompt to LoginActivity, as a user gets there. */
    private static LoginActivity openLogin() {
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        // The tab's content appears asynchronously; tv_login exists only when signed out.
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.tv_login) != null);
        tap(main, R.id.tv_login);
        return AppHost.next(main, LoginActivity.class).get();
    }

    /** A tap, then the main looper runs (ButterKnife's click listener ignores a second tap in the same frame). */
    static void tap(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeSignInStoresTheUserAndAsksANewUserForAPassword() {
        AppHost.start();
        State st = AppHost.server().state;
        LoginActivity login = openLogin();
        type(login, R.id.et_phoneNum, PHONE);
        type(login, R.id.et_verification, AccountSecurityTest.requestCode(login, st, PHONE));
        // The agreement box is unchecked, so the tap only toasts and sends nothing.
        tap(login, R.id.btn_login);
        assertEquals("请阅读并同意，协议条框", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.check_agreement);
        // A wrong code: 111111 if the real one is 000000, otherwise 000000.
        type(login, R.id.et_verification, "000000".equals(st.smsCodes.get(PHONE)) ? "111111" : "000000");
        tap(login, R.id.btn_login);
        AppHost.waitFor("the wrong-code answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppConfig.getInstance().isLogin());
        type(login, R.id.et_verification, st.smsCodes.get(PHONE));
        tap(login, R.id.btn_login);
        // The activity finishing marks a successful sign-in.
        AppHost.waitFor("sign-in", login::isFinishing);

        JSONObject user = st.users.get(PHONE);
        // The user's ptToken is a live session on the server.
        assertTrue(st.sessions.containsKey(user.getString("ptToken")));
        assertTrue(AppConfig.getInstance().isLogin());
        assertEquals(user.getString("tokenId"), AppConfig.getInstance().getTokenId());
        assertEquals(PHONE, AppCache.getInstance().getCurSSOUserInfo().getPhone());
        // Sign-in posts SSOLoginEvent as sticky, so it can still be read after the fact.
        assertNotNull(EventBus.getDefault().getStickyEvent(SSOLoginEvent.class));
        // Device info reaches the server some time after sign-in, hence the wait.
        AppHost.waitFor("the device info", () -> !st.devices.isEmpty());
        // getNextStartedActivity consumes the intent: a new user is sent to the password screen
        // with type 1 and the phone.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterSetLoginPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(PHONE, next.getStringExtra("phoneNumber"));
    }

    @Test
    public void passwordSignInChecksThePassword() {
        AppHost.start();
        State st = AppHost.server().state;
        // The server account gets "abc12345" as its password.
        standin.Account.user(st, PHONE).put("password", "abc12345");
        storeACarNoLongerOnTheAccount();
        LoginActivity login = openLogin();
        // tv_login_type switches to password mode.
        tap(login, R.id.tv_login_type);
        type(login, R.id.et_phoneNum, PHONE);
        // An empty password fails locally, with no request.
        tap(login, R.id.btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "abc99999");
        tap(login, R.id.btn_login);
        // Same retry as requestCode: the first tap may only start the public-key fetch.
        if (login.getString(R.string.pub_key_err).equals(ShadowToast.getTextOfLatestToast())) {
            AppHost.waitFor("the public key", () -> !new PreferenceHelper(login, "Public_Key").getValue("Public_Key").isEmpty());
            tap(login, R.id.btn_login);
        }
        AppHost.waitFor("the wrong-password answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppConfig.getInstance().isLogin());

        type(login, R.id.et_password, "abc12345");
        // Registering just before the successful tap means on() sees only this sign-in's event;
        // unregistering afterwards keeps it from other tests.
        EventBus.getDefault().register(this);
        tap(login, R.id.btn_login);
        AppHost.waitFor("sign-in", login::isFinishing);
        // The stored SSO token is the server's ptToken.
        assertEquals(st.users.get(PHONE).getString("ptToken"), AppConfig.getInstance().getSSOtokenId());
        EventBus.getDefault().unregister(this);
        // The VIN at sign-in is the server's car ending 032, not the stored one ending 031.
        assertEquals("LGWEF4A5XKF000032", carAtSignIn);
        // An account that has a password opens no further screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSetsANewOneWithTheSmsCode() {
        AppHost.start();
        State st = AppHost.server().state;
        standin.Account.user(st, PHONE).put("password", "old12345");
        LoginActivity login = openLogin();
        tap(login, R.id.tv_login_type);
        // The forgot-password link is reached from password mode.
        tap(login, R.id.tv_forget_password);
        SendValidationCodeActivity send = AppHost.next(login, SendValidationCodeActivity.class).get();
        ((EditText) send.findViewById(R.id.et_phoneNum)).setText(PHONE);
        ((EditText) send.findViewById(R.id.et_verification)).setText(AccountSecurityTest.requestCode(send, st, PHONE));
        // Type 42 is not set here; the next step after the code check is the password screen.
        tap(send, R.id.btn_next);
        AppHost.waitFor("the password screen", () -> shadowOf(send).peekNextStartedActivity() != null);
        RegisterSetLoginPwdActivity pwd = AppHost.next(send, RegisterSetLoginPwdActivity.class).get();
        ((EditText) pwd.findViewById(R.id.et_new_pass_word)).setText("abcdefgh");
        ((EditText) pwd.findViewById(R.id.et_confirm_pass_word)).setText("abcdefgh");
        tap(pwd, R.id.btn_ok);
        assertEquals("密码不能少于8位", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.et_new_pass_word)).setText("new12345");
        ((EditText) pwd.findViewById(R.id.et_confirm_pass_word)).setText("new12345");
        // A password of letters and digits passes and reaches the server asynchronously.
        tap(pwd, R.id.btn_ok);
        AppHost.waitFor("the new password", () -> "new12345".equals(st.users.get(PHONE).getString("password")));
    }

    @Test
    public void weChatSignInBindsAPhone() {
        AppHost.start();
        State st = AppHost.server().state;
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package under this name lets the app see the third-party app as present.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        java.util.Map<String, String> account = new java.util.HashMap<>();
        account.put("uid", "wx-union-1");
        account.put("openid", "wx-open-1");
        account.put("access_token", "wx-token-1");
        account.put("name", "微信用户");
        account.put("iconurl", "");
        // Supplies the account the third-party sign-in returns: uid, openid, token, name and an
        // empty icon URL.
        com.umeng.socialize.UMShareAPI.setAccount(account);
        // The stale local car again, to check the VIN at sign-in on this path too.
        storeACarNoLongerOnTheAccount();
        LoginActivity login = openLogin();
        tap(login, R.id.img_wechat);
        AppHost.waitFor("the bind-phone screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        SendValidationCodeActivity send = AppHost.next(login, SendValidationCodeActivity.class).get();
        // Type 42 is the bind-phone step that follows an unknown third-party account.
        assertEquals(42, send.getIntent().getIntExtra("type", 0));
        ((EditText) send.findViewById(R.id.et_phoneNum)).setText(PHONE);
        ((EditText) send.findViewById(R.id.et_verification)).setText(AccountSecurityTest.requestCode(send, st, PHONE));
        EventBus.getDefault().register(this);
        tap(send, R.id.btn_next);
        // This path does not finish LoginActivity on its own, so the wait is on isLogin.
        AppHost.waitFor("sign-in", () -> AppConfig.getInstance().isLogin());
        EventBus.getDefault().unregister(this);
        assertEquals("LGWEF4A5XKF000032", carAtSignIn);
        // The server keys the binding by app id and uid joined by a colon, and maps it to the
        // bound phone.
        assertEquals(PHONE, standin.Account.of(AppHost.server()).openAccounts.get("YOUR_WEIXIN_APPID:wx-union-1"));
        // The third-party "name" becomes the user's nick.
        assertEquals("微信用户", st.users.get(PHONE).getString("nick"));
    }

    @Test
    public void passwordSignInWithoutAPasswordOffersToSetOne() {
        AppHost.start();
        State st = AppHost.server().state;
        // An account with no password, so password sign-in gets errcode 30016.
        standin.Account.user(st, PHONE);
        LoginActivity login = openLogin();
        tap(login, R.id.tv_login_type);
        type(login, R.id.et_phoneNum, PHONE);
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.btn_login);
        // Same public-key retry as in passwordSignInChecksThePassword.
        if (login.getString(R.string.pub_key_err).equals(ShadowToast.getTextOfLatestToast())) {
            AppHost.waitFor("the public key", () -> !new PreferenceHelper(login, "Public_Key").getValue("Public_Key").isEmpty());
            tap(login, R.id.btn_login);
        }
        // errcode 30016: a dialog offers to set the password with an SMS code
        AppHost.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("该账号未设置登录密码，请设置后登录", ((TextView) d.findViewById(R.id.tv_dialog_common_content)).getText().toString());
        // The dialog comes before any session, so the app is still signed out.
        assertFalse(AppConfig.getInstance().isLogin());
        // Confirming opens SendValidationCodeActivity with type 1 and leaves LoginActivity open.
        d.findViewById(R.id.rll_dialog_common_right).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SendValidationCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertFalse(login.isFinishing());
    }
}
