package com.bravobex.truck.business.mine.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.State;

/** Job 9: signing out from the settings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingActivityTest {

    @Test
    public void signOutEndsTheSessionAndOpensLogin() {
        AppHost.start();
        State st = AppHost.server().state;
        JSONObject user = Accounts.signIn("13800138000");
        String ptToken = user.getString("ptToken");
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.iv_setting) != null);
        main.findViewById(R.id.iv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingActivity setting = AppHost.next(main, SettingActivity.class).get();
        setting.findViewById(R.id.btn_login_out).performClick();
        AppHost.waitFor("the server's sign-out", () -> !st.sessions.containsKey(ptToken));
        assertFalse(AppConfig.getInstance().isLogin());
        assertTrue(setting.isFinishing());
        AppHost.next(setting, LoginActivity.class);
    }
}
