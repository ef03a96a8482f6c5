/*
 * Checks the app's update flow against the test server. A helper publishes a newer version, walks
 * LaunchActivity into MainActivity, then sends it to the background and back. The forced case
 * expects a ForceUpdateDialog whose progress text reaches the finished message, a downloaded file
 * named after the URL and an install intent on a content URI. The optional case expects a
 * VersionUpdateDialog, a full-size file and a notification with the finished text. Both depend on
 * static state in AppConfig and FileUtil, which the helper resets first.
 */
package com.bravobex.truck.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.main.LaunchActivity;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.dialog.ForceUpdateDialog;
import com.bravobex.truck.dialog.VersionUpdateDialog;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The version check, the update dialogs and the download of the new package. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateAppThreadTest {

    /** The server publishes a newer version; the app is started and comes back to the front once (the check runs then). */
    private static MainActivity startWithNewVersion(int isForceUpdate) {
        AppHost.start();
        // AppConfig and FileUtil keep static state across tests, so the updating flag and the last
        // downloaded file are cleared before each start.
        AppConfig.getInstance().setUpdateing(false);
        FileUtil.updateFile = null;
        JSONObject v = AppHost.server().state.appVersion;
        v.put("version", "2");
        v.put("isForceUpdate", isForceUpdate);
        // Its last path segment, truck-2.apk, is the file name the forced test expects.
        v.put("versionUrl", "http://portal-test.example/app/truck-2.apk");
        v.put("versionDesc", "修复了一些问题");
        // Both tests expect the downloaded file to be 48 * 1024 bytes long, matching this size.
        v.put("versionSize", "48K");
        AppHost.server().state.launchScreen.put("img", "");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // LaunchActivity finishing marks the hand-off to MainActivity.
        AppHost.waitFor("MainActivity", launch::isFinishing);
        ActivityController<MainActivity> main = AppHost.next(launch, MainActivity.class);
        // truckService is set asynchronously, and the round trip below is made only after it is
        // set.
        AppHost.waitFor("the service", () -> main.get().truckService != null);
        // Sends the activity to the background and back to the front, which is when the version
        // check runs.
        main.pause().stop().restart().start().resume();
        return main.get();
    }

    @Test
    public void aForcedUpdateDownloadsThePackageShowingItsProgressAndHandsItToTheInstaller() {
        MainActivity main = startWithNewVersion(1);
        // The dialog appears asynchronously once the check has its answer.
        AppHost.waitFor("the forced-update dialog", () -> ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog);
        ForceUpdateDialog dialog = (ForceUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        dialog.findViewById(R.id.tv_update).performClick();
        TextView progress = dialog.findViewById(R.id.tv_progress);
        // Polls the progress view until it shows the finished text.
        AppHost.waitFor("the download", () -> "下载完成".contentEquals(progress.getText()));
        assertEquals("truck-2.apk", FileUtil.updateFile.getName());
        assertEquals(48 * 1024, FileUtil.updateFile.length());
        // The downloaded package goes to the installer as a VIEW intent on a content URI from the
        // app's provider.
        Intent install = shadowOf((Application) main.getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.bravobex.truck.provider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("truck-2.apk"));
    }

    @Test
    public void anOptionalUpdateDownloadsWithANotification() {
        MainActivity main = startWithNewVersion(0);
        AppHost.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        // Taps download in the optional prompt; here the progress is shown in a notification, not
        // in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.version_update_dialog_download_rll).performClick();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The flag turning false together with a full-size file means the download has finished.
        AppHost.waitFor("the downloaded package", () -> !AppConfig.getInstance().isUpdateing()
                && FileUtil.updateFile != null && FileUtil.updateFile.length() == 48 * 1024);
        // Notification id 0 must end up showing the string for a finished download.
        AppHost.waitFor("the finished notification", () -> shadowOf(nm).getNotification(0) != null
                && main.getString(R.string.setting_version_detection_pormpt_downloading3_string)
                .equals(String.valueOf(shadowOf(shadowOf(nm).getNotification(0)).getContentText())));
        assertNotNull(shadowOf((Application) main.getApplicationContext()).getNextStartedActivity());
    }
}
