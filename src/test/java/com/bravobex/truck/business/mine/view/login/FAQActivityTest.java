/*
 * Checks the title and URL that FAQActivity shows for each "type" extra. The helpers read the
 * CustomTitleView's title and, through Robolectric's shadow, the WebView's last loaded URL. open
 * builds the activity directly, with an optional type. One test reaches the page from
 * LoginActivity's agreement link and checks that the bundled HTML asset exists. The other covers
 * type 4's portal URL and the fallback for a missing or unknown type.
 */
package com.bravobex.truck.business.mine.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.widget.CustomTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;

/** The pages FAQActivity shows by its "type" (type 2, the security protocol: SettingActivityTest). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FAQActivityTest {

    private static String title(FAQActivity a) {
        return ((CustomTitleView) a.findViewById(R.id.custom_title)).getTitleText();
    }

    private static String url(FAQActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static FAQActivity open(int type) {
        Intent i = new Intent(AppContext.getInstance(), FAQActivity.class);
        // Zero means no extra at all, so open(0) exercises getIntExtra's default rather than a
        // stored value.
        if (type != 0) {
            i.putExtra("type", type);
        }
        // setup creates, starts and resumes the activity, by which point the WebView has been told
        // what to load.
        return Robolectric.buildActivity(FAQActivity.class, i).setup().get();
    }

    @Test
    public void theLoginPageOpensTheUserAgreement() throws Exception {
        AppHost.start();
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.tv_login) != null);
        main.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = AppHost.next(main, LoginActivity.class).get();
        login.findViewById(R.id.tv_agreement).performClick();
        FAQActivity faq = AppHost.next(login, FAQActivity.class).get();
        // The login page's agreement link passes type 1.
        assertEquals(1, faq.getIntent().getIntExtra("type", 0));
        assertEquals("用户协议", title(faq));
        assertEquals("file:///android_asset/user_agreement.html", url(faq));
        // A first byte that is not -1 shows the asset exists and is not empty.
        try (InputStream page = faq.getAssets().open("user_agreement.html")) {
            assertTrue(page.read() >= 0);
        }
        // The title's left button finishes the page.
        faq.findViewById(R.id.ib_left).performClick();
        assertTrue(faq.isFinishing());
    }

    @Test
    public void theOrderPageAndTheDefault() {
        AppHost.start();
        // as VehicleMainFragment.launchOrderH5 opens it: the portal's order page
        FAQActivity order = open(4);
        assertEquals("我的订单", title(order));
        // Only the prefix is fixed: the SSO app base URL followed by WEB_MY_ORDER.
        assertTrue(url(order).startsWith(JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.WEB_MY_ORDER));
        // no type or an unknown one: the user agreement
        assertEquals("file:///android_asset/user_agreement.html", url(open(0)));
        // Type 3 has no page of its own and falls back like a missing type.
        assertEquals("用户协议", title(open(3)));
    }
}
