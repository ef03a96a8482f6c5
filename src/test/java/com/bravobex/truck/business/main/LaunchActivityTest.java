/*
 * Runs LaunchActivity under Robolectric against the launch-screen record in AppHost.server() and
 * the first-run flag in shared preferences. One test clears that flag, so the launch hands off to
 * WelcomeGuideActivity, whose button stores the flag and opens MainActivity; a second launch then
 * skips the guide. The other test fills the ad record, checks the two intents a tap on the ad
 * starts, and checks that skipping starts MainActivity only once.
 */
package com.bravobex.truck.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The launch screen, its ad and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaunchActivityTest {

    @Test
    public void firstStartShowsTheGuideWhoseButtonOpensMainActivityAndIsNotShownAgain() {
        Context app = AppHost.start();
        // commit, not apply, so the cleared file is written before the activity reads it and this
        // launch counts as the first.
        app.getSharedPreferences("haval_UserguideFile_20171215", Context.MODE_PRIVATE).edit().clear().commit();
        AppHost.server().state.launchScreen.put("img", "");

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The launch screen finishes itself when it hands off, so isFinishing marks that the next
        // screen was started.
        AppHost.waitFor("the launch screen to go on", launch::isFinishing);
        WelcomeGuideActivity guide = AppHost.next(launch, WelcomeGuideActivity.class).get();
        guide.findViewById(R.id.goto_app_btn).performClick();
        assertEquals("FALSE", new PreferenceHelper(app, "haval_UserguideFile_20171215").getValue("haval_isFirst_20171215"));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // Same process and preferences, now holding "FALSE": this launch must start MainActivity
        // instead of the guide.
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppHost.waitFor("the second start to go on", again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheAdOpensMainActivityAndTheAdsPageAndSkipGoesStraightOn() {
        AppHost.start();
        JSONObject ad = AppHost.server().state.launchScreen;
        ad.put("id", "7");
        ad.put("target", "http://portal-test.example/TEST/web/activity/spring.html");
        ad.put("isLink", "1");
        ad.put("title", "春季活动");
        ad.put("shareUrl", "http://portal-test.example/TEST/web/activity/spring-share.html");
        ad.put("content", "春季保养八折");

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View img = launch.findViewById(R.id.iv_active1);
        AppHost.waitFor("the launch ad", () -> img.getVisibility() == View.VISIBLE);
        img.performClick();
        // Robolectric returns started intents most recent first, so this pops ActiveActivity,
        // started after MainActivity, and the next call gets MainActivity.
        Intent page = shadowOf(launch).getNextStartedActivity(); // the latest first
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ActiveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ad.getString("target"), page.getStringExtra("url"));
        assertEquals(1, page.getIntExtra("tag", 0));
        assertEquals("春季活动", page.getStringExtra("title"));
        // The ad's share fields go along in the intent: IsShare true and a ShareBean with the ad's
        // id "7" and its shareUrl.
        assertTrue(page.getBooleanExtra("IsShare", false));
        ShareBean share = (ShareBean) page.getSerializableExtra("ShareBean");
        assertEquals("7", share.getId());
        assertEquals(ad.getString("shareUrl"), share.getUrl());
        assertTrue(launch.isFinishing());

        LaunchActivity skipped = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View jump = skipped.findViewById(R.id.rll_jump);
        AppHost.waitFor("the second ad", () -> jump.getVisibility() == View.VISIBLE);
        jump.performClick();
        assertTrue(skipped.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        // The ad's own 2 s wait runs out afterwards: it must not start MainActivity a second time.
        long end = System.currentTimeMillis() + 2300;
        // 2300 ms is the ad's 2 s wait plus 300 ms of margin, measured on the wall clock.
        AppHost.waitFor("the ad's 2 s wait", () -> System.currentTimeMillis() > end);
        // The skip's MainActivity intent was already popped above, so null means the timer started
        // nothing new.
        assertNull(shadowOf(skipped).getNextStartedActivity());
    }
}
