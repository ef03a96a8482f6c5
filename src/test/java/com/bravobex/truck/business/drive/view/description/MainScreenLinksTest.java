/*
 * Opens the car tab and taps its three links in turn, checking that each starts the expected
 * screen. The order link opens FAQActivity with an int extra "type" of 4, the drive link opens the
 * test-drive reservation, and the register link opens VIN identification. All three taps go
 * through the same MainActivity, so AppHost.next is asked about main each time.
 */
package com.bravobex.truck.business.drive.view.description;

import static org.junit.Assert.assertEquals;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.map.CarOwner;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.dirvetest.view.DriveTestReservationActivity;
import com.bravobex.truck.business.mine.view.login.FAQActivity;
import com.bravobex.truck.business.service.carmanage.view.carbind.VinIdentificationActivity;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The car tab's links (VehicleMainFragment, business/drive/view; kept here with the help screen):
 * order_truck → FAQActivity type 4, drive_truck → DriveTestReservationActivity, register_truck → VIN identification.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenLinksTest {

    @Test
    public void theThreeLinksOpenTheirScreens() {
        AppHost.start();
        CarOwner.signIn();
        MainActivity main = CarOwner.carTab();

        CarOwner.tap(main, R.id.order_truck);
        FAQActivity faq = AppHost.next(main, FAQActivity.class).get();
        // getIntExtra falls back to 0 when the extra is absent, so a missing "type" fails against
        // 4 rather than passing.
        assertEquals(4, faq.getIntent().getIntExtra("type", 0));

        CarOwner.tap(main, R.id.drive_truck);
        // For this link and the next, only the class of the started screen is checked; no extras
        // are read.
        AppHost.next(main, DriveTestReservationActivity.class);

        CarOwner.tap(main, R.id.register_truck);
        AppHost.next(main, VinIdentificationActivity.class);
    }
}
