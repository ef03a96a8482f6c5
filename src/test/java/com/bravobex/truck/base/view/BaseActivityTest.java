/*
 * Feeds server result codes to BaseModel.ckeckResultCode and posts session events on the default
 * EventBus, then checks toasts, dialogs, the login flag and the next started activity. The
 * key-error code makes the app fetch the public key again; the test sees this when the stored
 * Public_Key equals the server's key. The expired-token code clears the login and opens
 * LoginActivity. A ForceQuitEvent signs out and shows ForceQuitDialog, whose OK button leads to
 * the sign-in screen.
 */
package com.bravobex.truck.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.dialog.ForceQuitDialog;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.event.UploadIconEvent;
import com.bravobex.truck.event.UploadUserInfoEvent;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the screens do on the servers' session errors and on the session events. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BaseActivityTest {

    @Test
    public void aKeyErrorRefetchesTheKeyAndAnExpiredSessionSignsOutToTheLoginScreen() {
        Context app = AppHost.start();
        Accounts.signIn("13800138013");
        MainActivity main = AppHost.launch();
        // Blanking the stored key means the wait below can end only after a new key has been
        // written.
        new PreferenceHelper(app, "Public_Key").putValue("Public_Key", "");

        new BaseModel(main).ckeckResultCode(10012, "客户端公钥验证错误", main);
        assertEquals(main.getString(R.string.pub_key_err), ShadowToast.getTextOfLatestToast());
        // Waits until the key stored in the Public_Key preference equals the server's current
        // public key.
        AppHost.waitFor("the fresh public key", () -> AppHost.server().state.publicKey()
                .equals(new PreferenceHelper(app, "Public_Key").getValue("Public_Key")));

        // The login flag is checked as true first, so its change to false below comes from the
        // expired-token code.
        assertTrue(AppConfig.getInstance().isLogin());
        new BaseModel(main).ckeckResultCode(60001, "token过期", main);
        assertEquals(main.getString(R.string.again_Login), ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfig.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uploadEventsAreToldApartAndAForcedQuitShowsItsDialogWhichLeadsToSignIn() {
        AppHost.start();
        Accounts.signIn("13800138014");
        MainActivity main = AppHost.launch();
        // EventBus posts a SubscriberExceptionEvent when a subscriber throws; collecting them
        // shows whether handling UploadUserInfoEvent threw.
        List<SubscriberExceptionEvent> thrown = new ArrayList<>();
        Object watcher = new Object() {
            @Subscribe
            public void on(SubscriberExceptionEvent e) {
                thrown.add(e);
            }
        };
        EventBus.getDefault().register(watcher);
        try {
            // The reset keeps a toast from the launch from spoiling the null check below.
            ShadowToast.reset();
            EventBus.getDefault().post(new UploadUserInfoEvent());
            assertTrue(thrown.isEmpty());
            assertNull(ShadowToast.getTextOfLatestToast());
            EventBus.getDefault().post(new UploadIconEvent());
            assertEquals("上传头像失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // Unregistering in finally keeps the watcher from living on after a failed assertion.
            EventBus.getDefault().unregister(watcher);
        }

        EventBus.getDefault().post(new ForceQuitEvent());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ForceQuitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The user is already signed out while the dialog is still showing, before OK is pressed.
        assertFalse(AppConfig.getInstance().isLogin());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
