/*
 * Drives push end to end: starts the app, runs the initialization job by hand and feeds the
 * registration broadcast it sent back to the push receiver, then delivers two pushes. A tapped
 * notification while signed out must open LoginActivity. A message received after signing in must
 * make the app poll the server, which the test sees as the VIN's pending-message entry
 * disappearing from the server state.
 */
package com.bravobex.truck.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bravobex.truck.base.push.JPushManager;
import com.bravobex.truck.base.push.JPushReceiver;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.android.api.JPushInterface;

/** Push (set up by InitAppJobIntentService) reaches MainActivity's listener and the message poll. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InitAppJobIntentServiceTest {

    private static final String PHONE = "13800138015";
    private static final String VIN = "LGWEF4A5XKF000015";

    /** The system hands a JPush broadcast to the app's manifest receiver. */
    private static void deliver(Context app, Intent broadcast) {
        // Calls the receiver directly, so the broadcast is handled synchronously on the test
        // thread.
        new JPushReceiver().onReceive(app, broadcast);
    }

    private static void push(Context app, String action, String extra) {
        // Addressed to this app by package and category; EXTRA_EXTRA carries the JSON payload and
        // EXTRA_MESSAGE the display text.
        Intent i = new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName());
        i.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        i.putExtra(JPushInterface.EXTRA_MESSAGE, "新消息");
        deliver(app, i);
    }

    @Test
    public void pushIsRegisteredAndItsMessagesFetchTheServersMessagesOrOpenSignIn() {
        Context app = AppHost.start();
        // The system runs the job AppContext.onCreate enqueued.
        Robolectric.buildService(InitAppJobIntentService.class).create().get().onHandleWork(new Intent());
        Intent registered = null;
        // Keeps the last registration broadcast the job sent; if there was none, registered stays
        // null and the test fails.
        for (Intent sent : shadowOf((Application) app).getBroadcastIntents()) {
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(sent.getAction())) {
                registered = sent;
            }
        }
        deliver(app, registered);
        // The registration id carried by that broadcast must now be the one JPushManager reports.
        assertEquals(registered.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID), JPushManager.getInstance(app).getRegistrationID());

        MainActivity main = AppHost.launch();
        push(app, JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":4,\"fromChannel\":\"sq\"}");
        // The activity is started asynchronously, so this polls until something has been started.
        AppHost.waitFor("the tapped notification", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Accounts.car(VIN, PHONE, "冀F00015");
        Accounts.signIn(PHONE);
        // The wait below passes only once this key is gone from the server state, which the test
        // takes as proof that the app polled for messages.
        AppHost.server().state.pendingMessages.put(VIN, new CopyOnWriteArrayList<>());
        push(app, JPushInterface.ACTION_MESSAGE_RECEIVED, "{}");
        AppHost.waitFor("the message poll", () -> !AppHost.server().state.pendingMessages.containsKey(VIN));
    }
}
