package com.bravobex.truck.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The environment switch (LoginActivity's hidden tv_switch_net opens it). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SwitchNetDialogTest {

    @Test
    public void choosingStagingStoresItAndFetchesThatEnvironmentsPublicKey() {
        Context app = AppHost.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Overwrites the stored key first, so a key kept from before the switch cannot satisfy the
        // wait below.
        new PreferenceHelper(app, "Public_Key").putValue("Public_Key", "");

        login.findViewById(R.id.tv_switch_net).performClick();
        SwitchNetDialog dialog = (SwitchNetDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.radio_cloud_yfb).performClick();
        dialog.findViewById(R.id.tv_submit).performClick();

        assertEquals(AppContext.NET_CLOUD_YFB, AppContext.NET_CUR);
        // AppHost.start seeded this preference with NET_CLOUD_TEST, so reading 35 shows the choice
        // was written back.
        assertEquals(35, new PreferenceHelper(app, "truck_net_KEY").getValue("truck_net", 0));
        // The key is fetched over the network, so the looper runs until the preference matches the
        // server's key or the 10 s wait fails.
        AppHost.waitFor("the staging public key", () -> AppHost.server().state.publicKey()
                .equals(new PreferenceHelper(app, "Public_Key").getValue("Public_Key")));

        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(!dialog.isShowing());
    }
}
