/*
 * Checks the car tab for a signed-in owner whose car is seeded before MainActivity is launched.
 * openCarTab taps the bottom-bar car button, then polls through AppHost.waitFor until carTab finds
 * a shown VehicleMainFragment that has built its view. The test then reads the plate, the four
 * control tabs and the hidden not-supported layout from that view.
 */
package com.bravobex.truck.business.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.AppHost;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The car tab of a signed-in owner with a T-service car. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VehicleHomeTest {

    static VehicleMainFragment openCarTab(MainActivity main) {
        main.findViewById(R.id.ll_tab_car).performClick();
        // Both checks are needed: the fragment can be attached before its view exists, and
        // getView() would be null.
        AppHost.waitFor("the car tab", () -> carTab(main) != null && carTab(main).getView() != null);
        return carTab(main);
    }

    static VehicleMainFragment carTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Hidden fragments are skipped, so only the car fragment on screen counts; the first
            // match wins and null means none yet.
            if (f instanceof VehicleMainFragment && !f.isHidden()) {
                return (VehicleMainFragment) f;
            }
        }
        return null;
    }

    @Test
    public void carTabShowsThePlateAndTheFourControlTabs() {
        AppHost.start();
        // The car is seeded after AppHost.start() and before launch, so the new MainActivity
        // starts already signed in with this car.
        SignedInCar.seed("LVIN0000000000017", "京A17017");
        MainActivity main = AppHost.launch();
        VehicleMainFragment home = openCarTab(main);
        View v = home.getView();

        assertEquals("京A17017", ((TextView) v.findViewById(R.id.tv_vehicle_select)).getText().toString());
        TabLayout tabs = v.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("车况", tabs.getTabAt(0).getText().toString());
        assertEquals("引擎", tabs.getTabAt(3).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.vehicle_not_support_iov_layout).getVisibility());
        // At least one child fragment shows that the tab pager created a page.
        assertTrue(home.getChildFragmentManager().getFragments().size() >= 1);
    }
}
