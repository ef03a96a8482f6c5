/*
 * Drives the find tab under Robolectric. Each test starts the app host, seeds the server's moments
 * content, launches the main screen and waits for the fragments to show that content before
 * clicking through. The news test seeds 25 articles and checks that the first page holds 20 rows.
 * It then opens the first article and feeds a read count through the page's JS interface back into
 * the list. The square test seeds two flags and one carousel picture, turns the view pager to page
 * 1, and checks the tab count, the banner's target URL and the signed-out post button.
 */
package com.bravobex.truck.business.find;

import static com.bravobex.truck.business.find.FindTestSupport.count;
import static com.bravobex.truck.business.find.FindTestSupport.find;
import static com.bravobex.truck.business.find.FindTestSupport.moments;
import static com.bravobex.truck.business.find.FindTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.business.find.news.view.CommentListInfoActivity;
import com.bravobex.truck.business.find.news.view.NewsDetailsActivity;
import com.bravobex.truck.business.find.news.view.NewsFragment;
import com.bravobex.truck.business.find.square.view.SquareFragment;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The find tab as the app starts on it: the news page, an article, and the square's home. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FindTabTest {

    /**
     * Needs NewsFragment to be attached with its view created; rv_square is the news page's list.
     */
    private static RecyclerView news(MainActivity main) {
        return find(main, NewsFragment.class).getView().findViewById(R.id.rv_square);
    }

    @Test
    public void newsPageOpensAnArticleWhoseReadCountComesBack() {
        AppHost.start();
        // Seeds 25 articles so the server holds more than one page. A first load of exactly 20
        // tells a page-size request apart from returning everything (25) or the server default
        // (10).
        for (int i = 1; i <= 25; i++) {
            JSONObject n = new JSONObject();
            n.put("id", "n" + i);
            n.put("title", "news " + i);
            n.put("readNum", "3");
            n.put("roles", "编辑部");
            // Each article's href is what the article screen loads, so opening row 0 must load
            // article 1's address.
            n.put("href", "http://portal-test.example/news/" + i);
            moments().news.add(n);
        }
        MainActivity main = AppHost.launch();
        // the page asks for 20 at a time (the server gives 10 when no count is sent)
        AppHost.waitFor("the first news page", () -> find(main, NewsFragment.class).getView() != null && count(news(main)) == 20);
        // row lays the list out and returns position 0 as the list binds it, which the title check
        // expects to be the first seeded article.
        View first = row(news(main), 0);
        assertEquals("news 1", ((TextView) first.findViewById(R.id.title)).getText().toString());

        // Clicking a row starts CommentListInfoActivity for that article, which loads its href in
        // the progress web view.
        first.performClick();
        CommentListInfoActivity article = AppHost.next(main, CommentListInfoActivity.class).get();
        WebView web = article.findViewById(R.id.progressWebView);
        assertEquals("http://portal-test.example/news/1", shadowOf(web).getLastLoadedUrl());
        // the page reports its read count through the JS bridge; the news list shows it
        ((CommentListInfoActivity.InformationInfoInteractive) shadowOf(web).getJavascriptInterface("InformationInfoInteractive"))
                .setInformationReadNum("99");
        // Row 0 is fetched again on each poll rather than reusing first, since the list can rebind
        // or recreate the row. The wait passes once num reads 99 instead of the seeded 3.
        AppHost.waitFor("the new read count", () -> "99".contentEquals(((TextView) row(news(main), 0).findViewById(R.id.num)).getText()));
    }

    @Test
    public void squareHomeHasATabPerFlagABannerAndThePostButton() {
        AppHost.start();
        FindTestSupport.squareContent();
        MainActivity main = AppHost.launch();
        // Page 1 of the find tab's pager is the square; findTab idles the main looper so the
        // page's fragment gets created.
        FindTestSupport.findTab(main, 1);
        // Two tabs are expected, one per flag that squareContent seeds (all and f1).
        AppHost.waitFor("the square tabs", () -> {
            SquareFragment s = find(main, SquareFragment.class);
            return s != null && s.getView() != null
                    && ((com.google.android.material.tabs.TabLayout) s.getView().findViewById(R.id.tablayout_square)).getTabCount() == 2;
        });
        View square = find(main, SquareFragment.class).getView();
        // The banner's clickable picture has no known id, so image searches the banner's view tree
        // for it.
        ImageView banner = image(square.findViewById(R.id.xbanner));
        banner.performClick();
        // The carousel entry's target, not its img, reaches the details screen as its url extra.
        assertEquals("http://portal-test.example/banner",
                AppHost.next(main, NewsDetailsActivity.class).get().getIntent().getStringExtra("url"));

        // signed out, the post button asks for a sign-in
        square.findViewById(R.id.fab_post).performClick();
        // No account was signed in for this test, so the post button is expected to lead to
        // LoginActivity.
        AppHost.next(main, LoginActivity.class);
    }

    /**
     * Depth-first search for the first ImageView that has a click listener, testing v itself
     * before its children in order. Returns null for a leaf that does not match or for a group
     * with no match.
     */
    private static ImageView image(View v) {
        if (v instanceof ImageView && v.hasOnClickListeners()) {
            return (ImageView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageView found = image(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
