/*
 * Drives the app through Robolectric in one test. It signs in, opens settings from the Mine tab,
 * and posts a feedback text with a contact phone. It then checks that the server's opinions map,
 * keyed by the signed-in phone, got both fields. A second FeedbackActivity opens the my-feedback
 * list, which must hold exactly the posted item. Finally the test writes a replyContent into that
 * stored opinion and reopens settings, which must then show the unread-reply dot.
 */
package com.bravobex.truck.business.mine.feedback.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.setting.SettingActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.Account;

/** Feedback is posted from the settings and listed under "my feedback"; a reply lights the settings' dot. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackActivityTest {

    @Test
    public void postedFeedbackIsListed() {
        AppHost.start();
        Accounts.signIn("13800138000");
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.iv_setting) != null);
        main.findViewById(R.id.iv_setting).performClick();
        // Idling the main looper runs the click's queued work, so the settings screen has been
        // started before AppHost.next picks it up.
        shadowOf(Looper.getMainLooper()).idle();
        SettingActivity setting = AppHost.next(main, SettingActivity.class).get();
        setting.findViewById(R.id.rl_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackActivity feedback = AppHost.next(setting, FeedbackActivity.class).get();
        ((EditText) feedback.findViewById(R.id.et_activity_feedback)).setText("导航偶尔卡顿");
        ((EditText) feedback.findViewById(R.id.et_activity_feedback_phone)).setText("13900001111");
        feedback.findViewById(R.id.btn_activity_feedback_finish).performClick();
        // Opinions are stored under the phone number used for signIn, so both lookups below use
        // that same key.
        Account account = Account.of(AppHost.server());
        AppHost.waitFor("the posted feedback", () -> account.opinions.containsKey("13800138000"));
        assertEquals("导航偶尔卡顿", account.opinions.get("13800138000").get(0).getString("content"));
        assertEquals("13900001111", account.opinions.get("13800138000").get(0).getString("contactPhone"));

        // A fresh FeedbackActivity is built directly; only its my-feedback link is used here.
        FeedbackActivity again = org.robolectric.Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        again.findViewById(R.id.tv_my_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyFeedbackActivity mine = AppHost.next(again, MyFeedbackActivity.class).get();
        RecyclerView list = mine.findViewById(R.id.recycler_msg);
        // Exactly one item is expected, the feedback posted above, before any reply is added.
        AppHost.waitFor("the feedback list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // the operator replies: the settings show the unread reply's dot
        account.opinions.get("13800138000").get(0).put("replyContent", "已修复");
        AppHost.pause();
        // Settings is reopened from the still-open main activity, so the new SettingActivity reads
        // the opinion after its reply was written.
        main.findViewById(R.id.iv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingActivity replied = AppHost.next(main, SettingActivity.class).get();
        AppHost.waitFor("the reply's dot", () -> replied.findViewById(R.id.img_message_dot).getVisibility() == View.VISIBLE);
    }
}
