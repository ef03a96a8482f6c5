package com.bravobex.truck.business.mine.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 11: the profile shows the user; the nickname changes through ModifyNameActivity. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineDataActivityTest {

    @Test
    public void profileShowsTheUserAndChangesTheNickname() {
        AppHost.start();
        JSONObject user = Accounts.signIn("13800138000");
        user.put("nick", "老王");
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the refreshed Mine tab", () -> main.findViewById(R.id.tv_nickname) != null
                && "老王".contentEquals(((TextView) main.findViewById(R.id.tv_nickname)).getText()));
        main.findViewById(R.id.iv_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineDataActivity data = AppHost.next(main, MineDataActivity.class).get();
        assertEquals("老王", ((TextView) data.findViewById(R.id.tv_activity_data_mine_name)).getText().toString());
        assertEquals("138****8000", ((TextView) data.findViewById(R.id.tv_activity_data_mine_phone_number)).getText().toString());

        data.findViewById(R.id.rll_activity_data_mine_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ModifyNameActivity modify = AppHost.next(data, ModifyNameActivity.class).get();
        ((EditText) modify.findViewById(R.id.et_activity_modify_name)).setText("小李");
        modify.findViewById(R.id.btn_activity_modify_name_finish).performClick();
        AppHost.waitFor("the new nickname", modify::isFinishing);
        assertEquals("小李", user.getString("nick"));
        assertEquals("小李", AppCache.getInstance().getCurSSOUserInfo().getSSOnickName());
    }
}
