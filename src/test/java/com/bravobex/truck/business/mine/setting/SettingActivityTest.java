/*
 * Checks the settings screens reached from the Mine tab: sign-out, clearing the cache, About with
 * its update download, and the fingerprint switch with its protocol page. Each test reaches its
 * screen through tap, which clicks and idles the main looper so the next activity is recorded.
 * Results are checked against the test server's state and against process-wide singletons
 * (AppConfig, AppCache, FileUtil.updateFile). The fingerprint test sets up its user through
 * ShareCars instead of AppHost.start and drives the outcome through the shadow FingerprintManager.
 */
package com.bravobex.truck.business.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.view.widget.scypwd.FingerPrintDialog;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.security.SecuritySettingActivity;
import com.bravobex.truck.business.mine.view.login.FAQActivity;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.business.service.carmanage.view.sharecar.ShareCars;
import com.bravobex.truck.dialog.HintCloseFingerDialog;
import com.bravobex.truck.dialog.HintNoFingerDialog;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.FileUtil;
import com.bravobex.truck.widget.CustomTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

import standin.State;

/** Signing out from the settings; clearing the cache, About with its update, the security settings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingActivityTest {

    @Test
    public void signOutEndsTheSessionAndOpensLogin() {
        AppHost.start();
        State st = AppHost.server().state;
        JSONObject user = Accounts.signIn("13800138000");
        // The token is kept so the test can tell when the server has dropped exactly this session.
        String ptToken = user.getString("ptToken");
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.iv_setting) != null);
        main.findViewById(R.id.iv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingActivity setting = AppHost.next(main, SettingActivity.class).get();
        setting.findViewById(R.id.btn_login_out).performClick();
        // Sign-out reaches the server asynchronously; the local login flag is checked only after
        // the session has gone.
        AppHost.waitFor("the server's sign-out", () -> !st.sessions.containsKey(ptToken));
        assertFalse(AppConfig.getInstance().isLogin());
        assertTrue(setting.isFinishing());
        // A LoginActivity must be the next activity started from the settings screen.
        AppHost.next(setting, LoginActivity.class);
    }

    private static ShadowFingerprintManager fp(FingerprintManager fm) {
        // Shadow.extract returns Robolectric's shadow of the manager, which lets the test set
        // hardware presence, enrolment and the authentication outcome.
        return Shadow.extract(fm);
    }

    private static <A extends Activity> A tap(A a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void clearsTheCacheAndAboutDownloadsANewerVersion() throws Exception {
        AppHost.start();
        Accounts.signIn("13800138000");
        MainActivity main = AppHost.launch();
        // The update flag and the downloaded-file field are process-wide, and the later wait reads
        // both, so a value left over from an earlier test could end that wait too early.
        AppConfig.getInstance().setUpdateing(false);
        FileUtil.updateFile = null;
        // Putting the file in a subfolder checks that clearing removes folders too, not only
        // files.
        File cached = new File(main.getCacheDir(), "pictures/old.jpg");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.iv_setting) != null);
        SettingActivity setting = AppHost.next(tap(main, R.id.iv_setting), SettingActivity.class).get();
        tap(setting, R.id.tv_clear_cache);
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertFalse(cached.getParentFile().exists());

        // up to date: no update button
        AboutActivity current = AppHost.next(tap(setting, R.id.tv_about), AboutActivity.class).get();
        // The server's version has not been raised yet, so About reports the app as up to date and
        // hides the button.
        assertEquals(View.GONE, current.findViewById(R.id.btn_update_msg).getVisibility());
        assertEquals("已是最新版本", ((TextView) current.findViewById(R.id.tv_update_msg)).getText().toString());
        current.finish();

        JSONObject v = AppHost.server().state.appVersion;
        // A version one above the app's own makes the server report a newer build; isForceUpdate 0
        // requests an update that is not forced.
        v.put("version", String.valueOf(AppContext.appVersion + 1));
        v.put("isForceUpdate", 0);
        v.put("versionUrl", "http://portal-test.example/app/truck-2.apk");
        AboutActivity about = AppHost.next(tap(setting, R.id.tv_about), AboutActivity.class).get();
        assertEquals("版本号 v" + AppContext.versionName, ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        View update = about.findViewById(R.id.btn_update_msg);
        // The button appears only after the version request returns.
        AppHost.waitFor("the update button", () -> update.getVisibility() == View.VISIBLE);
        update.performClick();
        assertEquals("正在下载中...", ShadowToast.getTextOfLatestToast());
        // The button is disabled while the download runs, so a second tap cannot start another
        // one.
        assertFalse(update.isEnabled());
        NotificationManager nm = (NotificationManager) about.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download is done when the flag drops and the file holds 48 * 1024 = 49152 bytes, the
        // size this test expects the server to send.
        AppHost.waitFor("the downloaded package", () -> !AppConfig.getInstance().isUpdateing()
                && FileUtil.updateFile != null && FileUtil.updateFile.length() == 48 * 1024);
        // Notification id 0 must carry the third downloading prompt as its text once the download
        // ends.
        AppHost.waitFor("the finished notification", () -> shadowOf(nm).getNotification(0) != null
                && setting.getString(R.string.setting_version_detection_pormpt_downloading3_string)
                .equals(String.valueOf(shadowOf(shadowOf(nm).getNotification(0)).getContentText())));
        // The saved file takes its name from the last segment of versionUrl.
        assertEquals("truck-2.apk", FileUtil.updateFile.getName());
    }

    @Test
    public void fingerprintSwitchAsksForTheSecurityPasswordAndTheProtocolOpens() throws Exception {
        ShareCars.ownerWithCar(true);
        ShareCars.serverPin(AppHost.server().state, "123456");
        // With the permission granted and hardware present, the fingerprint row shows even though
        // no finger is enrolled yet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        FingerprintManager fm = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        fp(fm).setIsHardwareDetected(true);
        fp(fm).setHasEnrolledFingerprints(false);
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.tv_security_setting) != null);
        SecuritySettingActivity security = AppHost.next(tap(main, R.id.tv_security_setting), SecuritySettingActivity.class).get();
        assertEquals(View.VISIBLE, security.findViewById(R.id.rll_finger).getVisibility());

        // no finger enrolled: the app sends the user to the system settings
        tap(security, R.id.iv_switch);
        // With nothing enrolled, the switch opens the hint that points to the system settings, not
        // the fingerprint prompt.
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintNoFingerDialog);
        ShadowDialog.getLatestDialog().dismiss();

        fp(fm).setHasEnrolledFingerprints(true);
        tap(security, R.id.iv_switch);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FingerPrintDialog);
        // Idling delivers the authentication callback, after which the app asks for the security
        // PIN.
        fp(fm).authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        ShareCars.enterPin("654321");
        // A wrong PIN is refused with the count of attempts left, and the switch stays off.
        AppHost.waitFor("the refusal", () -> "安防密码错误，您还可以尝试4次".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(AppCache.getInstance().isFpControl());

        tap(security, R.id.iv_switch);
        fp(fm).authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        ShareCars.enterPin("123456");
        // Turning the switch on needs a server check of the PIN, so the test waits for the flag.
        AppHost.waitFor("the switch on", () -> AppCache.getInstance().isFpControl());
        assertEquals("指纹密码开启成功", ShadowToast.getTextOfLatestToast());
        // getCreatedFromResId shows which resource the switch image was built from, here the on
        // state.
        assertEquals(R.drawable.on_switch, shadowOf(((ImageView) security.findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId());

        tap(security, R.id.iv_switch);
        // Turning it off asks only for confirmation, with no PIN; tv_close confirms and the flag
        // clears at once.
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintCloseFingerDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        assertFalse(AppCache.getInstance().isFpControl());
        assertEquals("指纹密码关闭成功", ShadowToast.getTextOfLatestToast());

        FAQActivity protocol = AppHost.next(tap(security, R.id.tv_protocol), FAQActivity.class).get();
        // Type 2 picks the security protocol: its asset page and its title.
        assertEquals(2, protocol.getIntent().getIntExtra("type", 0));
        assertEquals("file:///android_asset/security_protocol.html",
                shadowOf((WebView) protocol.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("安防密码服务协议", ((CustomTitleView) protocol.findViewById(R.id.custom_title)).getTitleText());
        // read returns -1 only for an empty stream, so this proves the bundled asset exists and is
        // not empty.
        try (InputStream page = protocol.getAssets().open("security_protocol.html")) {
            assertTrue(page.read() >= 0);
        }
    }
}
