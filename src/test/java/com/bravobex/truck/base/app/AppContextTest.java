/*
 * Checks that AppContext.onCreate replaces the default NET_BD_SC with the environment stored in
 * preferences, and that it sets up the ARouter routes so a path resolves to its activity class.
 */
package com.bravobex.truck.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bravobex.truck.business.drive.view.controlhistory.ControlHistoryActivity;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    @Test
    public void onCreateReadsTheStoredEnvironmentAndInitialisesTheRoutes() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getInstance());
        assertEquals(AppContext.NET_BD_SC, AppContext.NET_CUR);

        // The value is stored before onCreate runs a second time, so onCreate has to read it to
        // change NET_CUR.
        new PreferenceHelper(app, "truck_net_KEY").putValue("truck_net", AppContext.NET_CLOUD_TEST);
        app.onCreate();
        assertEquals(AppContext.NET_CLOUD_TEST, AppContext.NET_CUR);

        Postcard postcard = ARouter.getInstance().build("/vehicle/control/history");
        // completion fills in the destination from the route table, so this passes only once
        // onCreate has set up ARouter.
        LogisticsCenter.completion(postcard);
        assertEquals(ControlHistoryActivity.class, postcard.getDestination());
    }
}
