/*
 * Posts a moment from the square as a signed-in user and checks what the server received. The test
 * seeds the square's flags plus a third flag, f2, then opens the post screen from the square's
 * button. It picks the second tag, types text, answers the album request with two temporary PNG
 * files, and taps post. Once the post screen finishes, it checks the sent moment's author, flag,
 * content and picture count. It then waits for the square feed to show that one moment.
 */
package com.bravobex.truck.business.find.square;

import static com.bravobex.truck.business.find.FindTestSupport.count;
import static com.bravobex.truck.business.find.FindTestSupport.find;
import static com.bravobex.truck.business.find.FindTestSupport.moments;
import static com.bravobex.truck.business.find.FindTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.business.find.FindTestSupport;
import com.bravobex.truck.business.find.square.fragment.SquareDynamicFragment;
import com.bravobex.truck.business.find.square.view.PostActivity;
import com.bravobex.truck.business.find.square.view.SquareFragment;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** A new post from the square's button: a tag, two photos and text; the square shows it after. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PostTest {

    @Test
    public void postWithTagPhotosAndTextReloadsTheSquare() throws Exception {
        AppHost.start();
        // Signing in before launch makes the post button open PostActivity instead of sign-in; me
        // is the server's user id, compared with the sent author.
        String me = Accounts.signIn("13800000001").getString("suserId");
        FindTestSupport.squareContent();
        // With three flags seeded, the test expects two tags, and row 1 to post as f2; the tag
        // list is thus expected to leave out the all flag and keep the seeded order.
        JSONObject road = new JSONObject(true);
        road.put("flagID", "f2");
        road.put("flagName", "路况");
        moments().flags.add(road);
        MainActivity main = AppHost.launch();
        FindTestSupport.findTab(main, 1);
        // the post button works once the square's content has arrived
        AppHost.waitFor("the square", () -> find(main, SquareFragment.class).getView().findViewById(R.id.fab_post).hasOnClickListeners());
        find(main, SquareFragment.class).getView().findViewById(R.id.fab_post).performClick();
        PostActivity post = AppHost.next(main, PostActivity.class).get();

        RecyclerView tags = post.findViewById(R.id.rv_tag);
        AppHost.waitFor("the tags", () -> count(tags) == 2);
        // Row 1 is f2, the flag the sent moment must carry.
        row(tags, 1).performClick();
        ((EditText) post.findViewById(R.id.et_content)).setText("今天高速不堵");

        // Row 0 of the photo list is the add-picture cell. Its click starts the album for a
        // result, and that intent is answered next as if two photos were picked.
        row(post.findViewById(R.id.rv_photo), 0).findViewById(R.id.iv_post_photo).performClick();
        Intent album = shadowOf(post).getNextStartedActivityForResult().intent;
        ArrayList<Photo> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("photo", ".png");
            // The bytes start with the PNG signature, and the last byte (0, then 1) keeps the two
            // files from being identical.
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            picked.add(new Photo(f.getName(), f.getPath(), 0, 1, 1, 5, 0, "image/png"));
        }
        shadowOf(post).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, picked));

        AppHost.pause();
        post.findViewById(R.id.tv_post).performClick();
        // The post screen finishing is taken as the post having completed.
        AppHost.waitFor("the post", post::isFinishing);
        // The post is at index 0 because this test seeds no moments.
        JSONObject sent = moments().moments.get(0);
        assertEquals(me, sent.getString("suserId"));
        assertEquals("f2", sent.getString("flagID"));
        assertEquals("今天高速不堵", sent.getString("content"));
        // origin holds one entry per picked photo, so 2.
        assertEquals(2, sent.getJSONArray("origin").size());
        // the square reloaded on "200": the feed shows the new moment
        AppHost.waitFor("the new moment in the feed", () -> {
            // The feed fragment may not exist until the square reloads, so both it and its view
            // are null-checked. The expected count is 1 because the new moment is the only one.
            SquareDynamicFragment f = find(main, SquareDynamicFragment.class);
            return f != null && f.getView() != null && count(f.getView().findViewById(R.id.rv_square)) == 1;
        });
    }
}
