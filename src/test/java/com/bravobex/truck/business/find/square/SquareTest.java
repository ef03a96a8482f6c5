/*
 * Exercises the square from the find tab as a signed-in user against seeded server content.
 * launchSquare signs in, creates a second user who owns one moment under flag f1, seeds the flags
 * and banner, and turns to the square page. From there the tests follow and unfollow from the
 * feed, open the author's home page, like and comment, and delete the user's own moment. They also
 * cover the image viewer, the all-replies screen and the report screen. Each step is checked
 * against the server's recorded lists, polled with waitFor because those effects arrive after the
 * click. The fields me and wang are set only by launchSquare, so each test calls it first.
 */
package com.bravobex.truck.business.find.square;

import static com.bravobex.truck.business.find.FindTestSupport.count;
import static com.bravobex.truck.business.find.FindTestSupport.find;
import static com.bravobex.truck.business.find.FindTestSupport.moments;
import static com.bravobex.truck.business.find.FindTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.business.find.FindTestSupport;
import com.bravobex.truck.business.find.square.fragment.SquareDynamicFragment;
import com.bravobex.truck.business.find.square.view.SquareAllReplyActivity;
import com.bravobex.truck.business.find.square.view.SquareDetailsActivity;
import com.bravobex.truck.business.find.square.view.SquareImageActivity;
import com.bravobex.truck.business.find.square.view.SquareInformActivity;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Square home, moment feed and moment detail, from the find tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SquareTest {

    /**
     * The signed-in user's id, expected in likes and used as the author of their own moments.
     */
    private String me;
    /**
     * Id of the second user, author of the seeded moment and target of the follow.
     */
    private String wang;

    /**
     * Everything is seeded before launch so the first feed load already holds wang's moment.
     * Content added later needs a reload.
     */
    private MainActivity launchSquare() {
        AppHost.start();
        me = Accounts.signIn("13800000001").getString("suserId");
        wang = FindTestSupport.user("13900000002", "老王");
        FindTestSupport.squareContent();
        moments().addMoment(wang, "f1", "路上堵车", List.of("http://portal-test.example/img/a.png"));
        MainActivity main = AppHost.launch();
        FindTestSupport.findTab(main, 1);
        return main;
    }

    /**
     * Waits until the feed fragment exists and shows at least one row, then returns its list. Each
     * call waits again and returns the list as it is at that moment.
     */
    private static RecyclerView feed(MainActivity main) {
        AppHost.waitFor("the square feed", () -> {
            SquareDynamicFragment f = find(main, SquareDynamicFragment.class);
            return f != null && f.getView() != null && count(f.getView().findViewById(R.id.rv_square)) > 0;
        });
        return find(main, SquareDynamicFragment.class).getView().findViewById(R.id.rv_square);
    }

    /**
     * The comment box and the more sheet open as popup windows, so they are reached through the
     * application's latest popup, not the activity's views.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void feedFollowsAndOpensTheMomentToLikeAndComment() {
        MainActivity main = launchSquare();
        RecyclerView rv = feed(main);
        View first = row(rv, 0);
        assertEquals("路上堵车", ((TextView) first.findViewById(R.id.title_dynamic)).getText().toString());

        // The follow is recorded on the server with followSuserId set to wang.
        first.findViewById(R.id.attention_dynamic).performClick();
        AppHost.waitFor("the follow", () -> moments().follows.size() == 1);
        assertEquals(wang, moments().follows.get(0).getString("followSuserId"));
        // unfollowing asks first
        AppHost.waitFor("the followed mark", () -> row(rv, 0).findViewById(R.id.followed_dynamic).getVisibility() == View.VISIBLE);
        // The row is fetched again because it rebinds when the follow state changes.
        row(rv, 0).findViewById(R.id.followed_dynamic).performClick();
        // Confirms through the common dialog's right button; the wait below expects this to remove
        // the follow.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rll_dialog_common_right).performClick();
        AppHost.waitFor("the unfollow", () -> moments().follows.isEmpty());
        // Tapping the avatar opens the author's home page.
        row(rv, 0).findViewById(R.id.rh_dynamic).performClick();
        AppHost.next(main, com.bravobex.truck.business.mine.userhomepage.view.UserHomepageActivity.class);

        row(rv, 0).performClick();
        SquareDetailsActivity details = AppHost.next(main, SquareDetailsActivity.class).get();
        TextView likes = details.findViewById(R.id.sdf_nolike_num);
        // The details screen loads the moment from the server; the author's name appearing shows
        // the load is done.
        AppHost.waitFor("the moment", () -> "老王".contentEquals(((TextView) details.findViewById(R.id.name_dynamic_dat)).getText()));
        details.findViewById(R.id.square_det_likeLayout).performClick();
        // The moment's likes array holds liker ids; the count text goes from none to "1".
        AppHost.waitFor("the like", () -> moments().moments.get(0).getJSONArray("likes").contains(me));
        assertEquals("1", likes.getText().toString());

        details.findViewById(R.id.comm_square_det).performClick();
        View box = popup().getContentView();
        ((EditText) box.findViewById(R.id.frag03_write_comment_edit)).setText("注意安全");
        box.findViewById(R.id.square_comment_send).performClick();
        AppHost.waitFor("the comment", () -> moments().comments.size() == 1);
        JSONObject c = moments().comments.get(0);
        assertEquals("注意安全", c.getString("content"));
        // A comment made from the details box is top-level, shown by parentID "0".
        assertEquals("0", c.getString("parentID"));
        RecyclerView comments = details.findViewById(R.id.rv_comment_sdf);
        AppHost.waitFor("the comment in the list", () -> count(comments) == 1);
    }

    @Test
    public void deletingOwnMomentRemovesItOnTheServerAndClosesTheScreen() {
        MainActivity main = launchSquare();
        JSONObject mine = moments().addMoment(me, "f1", "我的车", List.of());
        feed(main);
        // the feed loaded before my moment was added: the square reloads on "200" as after a post
        org.greenrobot.eventbus.EventBus.getDefault().post("200");
        // Two rows are expected: wang's moment and mine. The title wait on the details screen then
        // expects row 0 to be mine.
        AppHost.waitFor("my moment in the feed", () -> count(feed(main)) == 2);
        row(feed(main), 0).performClick();
        SquareDetailsActivity details = AppHost.next(main, SquareDetailsActivity.class).get();
        AppHost.waitFor("the moment", () -> "我的车".contentEquals(((TextView) details.findViewById(R.id.title_details_det)).getText()));

        details.findViewById(R.id.square_det_more).performClick();
        View sheet = popup().getContentView();
        // The delete entry is expected to be visible because the moment belongs to the signed-in
        // user.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.group_detele).getVisibility());
        sheet.findViewById(R.id.group_detele).performClick();
        AppHost.waitFor("the delete", details::isFinishing);
        // Compares by identity, so it is the exact object addMoment returned that must be gone
        // from the server list.
        assertTrue(moments().moments.stream().noneMatch(m -> m == mine));
    }

    @Test
    public void imageViewerAllRepliesAndReport() {
        MainActivity main = launchSquare();
        // One complaint reason, type 2, so the report screen lists exactly one row.
        JSONObject report = new JSONObject(true);
        report.put("name", "广告");
        report.put("complaintType", 2);
        moments().complaintTypes.add(report);
        String li = FindTestSupport.user("13900000003", "老李");
        String moment = moments().moments.get(0).getString("momentID");
        // The four replies pass the topic comment's id where the top-level comment passes "0". The
        // details list therefore shows 1 entry, and the all-replies screen shows 4.
        String topic = moments().addComment(li, moment, "车不错", "0", "0", wang).getString("commentID");
        for (int i = 1; i <= 4; i++) {
            moments().addComment(wang, moment, "回复" + i, topic, topic, li);
        }
        row(feed(main), 0).performClick();
        SquareDetailsActivity details = AppHost.next(main, SquareDetailsActivity.class).get();
        RecyclerView comments = details.findViewById(R.id.rv_comment_sdf);
        // Only the topic comment is a row; its replies do not count as rows of their own.
        AppHost.waitFor("the comments", () -> count(comments) == 1);

        // The first picture cell opens the image viewer over the details screen.
        row(details.findViewById(R.id.sdf_rv_img), 0).findViewById(R.id.time_img1).performClick();
        SquareImageActivity viewer = AppHost.next(details, SquareImageActivity.class).get();
        viewer.findViewById(R.id.like_imagare_layout).performClick();
        AppHost.waitFor("the like", () -> moments().moments.get(0).getJSONArray("likes").contains(me));
        viewer.findViewById(R.id.comm_square_det).performClick();
        View box = popup().getContentView();
        ((EditText) box.findViewById(R.id.frag03_write_comment_edit)).setText("好图");
        box.findViewById(R.id.square_comment_send).performClick();
        // The expected 6 is 1 topic, plus 4 replies, plus the comment just sent from the viewer.
        AppHost.waitFor("the comment", () -> moments().comments.size() == 6);

        // tv_4 on the topic row is expected to be visible with four replies, and it opens the
        // all-replies screen.
        View more = row(comments, 0).findViewById(R.id.tv_4);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        SquareAllReplyActivity replies = AppHost.next(details, SquareAllReplyActivity.class).get();
        AppHost.waitFor("all four replies", () -> count(replies.findViewById(R.id.rv_reply_all)) == 4);

        details.findViewById(R.id.square_det_more).performClick();
        popup().getContentView().findViewById(R.id.square_det_inform_layout).performClick();
        SquareInformActivity inform = AppHost.next(details, SquareInformActivity.class).get();
        RecyclerView reasons = inform.findViewById(R.id.rlv);
        AppHost.waitFor("the reasons", () -> count(reasons) == 1);
        // Checks the only reason offered.
        row(reasons, 0).findViewById(R.id.checkbox).performClick();
        EditText why = inform.findViewById(R.id.et_square);
        why.setText("太多广告了");
        inform.findViewById(R.id.confirm_inform_square).performClick();
        // The 5-character text is refused with this toast and the screen stays open; the
        // 14-character text below goes through.
        assertEquals("请输入的内容大于10个字", ShadowToast.getTextOfLatestToast());
        why.setText("这条动态全是广告，请处理一下");
        inform.findViewById(R.id.confirm_inform_square).performClick();
        AppHost.waitFor("the report", inform::isFinishing);
        JSONObject sent = moments().complaints.get(0);
        // The chosen reason's complaintType 2 is what gets sent, read back as "2".
        assertEquals("2", sent.getString("complaintType"));
        assertEquals("这条动态全是广告，请处理一下", sent.getString("complaintContent"));
    }
}
