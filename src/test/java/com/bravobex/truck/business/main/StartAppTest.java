/*
 * Walks the app's start as a user sees it: AppHost.start, LaunchActivity showing the launch ad,
 * then MainActivity with the Find tab first, then the car and Mine tabs, saving a screenshot at
 * each step through AppHost.screenshot. NATIVE graphics mode and the 360x640 dp xxhdpi qualifier
 * make those screenshots real renderings at a fixed phone size.
 */
package com.bravobex.truck.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;
import com.bravobex.truck.business.find.FindFragment;
import com.bravobex.truck.business.mine.MineFragment;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The app's start as its host runs it: AppContext, LaunchActivity with the launch ad the stand-in server holds, then
 * MainActivity and its three tabs. Saves a PNG of each screen (README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartAppTest {

    @Test
    public void launchShowsTheAdThenMainActivityWithItsThreeTabs() {
        AppHost.start();
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity la = launch.get();
        View ad = la.findViewById(R.id.iv_active1);
        // Waiting on the ad view's visibility, not just its creation, keeps the first screenshot
        // from catching the screen before the ad shows.
        AppHost.waitFor("the launch ad from the stand-in server", () -> ad.getVisibility() == View.VISIBLE);
        AppHost.screenshot(la, "1-launch");
        // The launch screen finishes as it hands off to MainActivity, which AppHost.next then
        // picks up from it.
        AppHost.waitFor("MainActivity after the ad", la::isFinishing);

        MainActivity main = AppHost.next(la, MainActivity.class).get();
        AppHost.waitFor("the first tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null);
        // The first fragment placed in fl_content is FindFragment, the opening tab.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FindFragment);
        AppHost.screenshot(main, "2-main-find");

        main.findViewById(R.id.ll_tab_car).performClick();
        AppHost.waitFor("the car tab", () -> visible(main, VehicleMainFragment.class));
        AppHost.screenshot(main, "3-main-car");

        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the mine tab", () -> visible(main, MineFragment.class));
        AppHost.screenshot(main, "4-main-mine");
    }

    /**
     * True when any fragment of the given type is in the manager and not hidden, so a tab counts
     * only while shown, even if other tabs' fragments stay in the manager.
     */
    private static boolean visible(MainActivity main, Class<?> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }
}
