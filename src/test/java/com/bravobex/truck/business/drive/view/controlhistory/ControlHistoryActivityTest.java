package com.bravobex.truck.business.drive.view.controlhistory;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.map.CarOwner;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Issue 18 job 5: /vehicle/control/history → ControlHistoryActivity. No screen opens the route and nothing writes
 * control_history (ControlHistoryViewModel.loadAll is empty), so the screen opens by its route and shows no rows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ControlHistoryActivityTest {

    @Test
    public void routeOpensTheEmptyHistory() {
        AppHost.start();
        CarOwner.signIn();
        MainActivity main = CarOwner.carTab();

        ARouter.getInstance().build("/vehicle/control/history").navigation();
        ControlHistoryActivity history = AppHost.next(main, ControlHistoryActivity.class).get();
        assertEquals(View.VISIBLE, history.findViewById(R.id.iv_null_data).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.control_history_recycler_view).getVisibility());
    }
}
