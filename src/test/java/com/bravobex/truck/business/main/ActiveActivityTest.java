package com.bravobex.truck.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.unifiedset.WebUrlIntent;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.widget.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.Portal;

/** The web page screen (masked-singer key, app://share, error page and refresh, its permission codes). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ActiveActivityTest {

    /**
     * Signs in, and is expected back as phone in the key request.
     */
    private static final String PHONE = "13800138011";

    /** The page as WebUrlIntent.urlSkip opens it from the main screen. */
    private static ActiveActivity open(MainActivity main, String url) {
        // Each call removes one started intent, and the loop stops at null. AppHost.next then sees
        // the page urlSkip opens rather than an earlier screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        WebUrlIntent.urlSkip(main, url, "活动", 0, null);
        return AppHost.next(main, ActiveActivity.class).get();
    }

    @Test
    public void theMaskedSingerPageLoadsWithTheKeyTheServerIssuedForTheUser() {
        AppHost.start();
        Accounts.signIn(PHONE);
        MainActivity main = AppHost.launch();
        // The location is set before the page opens; its city must appear in the key request.
        AMapLocation here = new AMapLocation("gps");
        here.setCity("保定市");
        here.setProvince("河北省");
        AppConfig.getInstance().setLocation(here);
        String url = "http://portal-test.example/TEST/web/activity/maskedSinger/index.html";
        ActiveActivity page = open(main, url);

        Portal portal = Portal.of(AppHost.server());
        // maskedSinger records each key request in arrival order.
        AppHost.waitFor("the masked-singer key", () -> !portal.maskedSinger.isEmpty());
        JSONObject asked = portal.maskedSinger.get(0);
        assertEquals(url, asked.getString("type"));
        assertEquals(PHONE, asked.getString("phone"));
        assertEquals("保定市", asked.getString("city"));
        // The page asks again when it comes to the front (its refresh on resume); both asks run at once, so it loads
        // with whichever key the server answered last.
        WebView web = page.findViewById(R.id.tencent_webview);
        AppHost.waitFor("the keyed page", () -> portal.maskedSinger.stream()
                .anyMatch(k -> (url + "?singerKey=" + k.getString("key")).equals(shadowOf(web).getLastLoadedUrl())));
    }

    @Test
    public void signedOutTheMaskedSingerPagesLoginLinkOpensTheAppsSignIn() {
        AppHost.start();
        MainActivity main = AppHost.launch();
        ActiveActivity page = open(main, "http://portal-test.example/TEST/web/activity/maskedSinger/index.html");
        WebView web = page.findViewById(R.id.tencent_webview);
        // Cleared first so the final assertion shows that the login click set the flag.
        AppContext.getInstance().isRefreshWeb = false;
        // Returning true means the web view does not load the login URL itself; the screen starts
        // LoginActivity instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://portal-test.example/user/login?back=1"));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppContext.getInstance().isRefreshWeb);
    }

    @Test
    public void anAppShareLinkAsksTheServerWhatToShareAndTheErrorPageRefreshes() {
        AppHost.start();
        MainActivity main = AppHost.launch();
        String url = "http://portal-test.example/TEST/web/activity/a.html";
        ActiveActivity page = open(main, url);
        WebView web = page.findViewById(R.id.tencent_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://share?url=http://x.example/s&title=T"));
        Portal portal = Portal.of(AppHost.server());
        AppHost.waitFor("the share request", () -> !portal.shares.isEmpty());
        assertEquals("share?url=http://x.example/s&title=T", portal.shares.get(0).getString("type"));

        // The page fails to load: the browser's error page title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "404 Not Found");
        // The title "404 Not Found" is treated as a failed load, which hides the web view behind
        // the no-network view.
        View err = page.findViewById(R.id.rll_no_network);
        assertEquals(View.VISIBLE, err.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // Refresh reverses this: the error view hides and the web view shows again.
        page.findViewById(R.id.tv_refresh).performClick();
        assertEquals(View.GONE, err.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void grantingTheScreensPermissionsDoesNotOpenTheCameraButGrantingTheCameraDoes() {
        AppHost.start();
        MainActivity main = AppHost.launch();
        ActiveActivity page = open(main, "http://portal-test.example/TEST/web/activity/a.html");
        // Request code 16 with the phone-state permission must not start anything. The camera code
        // with CAMERA granted is expected to start ACTION_IMAGE_CAPTURE.
        page.onRequestPermissionsResult(16, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(page).getNextStartedActivity());

        page.onRequestPermissionsResult(ProgressWebView.REQUEST_CODE_PERMISSION, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aFileChooserSheetClosedByItsCancelRowAnswersThePage() {
        AppHost.start();
        MainActivity main = AppHost.launch();
        ActiveActivity page = open(main, "http://portal-test.example/TEST/web/activity/a.html");
        WebView web = page.findViewById(R.id.tencent_webview);
        List<Uri[]> answers = new ArrayList<>();
        // answers::add serves as the value callback; true means the screen handles the chooser
        // itself, through a sheet dialog.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel).performClick();
        // Runs the callbacks posted by the cancel click before checking the answers.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the page's answers", 1, answers.size());
        // A cancelled chooser is answered once with null, as the WebView file chooser callback
        // expects on cancel.
        assertNull(answers.get(0));
    }
}
