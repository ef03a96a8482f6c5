/*
 * Robolectric tests of the message centre reached from the find tab's bell. Each test seeds the
 * moments server through FindTestSupport before launching, opens the centre with openFromBell,
 * then taps into one list page after another and checks row counts and text. The first test covers
 * a nationwide notice, a Beijing notice and a personal notification. The second covers a like and
 * a three-level comment thread, then sends a reply through the popup and checks its parent and
 * topic ids. Timestamps from later() keep the seeded items newer than the app's stored last-look
 * times.
 */
package com.bravobex.truck.business.mine.message;

import static com.bravobex.truck.business.find.FindTestSupport.count;
import static com.bravobex.truck.business.find.FindTestSupport.find;
import static com.bravobex.truck.business.find.FindTestSupport.moments;
import static com.bravobex.truck.business.find.FindTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.business.find.FindTestSupport;
import com.bravobex.truck.business.find.square.view.SquareDetailsActivity;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The message centre from the find tab's bell: notices, notifications, likes and comments received. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageCentreTest {

    /** A time after the app's last look (the app stores "now" when a list is opened). */
    private static String later() {
        // One minute ahead of the current time, in yyyy-MM-dd HH:mm:ss form; at 12:00:00 it gives
        // 12:01:00, which is after any "now" the app stores while the test runs.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 60_000));
    }

    private MessageActivity openFromBell(MainActivity main) {
        View bell = main.findViewById(R.id.find_message);
        // The bell is clicked only once it is visible, which here depends on the unread items
        // seeded before launch.
        AppHost.waitFor("the unread bell", () -> bell.getVisibility() == View.VISIBLE);
        bell.performClick();
        MessageActivity msg = AppHost.next(main, MessageActivity.class).get();
        // The page counts as open once a MyMessageFragment is among its fragments; List.copyOf
        // takes an unmodifiable copy of the manager's list for the search.
        AppHost.waitFor("the message page", () -> find(List.copyOf(msg.getSupportFragmentManager().getFragments()), MyMessageFragment.class) != null);
        return msg;
    }

    /**
     * The notice, notification, like and comment pages all keep their list under the same
     * recycler_msg id.
     */
    private static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.recycler_msg);
    }

    @Test
    public void noticesAndNotificationsFromTheBell() {
        AppHost.start();
        String me = Accounts.signIn("13800000001").getString("suserId");
        moments().addNotice("全国通知", "所有城市", "", later());
        moments().addNotice("北京通知", "只给北京", "北京", later());
        moments().addNotify(me, "保养提醒", "该保养了", later());
        MainActivity main = AppHost.launch();
        MessageActivity msg = openFromBell(main);
        TextView newest = msg.findViewById(R.id.tv_notice_content);
        // The summary line must show the Beijing notice, not the nationwide one.
        AppHost.waitFor("the newest notice", () -> "北京通知".contentEquals(newest.getText()));
        AppHost.waitFor("the notice dot", () -> msg.findViewById(R.id.img_notice_dot).getVisibility() == View.VISIBLE);

        msg.findViewById(R.id.rl_notice).performClick();
        NoticeMessageListActivity notices = AppHost.next(msg, NoticeMessageListActivity.class).get();
        // no city chosen: notices of every city (the page size must not go out as the city)
        AppHost.waitFor("both notices", () -> count(list(notices)) == 2);
        // Row 0 is the Beijing notice, the same one the summary showed.
        assertEquals("北京通知", ((TextView) row(list(notices), 0).findViewById(R.id.tv_title)).getText().toString());

        AppHost.pause();
        msg.findViewById(R.id.rl_notify).performClick();
        NotifyMessageListActivity notifies = AppHost.next(msg, NotifyMessageListActivity.class).get();
        AppHost.waitFor("the notification", () -> count(list(notifies)) == 1);
        assertEquals("保养提醒", ((TextView) row(list(notifies), 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void likesAndCommentsReceivedAndAReplyToTheRightComment() {
        AppHost.start();
        String me = Accounts.signIn("13800000001").getString("suserId");
        String wang = FindTestSupport.user("13900000002", "老王");
        String li = FindTestSupport.user("13900000003", "老李");
        String moment = moments().addMoment(me, "f1", "新车到了", List.of()).getString("momentID");
        moments().like(wang, moment, true);
        // 老李 comments, I reply in his thread, 老王 answers my reply
        String topic = moments().addComment(li, moment, "恭喜", "0", "0", me).getString("commentID");
        String mine = moments().addComment(me, moment, "谢谢", topic, topic, li).getString("commentID");
        moments().addComment(wang, moment, "什么车", mine, topic, me);
        // The like and comment last-seen times are set far in the past, so every seeded item is
        // newer and the like dot can show.
        PreferenceHelper seen = new PreferenceHelper(RuntimeEnvironment.getApplication(), "Is_Alert_Type");
        seen.putValue(com.bravobex.truck.tools.Constants.Is_Alert_Like_Time, "2000-01-01 00:00:00");
        seen.putValue(com.bravobex.truck.tools.Constants.Is_Alert_Comment_Time, "2000-01-01 00:00:00");
        MainActivity main = AppHost.launch();
        MessageActivity msg = openFromBell(main);
        AppHost.waitFor("the like dot", () -> msg.findViewById(R.id.img_like_dot).getVisibility() == View.VISIBLE);

        msg.findViewById(R.id.rl_like).performClick();
        GoodMessageListActivity good = AppHost.next(msg, GoodMessageListActivity.class).get();
        AppHost.waitFor("the like", () -> count(list(good)) == 1);
        assertEquals("老王", ((TextView) row(list(good), 0).findViewById(R.id.author)).getText().toString());
        // Opening the like list stores a new last-seen time; comparing the string with "2001"
        // works because the format starts with the year, so only a value later than the seeded
        // year 2000 passes.
        assertTrue(seen.getValue(com.bravobex.truck.tools.Constants.Is_Alert_Like_Time, "").compareTo("2001") > 0);

        AppHost.pause();
        msg.findViewById(R.id.rl_comment).performClick();
        PostMessageListActivity posts = AppHost.next(msg, PostMessageListActivity.class).get();
        // Two comments are addressed to me, the first comment and the answer to my reply; row 0 is
        // the answer.
        AppHost.waitFor("the comments on me", () -> count(list(posts)) == 2);
        View answer = row(list(posts), 0);
        assertEquals("什么车", ((TextView) answer.findViewById(R.id.title_post_mess)).getText().toString());
        answer.findViewById(R.id.reply_post_mess).performClick();
        // The reply box is a popup window, taken as the latest popup shown by the application.
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.frag03_write_comment_edit)).setText("哈弗");
        box.findViewById(R.id.square_comment_send).performClick();
        // Three seeded comments plus the new reply make four, so the reply is at index 3.
        AppHost.waitFor("the reply", () -> moments().comments.size() == 4);
        JSONObject reply = moments().comments.get(3);
        assertEquals("哈弗", reply.getString("content"));
        // The reply targets the tapped answer's parent, my earlier reply, and keeps the thread's
        // topic id.
        assertEquals(mine, reply.getString("parentID"));
        assertEquals(topic, reply.getString("topicID"));

        // Tapping the other row opens the moment's details, with the moment's id in the intent.
        row(list(posts), 1).performClick();
        SquareDetailsActivity details = AppHost.next(posts, SquareDetailsActivity.class).get();
        assertEquals(moment, details.getIntent().getStringExtra("momentID"));
    }
}
