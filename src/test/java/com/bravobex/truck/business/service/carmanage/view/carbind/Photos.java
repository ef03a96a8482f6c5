/*
 * Test helpers shared by the binding tests, pressing the same widgets a user would: the take-photo
 * button, the scan-hint popup, the bottom sheet's camera item and the common confirmation dialog.
 * takeWithCamera stops where the camera screen would open, checks the camera intent and its
 * request code, and answers with a prepared photo path. sheetItem and confirm reach the latest
 * dialog through ShadowDialog, and find searches a view tree depth-first for a TextView by its
 * text.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.host.AppHost;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the binding screens: the scan hint, the camera / album sheet, the camera's answer. */
final class Photos {

    private Photos() {
    }

    /** Scan hint → 拍摄 → HorizontalPhotoActivity (666) answers with the photo at path. */
    static void takeWithCamera(Activity screen, int takePhotoId, String path) {
        // The looper runs first so the take-photo click is not dropped by the debounce.
        AppHost.waitFor("the debounce", () -> true);
        screen.findViewById(takePhotoId).performClick();
        // The scan hint is a popup held statically by PopViewUtils, so it is read from there
        // rather than from the screen.
        AppHost.waitFor("the scan hint", () -> PopViewUtils.getmPopWindow() != null && PopViewUtils.getmPopWindow().isShowing());
        PopViewUtils.getmPopWindow().getContentView().findViewById(R.id.tv_scan).performClick();
        sheetItem("拍摄").performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the camera screen", camera);
        assertEquals(HorizontalPhotoActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera's answer below is delivered against this intent, so a screen that started
        // something else fails here instead of waiting for a photo.
        assertEquals(666, camera.requestCode);
        // The same start is also queued as a plain started activity. Removing it here keeps later
        // getNextStartedActivity or peek calls from seeing the camera intent.
        shadowOf(screen).getNextStartedActivity();
        Intent photo = new Intent();
        photo.putExtra(HorizontalPhotoActivity.VIN_PHOTO_PATH, path);
        // The answer carries only the photo path under the camera screen's key, with RESULT_OK.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, photo);
    }

    /**
     * Searches the decor view of the newest dialog for exact text. The assertion names the missing
     * item if the sheet does not contain it.
     */
    static View sheetItem(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        View item = find(sheet.getWindow().getDecorView(), text);
        assertNotNull("sheet item " + text, item);
        return item;
    }

    /** The right button of the latest CommonDialog, after checking its text. */
    static void confirm(String content, String right) {
        // Dialogs appear after asynchronous calls, so the wait requires the latest dialog to be
        // showing with exactly this content. A dialog left over from an earlier step fails the
        // text check and keeps the wait going.
        AppHost.waitFor("the dialog \"" + content + "\"", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_content) != null
                && content.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_content)).getText()));
        Dialog d = ShadowDialog.getLatestDialog();
        // The right button's text is checked on its TextView, but the click goes to its container,
        // rll_dialog_common_right.
        assertEquals(right, ((TextView) d.findViewById(R.id.tv_dialog_common_right)).getText().toString());
        d.findViewById(R.id.rll_dialog_common_right).performClick();
    }

    /**
     * Pre-order search that returns the first match or null. contentEquals compares only the
     * characters, so styled text still matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
