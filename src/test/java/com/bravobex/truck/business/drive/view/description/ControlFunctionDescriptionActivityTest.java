/*
 * Signs in, opens the car tab and taps its help icon, then checks the control-function screen. The
 * list must hold five rows, and the vertical tab strip must carry the expected first and fifth
 * titles. The strip starts on position 0 and moves its selection when another tab is clicked.
 * AppHost.start and CarOwner.signIn come before CarOwner.carTab, so the server state and the
 * signed-in owner exist when the app launches.
 */
package com.bravobex.truck.business.drive.view.description;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.map.CarOwner;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/** The car tab's help button → ControlFunctionDescriptionActivity: five vertical tabs over five rows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ControlFunctionDescriptionActivityTest {

    @Test
    public void helpShowsTheFiveControlFunctions() {
        AppHost.start();
        CarOwner.signIn();
        MainActivity main = CarOwner.carTab();

        CarOwner.tap(main, R.id.iv_vehicle_help);
        // The help icon starts the screen from main; AppHost.next is asked for it as
        // ControlFunctionDescriptionActivity, and get() gives the instance whose views are read
        // below.
        ControlFunctionDescriptionActivity help = AppHost.next(main, ControlFunctionDescriptionActivity.class).get();
        VerticalTabLayout tabs = help.findViewById(R.id.vertical_tab);
        ListView rows = help.findViewById(R.id.vertical_lv);
        // Five rows pair with five tabs, so indexes 0 and 4 are the first and the last tab.
        assertEquals(5, rows.getAdapter().getCount());
        assertEquals("解闭锁", tabs.getTabAt(0).getTitleView().getText().toString());
        assertEquals("后除霜", tabs.getTabAt(4).getTitleView().getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());

        // Tab 3 is clicked to move the selection off the initial 0; both the strip's selected
        // position and the tab's own checked state are asserted.
        tabs.getTabAt(3).performClick();
        assertEquals(3, tabs.getSelectedTabPosition());
        assertTrue(tabs.getTabAt(3).isChecked());
    }
}
