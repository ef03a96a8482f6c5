package com.bravobex.truck.base.unifiedset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.bravobex.truck.business.main.ActiveActivity;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.dirvetest.view.DriveTestReservationActivity;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.business.service.carmanage.view.carbind.VinIdentificationActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The link router of the web pages and ads. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebUrlIntentTest {

    /**
     * Takes the next queued started activity and returns its class name; if nothing was started,
     * getNextStartedActivity gives null and this throws a NullPointerException.
     */
    private static String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appLinksGoToSignInOrTheirScreensAndUnknownOnesAskForTheNewestApp() {
        AppHost.start();
        MainActivity main = AppHost.launch();
        // Drains the activities that launching MainActivity started, so next() afterwards sees
        // only those the links start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start itself opened
        }

        assertTrue(WebUrlIntent.activeSkip(main, null, "app://login", ""));
        assertEquals(LoginActivity.class.getName(), next(main));
        assertTrue(WebUrlIntent.activeSkip(main, null, "app://carbind", ""));
        assertEquals(LoginActivity.class.getName(), next(main));
        // While signed out, an active.html web page is handled like a link that needs an account.
        assertTrue(WebUrlIntent.activeSkip(main, null, "http://portal-test.example/x/interact/active.html", ""));
        assertEquals(LoginActivity.class.getName(), next(main));

        // An app link the router does not know still returns true and shows a toast asking for the
        // newest app.
        assertTrue(WebUrlIntent.activeSkip(main, null, "app://flyingCar", ""));
        assertEquals("请去官网下载最新的APP", ShadowToast.getTextOfLatestToast());
        // A page's own link to the user centre is swallowed, nothing loads or opens.
        assertTrue(WebUrlIntent.activeSkip(main, null, "app://userCenter?id=7", ""));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // The call dialog is kept so the no-car dialog later can be told apart from it.
        assertTrue(WebUrlIntent.activeSkip(main, null, "tel:4008008888", ""));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());

        Accounts.signIn("13800138012");
        assertTrue(WebUrlIntent.activeSkip(main, null, "app://carbind", ""));
        assertEquals(VinIdentificationActivity.class.getName(), next(main));
        assertTrue(WebUrlIntent.activeSkip(main, null, "app://testDrive", ""));
        assertEquals(DriveTestReservationActivity.class.getName(), next(main));
        // No car yet: the no-car prompt instead of the reservation and record screens.
        assertTrue(WebUrlIntent.activeSkip(main, null, "app://appoint?serviceStation=A&serviceStationId=5", ""));
        assertTrue(ShadowDialog.getLatestDialog() != call && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // activeSkip does not take this web activity page, but urlSkip, called with 4 and a null
        // last argument, opens ActiveActivity for it.
        assertFalse(WebUrlIntent.activeSkip(main, null, "http://portal-test.example/TEST/web/activity/b.html", ""));
        WebUrlIntent.urlSkip(main, "http://portal-test.example/TEST/web/activity/b.html", "", 4, null);
        assertEquals(ActiveActivity.class.getName(), next(main));
    }
}
