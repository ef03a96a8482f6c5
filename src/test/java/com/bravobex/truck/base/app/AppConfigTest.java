/*
 * Checks that AppConfig and AppCache rebuild the session from the app's tables. Each test seeds an
 * account through Accounts, drops the in-memory state with UnInit, then calls Init and compares
 * the tokens, VIN, phone and plate with what was seeded. UnInit runs first so the checks see what
 * Init loaded, not what signIn left in memory. The second test removes the USER rows, so only the
 * SSO login is left to restore.
 */
package com.bravobex.truck.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.database.base.DatabaseManager;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A new process loads the signed-in user and the car from the app's tables. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppConfigTest {

    @Test
    public void initLoadsTheStoredSessionAndCarAndUnInitForgetsThem() {
        AppContext app = AppHost.start();
        // The car is created before signIn; Init must later return this car's VIN and plate.
        Accounts.car("LGWEF4A5XKF000018", "13800138018", "冀F00018").put("serviceType", "1");
        JSONObject user = Accounts.signIn("13800138018");

        // Both singletons are cleared as a new process would find them, and the isLogin check
        // below shows no login is left in memory.
        AppConfig.getInstance().UnInit();
        AppCache.getInstance().UnInit();
        assertFalse(AppConfig.getInstance().isLogin());

        AppConfig.getInstance().Init(app);
        AppCache.getInstance().Init(app);
        assertTrue(AppConfig.getInstance().isLogin());
        assertTrue(AppConfig.getInstance().isSSOLogin());
        // tokenId and ptToken from the signIn answer must match the TSP and SSO tokens that Init
        // read back.
        assertEquals(user.getString("tokenId"), AppConfig.getInstance().getTokenId());
        assertEquals(user.getString("ptToken"), AppConfig.getInstance().getSSOtokenId());
        assertEquals("LGWEF4A5XKF000018", AppConfig.getInstance().getVin());
        assertEquals("13800138018", AppCache.getInstance().getCurSSOUserInfo().getPhone());
        assertEquals("冀F00018", AppCache.getInstance().getCurVehicleInfo().getCarNumber());
    }

    @Test
    public void anSsoUserWithNoTspUserStaysSignedInToTheSso() {
        AppContext app = AppHost.start();
        JSONObject user = Accounts.signIn("13800138019");
        // With every USER row deleted only the SSO session is stored, so Init should report an SSO
        // login and no TSP login.
        DatabaseManager.getInstance(app).excuteSql("DELETE FROM USER");
        AppConfig.getInstance().UnInit();

        AppConfig.getInstance().Init(app);
        assertTrue(AppConfig.getInstance().isSSOLogin());
        assertFalse(AppConfig.getInstance().isTSPLogin());
        assertEquals(user.getString("ptToken"), AppConfig.getInstance().getSSOtokenId());
    }
}
