/*
 * Covers the Mine tab's fans, follows and moments screens against the follow graph and moments
 * that FindTestSupport.moments() holds. mineTab signs in me, creates two users, makes wang follow
 * me and me follow li, gives wang and me one moment each, and opens the Mine tab; both tests start
 * from it. The fans test follows wang back, opens his homepage and unfollows him there, checking
 * the server's follow state after each tap; the moments test opens my only moment.
 */
package com.bravobex.truck.business.mine.fans;

import static com.bravobex.truck.business.find.FindTestSupport.count;
import static com.bravobex.truck.business.find.FindTestSupport.find;
import static com.bravobex.truck.business.find.FindTestSupport.moments;
import static com.bravobex.truck.business.find.FindTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.find.FindTestSupport;
import com.bravobex.truck.business.find.square.view.SquareDetailsActivity;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.MineFragment;
import com.bravobex.truck.business.mine.fans.view.FansFragment;
import com.bravobex.truck.business.mine.fans.view.FansListActivity;
import com.bravobex.truck.business.mine.fans.view.FocusFragment;
import com.bravobex.truck.business.mine.mymoment.view.MyMomentActivity;
import com.bravobex.truck.business.mine.userhomepage.view.UserHomepageActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** From the Mine tab: fans and follows, a user's homepage, my moments. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FansTest {

    /**
     * User ids of the signed-in user and the two others, set by mineTab.
     */
    private String me;
    private String wang;
    private String li;

    private MainActivity mineTab() {
        AppHost.start();
        me = Accounts.signIn("13800000001").getString("suserId");
        wang = FindTestSupport.user("13900000002", "老王");
        li = FindTestSupport.user("13900000003", "老李");
        moments().follow(wang, me, true);
        moments().follow(me, li, true);
        // One moment each, so my moments list holds exactly one and wang's homepage has one to
        // show.
        moments().addMoment(wang, "f1", "老王的车", List.of());
        moments().addMoment(me, "f1", "我的车", List.of());
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        // The tab's rows can be clicked only once MineFragment has a view.
        AppHost.waitFor("the mine tab", () -> find(main, MineFragment.class) != null && find(main, MineFragment.class).getView() != null);
        return main;
    }

    /**
     * Valid only once the fragment's view exists; callers wait for that first.
     */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void fansFollowBackAndHomepage() {
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_fans).performClick();
        FansListActivity fans = AppHost.next(main, FansListActivity.class).get();
        AppHost.waitFor("my fan", () -> {
            // The fragment list is copied so the search runs on a snapshot taken at this moment.
            FansFragment f = find(List.copyOf(fans.getSupportFragmentManager().getFragments()), FansFragment.class);
            return f != null && f.getView() != null && count(list(f)) == 1;
        });
        RecyclerView rv = list(find(List.copyOf(fans.getSupportFragmentManager().getFragments()), FansFragment.class));
        TextView status = row(rv, 0).findViewById(R.id.tv_status);
        // Before the follow back, my fan's row offers the follow action.
        assertEquals("关注", status.getText().toString());
        status.performClick();
        // Checked on the server's follow state, not the button, so the request itself is verified.
        AppHost.waitFor("the follow back", () -> moments().follows(me, wang));

        FocusFragment focus = find(List.copyOf(fans.getSupportFragmentManager().getFragments()), FocusFragment.class);
        // At least one: li was followed from the start, and wang may now be listed too.
        AppHost.waitFor("whom I follow", () -> focus.getView() != null && count(list(focus)) >= 1);

        row(rv, 0).performClick();
        UserHomepageActivity home = AppHost.next(fans, UserHomepageActivity.class).get();
        TextView follow = home.findViewById(R.id.tv_status);
        AppHost.waitFor("老王's homepage", () -> "老王".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        // Already followed, after the follow back above.
        assertEquals("已关注", follow.getText().toString());
        AppHost.waitFor("his moment", () -> count(home.findViewById(R.id.recycler_view)) >= 1);
        follow.performClick();
        AppHost.waitFor("the unfollow", () -> !moments().follows(me, wang));
        // After the unfollow the button shows the follow text again.
        AppHost.waitFor("the button", () -> "关注".contentEquals(follow.getText()));
    }

    @Test
    public void myMomentsOpenTheMoment() {
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_moment).performClick();
        MyMomentActivity mine = AppHost.next(main, MyMomentActivity.class).get();
        RecyclerView rv = mine.findViewById(R.id.recycler_view);
        // One, because only my moment is in my list, not wang's.
        AppHost.waitFor("my moments", () -> count(rv) == 1);
        assertEquals("我的车", ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString());
        row(rv, 0).performClick();
        SquareDetailsActivity details = AppHost.next(mine, SquareDetailsActivity.class).get();
        AppHost.waitFor("the moment", () -> "我的车".contentEquals(((TextView) details.findViewById(R.id.title_details_det)).getText()));
        // The moment's screen gets my id as userId, since the moment is mine.
        assertTrue(details.getIntent().getStringExtra("userId").equals(me));
    }
}
