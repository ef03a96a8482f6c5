/*
 * Tests MainActivity's home-page modal, the activity dialog opened from a copied key, and the
 * location and network state that reach AppConfig. Each test fills records on AppHost.server()
 * before AppHost.launch(), then empties the started-intent queue with drain, so only intents
 * caused by the test's own taps are checked. The location test installs a mock AMapLocation and
 * removes it in a finally block, so later tests start without it.
 */
package com.bravobex.truck.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.dialog.ActivityDialog;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.business.mine.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.Moments;

/** The home-page modal and the activity dialog; location and network state. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {

    /**
     * The modal's target; the test expects it back unchanged as the url of the page the modal
     * opens.
     */
    private static final String PAGE = "http://portal-test.example/TEST/web/activity/interact/detail.html?id=9";

    /** Forgets what was started so far (what the start itself opened). */
    private static void drain(MainActivity main) {
        // getNextStartedActivity removes the intent it returns and gives null once the queue is
        // empty, so the call in the condition does all the work and the loop ends with nothing
        // queued.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // dropped
        }
    }

    @Test
    public void theHomePageModalAsksForSignInThenFollowsItsLinkFromTheHrefRequest() {
        AppHost.start();
        JSONObject modal = AppHost.server().state.homepageModal;
        modal.put("id", "9");
        modal.put("show", "1");
        modal.put("img", "http://portal-test.example/TEST/img/modal.png");
        modal.put("needRequestHref", "1");
        modal.put("isLink", "1");
        modal.put("target", PAGE);
        MainActivity main = AppHost.launch();
        drain(main);
        View overlay = main.findViewById(R.id.rll_activity);
        AppHost.waitFor("the home-page modal", () -> overlay.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.img_homepage).performClick();
        // Signed out, the tap opens LoginActivity instead of the modal's page.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Accounts.signIn("13800138010");
        // Clears anything queued since then, so the intent read below can only come from the
        // second tap.
        drain(main);
        main.findViewById(R.id.img_homepage).performClick();
        // peek looks without removing; the page starts some time after the tap, so the test waits
        // for it and then pops it on the next line.
        AppHost.waitFor("the modal's page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ActiveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("url"));
        assertEquals("活动详情", page.getStringExtra("title"));

        main.findViewById(R.id.tv_activity_close).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void aCopiedActivityKeyShowsThatActivityInADialogWhoseImageOpensIt() {
        AppHost.start();
        JSONObject activity = new JSONObject(true);
        activity.put("id", "31");
        activity.put("title", "车主节");
        activity.put("listImg", "http://portal-test.example/TEST/img/a31.png");
        activity.put("target", "http://portal-test.example/TEST/web/activity/a31.html");
        activity.put("isLink", "0");
        activity.put("shareUrl", "http://portal-test.example/TEST/web/activity/a31-share.html");
        activity.put("content", "来参加");
        // The activity is put where the key lookup finds it; its id 31 is the one carried inside
        // the copied text below.
        Moments.of(AppHost.server()).activities.add(activity);
        MainActivity main = AppHost.launch();
        drain(main);

        // The user copied a shared key; the app reads the clipboard whenever a screen comes back.
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("key", "快来参加$31$车主节"));
        // The lookup is called directly with the clipboard text, instead of waiting for a screen
        // to come back.
        AppHost.truckService().getActivityByKey(com.bravobex.truck.tools.AppTools.getClipContent());
        // getLatestDialog is the most recently created dialog; the wait holds until it is an
        // ActivityDialog that is also showing.
        AppHost.waitFor("the activity dialog", () -> ShadowDialog.getLatestDialog() instanceof ActivityDialog && ShadowDialog.getLatestDialog().isShowing());
        ActivityDialog dialog = (ActivityDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString("target"), dialog.getWebUrl());

        dialog.findViewById(R.id.img_homepage).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ActiveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString("target"), page.getStringExtra("url"));
        // Although isLink is "0", the page still gets the url, the share flag and a ShareBean with
        // id "31".
        assertEquals("31", ((ShareBean) page.getSerializableExtra("ShareBean")).getId());
        assertTrue(page.getBooleanExtra("IsShare", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theLocationAndTheNetworkStateReachAppConfig() {
        AppHost.start();
        AMapLocation here = new AMapLocation("gps");
        // Error code 0 marks the mock as a successful fix.
        here.setErrorCode(0);
        here.setProvince("河北省");
        here.setCity("保定市");
        AMapLocationClient.setMockLocation(here);
        // Cleared first, so a non-null location with this city can only come from this launch.
        AppConfig.getInstance().setLocation(null); // as in a fresh process
        try {
            MainActivity main = AppHost.launch();
            AppHost.waitFor("the location", () -> AppConfig.getInstance().getLocation() != null
                    && "保定市".equals(AppConfig.getInstance().getLocation().getCity()));
            assertTrue(AppConfig.getInstance().isNetworkConnected());

            ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network from here on; AppConfig is expected to learn it when the next
            // screen starts.
            shadowOf(cm).setActiveNetworkInfo(null);
            ActivityController<ActiveActivity> page = Robolectric.buildActivity(ActiveActivity.class,
                    new Intent(main, ActiveActivity.class).putExtra("url", "http://portal-test.example/TEST/web/activity/a.html")).setup();
            assertFalse(AppConfig.getInstance().isNetworkConnected());
            page.pause().stop().destroy();
        } finally {
            // Removed in finally, so a failed assertion can't leave the mock location in place for
            // the next test.
            AMapLocationClient.setMockLocation(null);
        }
    }
}
