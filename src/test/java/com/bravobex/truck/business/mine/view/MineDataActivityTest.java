/*
 * Checks the profile screen: how it shows the user, and changes to the nickname, avatar, sex and
 * birthday. profile() walks from launch to the screen, pick taps a row of the latest action sheet,
 * and answer feeds a result to the request the activity made last. crop stands in for the crop
 * screen by writing a solid blue JPEG to the request's output. Each change is checked on the
 * server's user JSON, in the local SSO user table read by ssoUser, and in the views. A second
 * visit then confirms that the stored values are shown.
 */
package com.bravobex.truck.business.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.database.ssouser.SSOUserBo;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The profile shows the user; the nickname, avatar, sex and birthday change. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineDataActivityTest {

    @Test
    public void profileShowsTheUserAndChangesTheNickname() {
        AppHost.start();
        JSONObject user = Accounts.signIn("13800138000");
        // The returned object is the server's live record, so setting nick here changes what the
        // Mine tab loads, and the later nickname assertion reads what the app sent.
        user.put("nick", "老王");
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        // The test waits for the text, not just the view, because the tab may show older data
        // until its refresh lands.
        AppHost.waitFor("the refreshed Mine tab", () -> main.findViewById(R.id.tv_nickname) != null
                && "老王".contentEquals(((TextView) main.findViewById(R.id.tv_nickname)).getText()));
        main.findViewById(R.id.iv_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineDataActivity data = AppHost.next(main, MineDataActivity.class).get();
        assertEquals("老王", ((TextView) data.findViewById(R.id.tv_activity_data_mine_name)).getText().toString());
        // The phone shows only its first three and last four digits, with four stars between.
        assertEquals("138****8000", ((TextView) data.findViewById(R.id.tv_activity_data_mine_phone_number)).getText().toString());

        data.findViewById(R.id.rll_activity_data_mine_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ModifyNameActivity modify = AppHost.next(data, ModifyNameActivity.class).get();
        ((EditText) modify.findViewById(R.id.et_activity_modify_name)).setText("小李&C++车友");
        modify.findViewById(R.id.btn_activity_modify_name_finish).performClick();
        AppHost.waitFor("the new nickname", modify::isFinishing);
        assertEquals("小李&C++车友", user.getString("nick"));
        assertEquals("小李&C++车友", AppCache.getInstance().getCurSSOUserInfo().getSSOnickName());
        // The shadow does not pass the result back on its own, so the finished screen's result
        // code and intent are handed to the profile screen by hand.
        shadowOf(data).receiveResult(modify.getIntent(), shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("小李&C++车友", ((TextView) data.findViewById(R.id.tv_activity_data_mine_name)).getText().toString());
    }

    /** Signed in; launch → Mine tab → avatar → the profile. */
    private static MineDataActivity profile() {
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.iv_avatar) != null);
        main.findViewById(R.id.iv_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.next(main, MineDataActivity.class).get();
    }

    private static <A extends Activity> A tap(A a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Taps the row of the action sheet shown last that reads the text. */
    private static void pick(String text) {
        // Only TextView children of lLayout_content count as rows; the first whose text matches is
        // clicked.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof TextView && text.contentEquals(((TextView) row).getText())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing row fails with its text, so a renamed option is easy to spot.
        throw new AssertionError("no row " + text);
    }

    /** What the system returns for the request the activity made last. */
    private static Intent answer(Activity a, int resultCode, Intent data) {
        // getNextStartedActivityForResult takes the request off the queue, so each call pairs a
        // result with a newer request; the request is returned so callers can check its action and
        // extras.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        return asked;
    }

    /** The crop screen writes its picture where the app asked it to. */
    private static void crop(Intent cropRequest) throws Exception {
        assertEquals("com.android.camera.action.CROP", cropRequest.getAction());
        Uri out = cropRequest.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A solid colour lets the last check find the picture again after JPEG compression and
        // scaling.
        Bitmap b = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        // The output Uri is a file Uri, so its path is written directly.
        try (FileOutputStream f = new FileOutputStream(new File(out.getPath()))) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
    }

    private static SSOUserBo ssoUser(Activity a) {
        // This reads the stored row for the signed-in user id, which is what the app wrote
        // locally, not the in-memory cache.
        return new SSOUserTableMgr(a).getSSOUser(AppConfig.getInstance().getSSOuserId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarSexAndBirthdayChange() throws Exception {
        AppHost.start();
        JSONObject user = Accounts.signIn("13800138000");
        MineDataActivity data = profile();

        // avatar: album → crop → upload (no stored avatar yet: the default one shows)
        assertEquals(View.VISIBLE, data.findViewById(R.id.iv_mine_fragment_avatar).getVisibility());
        tap(data, R.id.rll_activity_data_mine_avatar);
        pick("从手机相册选择");
        // The album result carries the chosen image as its data Uri; the app must pass that Uri on
        // to the crop.
        Intent album = answer(data, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // peek leaves the crop request queued, so the next answer call receives it.
        Intent cropRequest = shadowOf(data).peekNextStartedActivityForResult().intent;
        assertEquals("content://media/external/images/media/7", cropRequest.getData().toString());
        crop(cropRequest);
        answer(data, Activity.RESULT_OK, new Intent());
        // avatar stays empty until the upload succeeds; the stored URL starts with the server's
        // value and may add more after it.
        AppHost.waitFor("the uploaded avatar", () -> !user.getString("avatar").isEmpty()
                && ssoUser(data).getSSOheadImg().startsWith(user.getString("avatar")));
        assertTrue(AppCache.getInstance().getCurSSOUserInfo().getSSOheadImg().startsWith(user.getString("avatar")));
        assertEquals(View.VISIBLE, data.findViewById(R.id.iv_user_icon).getVisibility());
        assertEquals(View.GONE, data.findViewById(R.id.iv_mine_fragment_avatar).getVisibility());

        // sex
        tap(data, R.id.rll_activity_data_mine_sex);
        pick("女");
        AppHost.waitFor("the new sex", () -> "FEMALE".equals(user.getString("gender")) && "女".equals(ssoUser(data).getSSOUserSex()));
        assertEquals("女", ((TextView) data.findViewById(R.id.tv_activity_data_mine_sex)).getText().toString());

        // birthday
        tap(data, R.id.rll_activity_data_mine_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker wheel = findView(picker.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months start at 0, so 4 is May and the expected text is 1990-05-07.
        wheel.updateDate(1990, 4, 7);
        findButton(picker.getWindow().getDecorView(), "确定").performClick();
        AppHost.waitFor("the new birthday", () -> "1990-05-07".equals(user.getString("birth"))
                && "1990-05-07".contentEquals(((TextView) data.findViewById(R.id.tv_activity_data_mine_birthday)).getText()));
        assertEquals("1990-05-07", ssoUser(data).getSSOUserBirthday());

        // the next visit shows what was stored
        MineDataActivity again = profile();
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_activity_data_mine_sex)).getText().toString());
        assertEquals("1990-05-07", ((TextView) again.findViewById(R.id.tv_activity_data_mine_birthday)).getText().toString());
        // and the picture uploaded, as the server serves it back (the crop's blue)
        ImageView icon = again.findViewById(R.id.iv_user_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        AppHost.waitFor("the uploaded picture", () -> {
            Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
            // The centre pixel should be near (0x33, 0x66, 0xcc) = (51, 102, 204); a summed
            // channel difference under 24 allows for JPEG and scaling loss, and the test waits
            // because the image loads asynchronously.
            int px = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            return Math.abs(Color.red(px) - 0x33) + Math.abs(Color.green(px) - 0x66) + Math.abs(Color.blue(px) - 0xcc) < 24;
        });
    }

    @Test
    public void aCameraPhotoIsCroppedAndUploadedButNotAfterACancelledCamera() throws Exception {
        AppHost.start();
        JSONObject user = Accounts.signIn("13800138000");
        MineDataActivity data = profile();

        tap(data, R.id.rll_activity_data_mine_avatar);
        pick("拍照");
        // A cancelled capture answers the camera request, returned here so its action can be
        // checked.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, answer(data, Activity.RESULT_CANCELED, null).getAction());
        Intent last = shadowOf(data).peekNextStartedActivity();
        // After a cancel, no crop request may have been started.
        assertFalse("no crop after a cancelled camera", last != null && "com.android.camera.action.CROP".equals(last.getAction()));

        // the camera answers without an Intent: it wrote the photo where it was told
        tap(data, R.id.rll_activity_data_mine_avatar);
        pick("拍照");
        // The camera answers with no Intent, so the app must use the EXTRA_OUTPUT it gave the
        // camera.
        Intent camera = answer(data, Activity.RESULT_OK, null);
        Intent cropRequest = shadowOf(data).peekNextStartedActivityForResult().intent;
        // The crop's input must be the same Uri the camera was told to write to.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), cropRequest.getData());
        crop(cropRequest);
        answer(data, Activity.RESULT_OK, new Intent());
        AppHost.waitFor("the uploaded avatar", () -> !user.getString("avatar").isEmpty()
                && ssoUser(data).getSSOheadImg().startsWith(user.getString("avatar")));
    }

    /**
     * Depth-first search that checks the root first and returns the first view of the type, or
     * null if there is none.
     */
    private static <V extends View> V findView(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = findView(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first search, matching a Button by its exact text; returns null if there is no
     * match.
     */
    private static Button findButton(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) root).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
