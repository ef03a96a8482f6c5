/*
 * Signs in a user whose record carries a nickname, launches MainActivity, opens the Mine tab and
 * waits for that name to appear with the sign-in prompt hidden.
 */
package com.bravobex.truck.business.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Mine tab shows the signed-in user and opens its rows' screens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineFragmentTest {

    @Test
    public void mineTabShowsTheSignedInUser() {
        AppHost.start();
        // The nickname is set on the record signIn returns, before launch, so the name the tab
        // shows must come from that record.
        Accounts.signIn("13800138000").put("nick", "老王");
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.tv_nickname) != null);
        TextView nick = main.findViewById(R.id.tv_nickname);
        // Waits for the text, not just the view, because the name fills in after the tab is built.
        AppHost.waitFor("the refreshed nickname", () -> "老王".contentEquals(nick.getText()));
        assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());
    }
}
