/*
 * Drives the third-party account screen end to end against the in-process test server. Each test
 * seeds WeChat bindings in the server's map, whose keys join the app id and a WeChat union id and
 * whose values are phone numbers, then walks the UI to the screen through open. The tap, press and
 * dialog helpers click views and idle the main looper so posted work has run before anything is
 * checked. weChatUser sets what the share API hands back on the next authorisation. Each test
 * checks both the screen labels and that server map, which the app's requests change.
 */
package com.bravobex.truck.business.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.Account;

/** The third-party accounts of the signed-in user (list, bind, forced bind, unbind). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OtherLoginTest {

    private static final String PHONE = "13800138000";
    private static final String WX = "YOUR_WEIXIN_APPID";

    /**
     * Signed in with WeChat installed; launch → Mine → settings → account and security → third-party accounts, until
     * the WeChat row shows the given label (the layout's own label is 未关联, so only 已关联 shows the list arrived).
     */
    private static SetOtherLoginActivity open(Account accounts, String weChatLabel) {
        // Registering a package named com.tencent.mm with the shadow package manager makes WeChat
        // look installed to the app.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Signing in before launch means the main activity starts with a session.
        Accounts.signIn(PHONE);
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        // The Mine tab builds its views after the tab click, so the settings icon may not exist
        // yet.
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.iv_setting) != null);
        SettingActivity setting = AppHost.next(tap(main, R.id.iv_setting), SettingActivity.class).get();
        MySettingActivity security = AppHost.next(tap(setting, R.id.tv_account_security), MySettingActivity.class).get();
        SetOtherLoginActivity other = AppHost.next(tap(security, R.id.tv_other_login), SetOtherLoginActivity.class).get();
        AppHost.waitFor("the bound accounts", () -> weChatLabel.contentEquals(status(other)));
        return other;
    }

    private static <A extends Activity> A tap(A a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the click's posted work, including any activity start, so the started
        // activity is recorded before the caller asks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static CharSequence status(SetOtherLoginActivity a) {
        return ((TextView) a.findViewById(R.id.tv_weixin_status)).getText();
    }

    /**
     * uid is the union id, which the app joins with the app id to form the server key, as the
     * forced bind below shows; openid and token are derived from it so each user differs.
     */
    private static void weChatUser(String union) {
        Map<String, String> account = new HashMap<>();
        account.put("uid", union);
        account.put("openid", "open-" + union);
        account.put("access_token", "token-" + union);
        account.put("name", "微信用户");
        UMShareAPI.setAccount(account);
    }

    private static CommonDialog dialog(String content) {
        // Checking the content, and not only the type, keeps an earlier dialog that is still the
        // latest from being mistaken for the expected one.
        AppHost.waitFor("the dialog " + content, () -> ShadowDialog.getLatestDialog() instanceof CommonDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && content.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_content)).getText()));
        return (CommonDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsUnbindsAndForceBindsWeChat() {
        AppHost.start();
        Account accounts = Account.of(AppHost.server());
        // One binding belongs to the signed-in phone, so the list shows WeChat as bound; the other
        // belongs to another phone, so the later bind hits the conflict.
        accounts.openAccounts.put(WX + ":wx-mine", PHONE);
        accounts.openAccounts.put(WX + ":wx-other", "13900139000");
        SetOtherLoginActivity other = open(accounts, "已关联");
        // No QQ binding is seeded, so that row keeps the layout's label.
        assertEquals("未关联", ((TextView) other.findViewById(R.id.tv_QQ_status)).getText().toString());

        tap(other, R.id.rl_weixin);
        // The right button confirms the unbind.
        press(dialog("是否解除关联?"), R.id.rll_dialog_common_right);
        dialog("解除关联成功！");
        assertEquals("未关联", status(other).toString());
        assertNull(accounts.openAccounts.get(WX + ":wx-mine"));

        // this WeChat account belongs to another phone: the app asks before taking it over
        weChatUser("wx-other");
        tap(other, R.id.rl_weixin);
        press(dialog("该微信号已与其他手机号关联，是否解除之前关联并对现有手机号进行关联"), R.id.rll_dialog_common_right);
        // The forced bind moves the entry to the signed-in phone; it is asynchronous, so the test
        // waits.
        AppHost.waitFor("the forced bind", () -> PHONE.equals(accounts.openAccounts.get(WX + ":wx-other")));
        AppHost.waitFor("the label", () -> "已关联".contentEquals(status(other)));
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void declinedTakeOverAndFailedAuthorisationBindNothing() {
        AppHost.start();
        Account accounts = Account.of(AppHost.server());
        accounts.openAccounts.put(WX + ":wx-other", "13900139000");
        // Only another phone holds WeChat, so the screen shows 未关联 and open returns as soon as the
        // screen is up.
        SetOtherLoginActivity other = open(accounts, "未关联");

        weChatUser("wx-other");
        tap(other, R.id.rl_weixin);
        CommonDialog ask = dialog("该微信号已与其他手机号关联，是否解除之前关联并对现有手机号进行关联");
        // The left button declines, so no request changes the server entry.
        press(ask, R.id.rll_dialog_common_left);
        assertFalse(ask.isShowing());
        assertEquals("13900139000", accounts.openAccounts.get(WX + ":wx-other"));
        assertEquals("未关联", status(other).toString());

        // With no account to return, authorisation fails, the toast shows the error after 失败：, and
        // the label stays.
        UMShareAPI.setAccount(null);
        tap(other, R.id.rl_weixin);
        assertEquals("失败：no WEIXIN account available", ShadowToast.getTextOfLatestToast());
        assertEquals("未关联", status(other).toString());
    }
}
