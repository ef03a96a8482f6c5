/*
 * Drives the account-security screens through Robolectric against the server reached by
 * AppHost.server(), whose State keeps SMS codes, users and sessions. The helpers tap a view and
 * then idle the main looper, type text, and read text. requestCode and codeOnOpen fetch the SMS
 * code the server issued, retrying once if the app first reports a missing public key. confirm
 * taps the right-hand button of the next CommonDialog. Each test starts the host, signs in or
 * creates accounts, and walks the screens from the Mine tab or from a directly built
 * SendValidationCodeActivity. It then checks both the UI and the server state, always in the order
 * request code, type it, tap next, wait for the asynchronous answer.
 */
package com.bravobex.truck.business.mine.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.security.SecuritySettingActivity;
import com.bravobex.truck.business.mine.setting.MySettingActivity;
import com.bravobex.truck.business.mine.setting.SettingActivity;
import com.bravobex.truck.business.mine.view.MineDataActivity;
import com.bravobex.truck.business.service.carmanage.view.SettingSecurityPasswordActivity;
import com.bravobex.truck.business.service.carmanage.view.VerifyIdentificationNumberActivity;
import com.bravobex.truck.business.service.carmanage.view.sharecar.ShareCars;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Account;
import standin.State;

/** Setting / changing the sign-in password, changing the phone, the security-password SMS step. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountSecurityTest {

    /**
     * The signed-in account's number; the screens show it masked, 13800138000 becoming
     * 138****8000, which keeps the first three and last four digits.
     */
    private static final String PHONE = "13800138000";
    /**
     * The number the phone-change tests move to; phoneChangeChecksTheCodesAndTheNewNumber gives it
     * an account first so that the change is refused.
     */
    private static final String NEW_PHONE = "13900139000";

    /**
     * Idling the main looper after the click runs the work the click posted, so the next assertion
     * or toast check sees its effect.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without idling; the following tap's idle runs whatever the new text triggers.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps "get code" (again once the public key is fetched, as the app asks); returns the code the server sent. */
    static String requestCode(Activity a, State st, String phone) {
        // Dropping the phone's earlier code makes sentCode wait for a code issued by this tap, not
        // return a stale one from a previous request.
        st.smsCodes.remove(phone);
        ShadowToast.reset(); // only a toast of this tap tells that the key was missing
        tap(a, R.id.tv_verification);
        // A key-error toast means the tap only started the key fetch. The helper waits until
        // "Public_Key" is stored non-empty and taps again, and that second tap issues the code.
        if (a.getString(R.string.pub_key_err).equals(ShadowToast.getTextOfLatestToast())) {
            AppHost.waitFor("the public key", () -> !new PreferenceHelper(a, "Public_Key").getValue("Public_Key").isEmpty());
            tap(a, R.id.tv_verification);
        }
        return sentCode(a, st, phone);
    }

    /** The code the server sent, once the app has its answer too (the countdown runs): a later toast is the next step's. */
    private static String sentCode(Activity a, State st, String phone) {
        // Checking the server map alone would return before the app had handled the reply. The
        // disabled button shows the countdown started, so a following toast check cannot pick up
        // this request's answer.
        AppHost.waitFor("the SMS code", () -> st.smsCodes.containsKey(phone) && !a.findViewById(R.id.tv_verification).isEnabled());
        return st.smsCodes.get(phone);
    }

    /** The code types 33/34 ask for as the screen opens (without a public key yet: fetched, then the user taps). */
    private static String codeOnOpen(Activity a, State st, String phone) {
        // The screen requests a code by itself on open, and that request ends in one of two ways:
        // the server records a code, or the key error is toasted. In the second case requestCode
        // taps once the key is stored.
        AppHost.waitFor("the SMS code or the key error", () -> st.smsCodes.containsKey(phone)
                || a.getString(R.string.pub_key_err).equals(ShadowToast.getTextOfLatestToast()));
        return st.smsCodes.containsKey(phone) ? sentCode(a, st, phone) : requestCode(a, st, phone);
    }

    private static void waitToast(String text) {
        // The toast comes from a server answer that arrives asynchronously, so the helper polls
        // until the latest toast matches exactly.
        AppHost.waitFor("the toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits for a CommonDialog and taps its right-hand button. */
    private static CommonDialog confirm() {
        // Both conditions are needed: an earlier dialog that was dismissed, or a dialog of another
        // class, does not end the wait.
        AppHost.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        CommonDialog d = (CommonDialog) ShadowDialog.getLatestDialog();
        // The right-hand button is the confirming one in these flows; idling afterwards runs the
        // work its click posts.
        d.findViewById(R.id.rll_dialog_common_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /**
     * Waits for iv_setting, which the signed-in Mine tab shows; a signed-out launch waits for
     * tv_login instead.
     */
    private static MainActivity mineTab() {
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.iv_setting) != null);
        return main;
    }

    @Test
    public void loginPasswordIsChangedFromTheAccountSettingsWithAnSmsCode() {
        // Path: Mine tab, settings, account security, login-password row, SMS step with type 3,
        // password screen, then a dialog that hands RESULT_OK back to the SMS step.
        AppHost.start();
        State st = AppHost.server().state;
        // The test later polls this object's "password", so it sees the server's change in the
        // returned JSON.
        JSONObject user = Accounts.signIn(PHONE);
        MainActivity main = mineTab();
        tap(main, R.id.iv_setting);
        SettingActivity setting = AppHost.next(main, SettingActivity.class).get();
        tap(setting, R.id.tv_account_security);
        MySettingActivity my = AppHost.next(setting, MySettingActivity.class).get();
        tap(my, R.id.tv_setting_login_password);
        SendValidationCodeActivity send = AppHost.next(my, SendValidationCodeActivity.class).get();
        // The current number is masked in the message and is not typed; the code is requested for
        // PHONE.
        assertEquals("短信验证码已发送至138****8000", text(send, R.id.tv_message));
        type(send, R.id.et_verification, requestCode(send, st, PHONE));
        tap(send, R.id.btn_next);
        // The code check is answered asynchronously, so the started activity is awaited before
        // AppHost.next reads it.
        AppHost.waitFor("the password screen", () -> shadowOf(send).peekNextStartedActivity() != null);
        RegisterSetLoginPwdActivity pwd = AppHost.next(send, RegisterSetLoginPwdActivity.class).get();
        // Type 3 is this path's value, compared with 4 for a reset after SMS sign-in and 1 for a
        // new user in LoginActivityTest.
        assertEquals(3, pwd.getIntent().getIntExtra("type", 0));
        type(pwd, R.id.et_new_pass_word, "new12345");
        type(pwd, R.id.et_confirm_pass_word, "new12345");
        tap(pwd, R.id.btn_ok);
        // The server stores the new password before the dialog appears; confirm then dismisses it
        // and the screen finishes.
        AppHost.waitFor("the changed password", () -> "new12345".equals(user.getString("password")));
        confirm();
        assertTrue(pwd.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pwd).getResultCode());
        // Delivering the password screen's RESULT_OK to the SMS step makes that step finish as
        // well.
        ShareCars.deliverResult(send, pwd);
        assertTrue(send.isFinishing());
        // A password change keeps the session.
        assertTrue(AppConfig.getInstance().isLogin());
    }

    @Test
    public void accountWithoutPasswordSetsOneAfterSmsSignIn() {
        // Account.user creates the account on the server without signing in and without a
        // password, so the app starts signed out.
        AppHost.start();
        State st = AppHost.server().state;
        JSONObject user = Account.user(st, PHONE);
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        // tv_login is the signed-out Mine tab's prompt.
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.tv_login) != null);
        tap(main, R.id.tv_login);
        LoginActivity login = AppHost.next(main, LoginActivity.class).get();
        type(login, R.id.et_phoneNum, PHONE);
        type(login, R.id.et_verification, requestCode(login, st, PHONE));
        // Without the agreement box checked, the sign-in tap only shows a toast (see
        // LoginActivityTest).
        tap(login, R.id.check_agreement);
        tap(login, R.id.btn_login);
        AppHost.waitFor("sign-in", login::isFinishing);
        RegisterSetLoginPwdActivity pwd = AppHost.next(login, RegisterSetLoginPwdActivity.class).get();
        // an existing account without a password: "reset" (type 4), which goes by the new session
        assertEquals(4, pwd.getIntent().getIntExtra("type", 0));
        assertEquals("重置登录密码", text(pwd, R.id.tv_type));
        // tv_jump is shown on this path, unlike after the settings route.
        assertEquals(View.VISIBLE, pwd.findViewById(R.id.tv_jump).getVisibility());

        // Both checks are local and synchronous, empty first and then the mismatch, so the toast
        // is read without waiting.
        tap(pwd, R.id.btn_ok);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_new_pass_word, "abcd1234");
        type(pwd, R.id.et_confirm_pass_word, "abcd1235");
        tap(pwd, R.id.btn_ok);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_confirm_pass_word, "abcd1234");
        tap(pwd, R.id.btn_ok);
        AppHost.waitFor("the new password", () -> "abcd1234".equals(user.getString("password")));
        confirm();
        assertTrue(pwd.isFinishing());
        // The result intent carries the account's phone back to the caller.
        assertEquals(PHONE, shadowOf(pwd).getResultIntent().getStringExtra("phone"));
        assertTrue(AppConfig.getInstance().isLogin());
    }

    @Test
    public void phoneIsChangedFromTheProfileThenTheUserSignsInAgain() {
        // Path: profile screen, phone row, code for the current number, then the new number with
        // its own code, a dialog, and sign-out.
        AppHost.start();
        State st = AppHost.server().state;
        JSONObject user = Accounts.signIn(PHONE);
        // ptToken keys st.sessions; it is kept here to check that the change ends the old session.
        String oldSession = user.getString("ptToken");
        MainActivity main = mineTab();
        tap(main, R.id.iv_avatar);
        MineDataActivity data = AppHost.next(main, MineDataActivity.class).get();
        tap(data, R.id.rll_activity_data_mine_phone_number);
        SendValidationCodeActivity send = AppHost.next(data, SendValidationCodeActivity.class).get();
        assertEquals("短信验证码已发送至138****8000", text(send, R.id.tv_message));
        // The first step hides the number field: only the current number's code is asked for.
        assertEquals(View.GONE, send.findViewById(R.id.layout_phoneNum).getVisibility());
        type(send, R.id.et_verification, requestCode(send, st, PHONE));
        tap(send, R.id.btn_next);
        // After the code is accepted the number field appears and the button becomes the finishing
        // one.
        AppHost.waitFor("the new-number step", () -> send.findViewById(R.id.layout_phoneNum).getVisibility() == View.VISIBLE);
        assertEquals("完成", text(send, R.id.btn_next));

        type(send, R.id.et_phoneNum, NEW_PHONE);
        // requestCode now goes to NEW_PHONE, which the screen reads from et_phoneNum.
        type(send, R.id.et_verification, requestCode(send, st, NEW_PHONE));
        tap(send, R.id.btn_next);
        confirm();
        // The same user object moves to the NEW_PHONE key, and neither the PHONE key nor the old
        // session remains.
        assertEquals(user, st.users.get(NEW_PHONE));
        assertFalse(st.users.containsKey(PHONE));
        assertFalse(st.sessions.containsKey(oldSession));
        // The local sign-out follows the server answer asynchronously.
        AppHost.waitFor("the local sign-out", () -> !AppConfig.getInstance().isLogin());
        LoginActivity login = AppHost.next(send, LoginActivity.class).get();

        // signing in again, with the account's password, under the new number
        tap(login, R.id.tv_login_type);
        type(login, R.id.et_phoneNum, NEW_PHONE);
        // The test relies on the account that Accounts.signIn created having this password.
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.btn_login);
        AppHost.waitFor("sign-in", login::isFinishing);
        assertEquals(NEW_PHONE, AppCache.getInstance().getCurSSOUserInfo().getPhone());
        // The user id keeps the old number: PHONE 13800138000 gives S13800138000, so the id is not
        // re-keyed when the phone changes.
        assertEquals("S" + PHONE, AppConfig.getInstance().getSSOuserId());
    }

    @Test
    public void phoneChangeChecksTheCodesAndTheNewNumber() {
        AppHost.start();
        State st = AppHost.server().state;
        JSONObject user = Accounts.signIn(PHONE);
        // An account under NEW_PHONE makes the second step refuse it.
        Account.user(st, NEW_PHONE);
        // as MySettingActivity's change-phone row opens it
        SendValidationCodeActivity send = Robolectric.buildActivity(SendValidationCodeActivity.class,
                new Intent(AppContext.getInstance(), SendValidationCodeActivity.class)
                        .putExtra("phoneNumber", PHONE).putExtra("type", 32)).setup().get();
        // The code field is still empty, so the next tap fails the local length check without a
        // request.
        String code = requestCode(send, st, PHONE);
        tap(send, R.id.btn_next);
        assertEquals("请输入6位有效手机验证码", ShadowToast.getTextOfLatestToast());
        // A wrong code that cannot equal the real one: if the server sent 000000, 111111 is typed,
        // otherwise 000000.
        type(send, R.id.et_verification, "000000".equals(code) ? "111111" : "000000");
        tap(send, R.id.btn_next);
        waitToast("验证码错误");
        // A refused code leaves the screen on the old-number step.
        assertEquals(View.GONE, send.findViewById(R.id.layout_phoneNum).getVisibility());

        type(send, R.id.et_verification, code);
        tap(send, R.id.btn_next);
        AppHost.waitFor("the new-number step", () -> send.findViewById(R.id.layout_phoneNum).getVisibility() == View.VISIBLE);
        // a number that has an account already is refused
        type(send, R.id.et_phoneNum, NEW_PHONE);
        type(send, R.id.et_verification, requestCode(send, st, NEW_PHONE));
        tap(send, R.id.btn_next);
        waitToast("该手机号已注册");
        // The refusal leaves the server's phone and the session untouched.
        assertEquals(PHONE, user.getString("phone"));
        assertTrue(AppConfig.getInstance().isLogin());
        // back goes to the old-number step, not out of the screen
        send.onBackPressed();
        assertEquals(View.GONE, send.findViewById(R.id.layout_phoneNum).getVisibility());
        assertFalse(send.isFinishing());
    }

    @Test
    public void securityPasswordSmsStepLeadsToTheIdCheck() {
        // Sets up the owner with a car, signs in and returns the server State; the reset test
        // passes true instead.
        State st = ShareCars.ownerWithCar(false);
        MainActivity main = mineTab();
        // the Mine tab's refresh brings the account's ID number (ShareCars gives it one)
        AppHost.waitFor("the ID number", () -> !AppCache.getInstance().getCurUserInfo().getCardNo().isEmpty());
        tap(main, R.id.tv_security_setting);
        SecuritySettingActivity settings = AppHost.next(main, SecuritySettingActivity.class).get();
        tap(settings, R.id.rl_activity_security_setting_security_password);
        SendValidationCodeActivity send = AppHost.next(settings, SendValidationCodeActivity.class).get();
        // The title depends on the type the security screen passes.
        assertEquals("设置安防密码", text(send, R.id.rll_title_name));
        // This screen asks for a code as it opens, so codeOnOpen handles both outcomes of that
        // request.
        type(send, R.id.et_verification, codeOnOpen(send, st, ShareCars.OWNER));
        tap(send, R.id.btn_next);
        // The code check is asynchronous, so the started activity is awaited first.
        AppHost.waitFor("the next screen", () -> shadowOf(send).peekNextStartedActivity() != null);
        VerifyIdentificationNumberActivity verify = AppHost.next(send, VerifyIdentificationNumberActivity.class).get();
        // the ID check and the password screen after it are SecurityPasswordTest's; their OK closes this step
        verify.setResult(Activity.RESULT_OK);
        verify.finish();
        // Delivering the ID check's RESULT_OK makes the SMS step finish.
        ShareCars.deliverResult(send, verify);
        assertTrue(send.isFinishing());
    }

    @Test
    public void securityPasswordResetWithoutIdNumberChecksTheCodeThenOpensThePasswordScreen() {
        State st = ShareCars.ownerWithCar(true);
        // the local account has no ID number yet (no Mine-tab refresh); as VehicleMainFragment's reset opens it
        assertTrue(TextUtils.isEmpty(AppCache.getInstance().getCurUserInfo().getCardNo()));
        // Type 34, the reset, with the owner's number.
        SendValidationCodeActivity send = Robolectric.buildActivity(SendValidationCodeActivity.class,
                new Intent(AppContext.getInstance(), SendValidationCodeActivity.class)
                        .putExtra("phoneNumber", ShareCars.OWNER).putExtra("type", 34)).setup().get();
        assertEquals("忘记安防密码", text(send, R.id.rll_title_name));
        // Type 34 requests a code on open, as type 33 does.
        String code = codeOnOpen(send, st, ShareCars.OWNER);
        type(send, R.id.et_verification, "000000".equals(code) ? "111111" : "000000");
        tap(send, R.id.btn_next);
        waitToast("验证码错误");
        // A wrong code starts no activity.
        assertNull(shadowOf(send).peekNextStartedActivity());
        type(send, R.id.et_verification, code);
        tap(send, R.id.btn_next);
        AppHost.waitFor("the next screen", () -> shadowOf(send).peekNextStartedActivity() != null);
        // Without a local ID number the accepted code goes straight to the password screen,
        // skipping the ID check.
        AppHost.next(send, SettingSecurityPasswordActivity.class);
        // The SMS step stays open under the password screen.
        assertFalse(send.isFinishing());
    }
}
