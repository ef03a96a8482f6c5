package com.bravobex.truck.business.find.activities.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.business.find.FindTestSupport;
import com.bravobex.truck.business.main.ActiveActivity;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Issue 14 job 4: the activity list (sso/get-activity), each row opened by its status. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ActivitesFragmentTest {

    private static JSONObject activity(String id, String title, String status, String tag) {
        JSONObject a = new JSONObject(true);
        a.put("id", id);
        a.put("title", title);
        a.put("content", "内容" + id);
        a.put("status", status);
        a.put("target", "http://portal-test.example/TEST/web/activity/a" + id + ".html");
        a.put("shareUrl", "http://portal-test.example/TEST/web/activity/a" + id + "-share.html");
        a.put("isLink", "1");
        a.put("listImg", "http://portal-test.example/TEST/img/a" + id + ".png");
        a.put("tag", tag);
        a.put("activityTime", "2026-12-0" + id + " 至 2026-12-2" + id);
        FindTestSupport.moments().activities.add(a);
        return a;
    }

    @Test
    public void theListShowsEachActivityAndATapOpensOnlyARunningOne() {
        AppHost.start();
        activity("1", "车主节", "1", "福利");
        activity("2", "冬季保养", "0", "");
        activity("3", "夏日自驾", "2", "");
        activity("4", "抽奖", "3", "");
        MainActivity main = AppHost.launch();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start itself opened
        }

        // Nothing in the app shows ActivitesFragment (FindFragment lists only the news and square tabs);
        // hosted as FindFragmentAdapter builds it for a tab of another type.
        ActivitesFragment f = ActivitesFragment.newInstance(2, 3);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, "activities").commitNow();
        RecyclerView rv = f.getView().findViewById(R.id.rv_square);
        AppHost.waitFor("the activities", () -> FindTestSupport.count(rv) == 4);
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.activit_no_more).getVisibility());
        assertEquals(View.GONE, f.getView().findViewById(R.id.activity_no_content).getVisibility());

        View running = FindTestSupport.row(rv, 0);
        // a tagged activity's title carries the welfare icon in a leading space
        assertEquals(" 车主节", ((TextView) running.findViewById(R.id.title)).getText().toString());
        assertEquals("内容1", ((TextView) running.findViewById(R.id.xtitle)).getText().toString());
        assertEquals("2026-12-01 至 2026-12-21", ((TextView) running.findViewById(R.id.time)).getText().toString());
        assertEquals("冬季保养", ((TextView) FindTestSupport.row(rv, 1).findViewById(R.id.title)).getText().toString());

        // status 1: the activity's page, shared by its share url, as a link (isLink 1)
        running.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ActiveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://portal-test.example/TEST/web/activity/a1.html", page.getStringExtra("url"));
        assertEquals("车主节", page.getStringExtra("title"));
        assertEquals(1, page.getIntExtra("tag", -1));
        assertTrue(page.getBooleanExtra("IsShare", false));
        ShareBean share = (ShareBean) page.getSerializableExtra("ShareBean");
        assertEquals("http://portal-test.example/TEST/web/activity/a1-share.html", share.getUrl());
        assertEquals("1", share.getId());

        // status 0 not started, 2 ended, anything else the winners are being published: a toast, no page
        String[] toasts = {"活动未开始", "活动已结束", "名单公布中"};
        for (int i = 1; i <= 3; i++) {
            FindTestSupport.row(rv, i).performClick();
            assertEquals(toasts[i - 1], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
