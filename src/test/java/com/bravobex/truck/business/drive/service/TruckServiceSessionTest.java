package com.bravobex.truck.business.drive.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;
import com.bravobex.truck.business.drive.view.map.CarOwner;
import com.bravobex.truck.business.main.LaunchActivity;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.database.message.MessageTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.dialog.ActivityDialog;
import com.bravobex.truck.dialog.ForceQuitDialog;
import com.bravobex.truck.dialog.ForceUpdateDialog;
import com.bravobex.truck.dialog.VersionUpdateDialog;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.Moments;
import standin.State;

/** The session in TruckService, as the app's start, its screens and their comings and goings use it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TruckServiceSessionTest {

    /** LaunchActivity (no ad) to MainActivity, keeping MainActivity's controller for its trips to the background. */
    private static ActivityController<MainActivity> launch() {
        AppHost.server().state.launchScreen.put("img", "");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppHost.waitFor("LaunchActivity to open MainActivity", launch::isFinishing);
        ActivityController<MainActivity> main = AppHost.next(launch, MainActivity.class);
        AppHost.waitFor("the service", () -> main.get().truckService != null);
        return main;
    }

    private static boolean refreshAsked(State st) {
        List<JSONObject> waiting = st.pendingMessages.getOrDefault(CarOwner.VIN, new ArrayList<>());
        return waiting.stream().anyMatch(m -> "202".equals(m.getString("messageType")));
    }

    @Test
    public void theStartTakesTheCertStartsTheSessionAndRefreshesTheCar() {
        AppHost.start();
        BaseActivity.AUTO_REFRESH_VEHICLE = true; // a new process: the first screen bound to the service refreshes the car
        AppCache.getInstance().UnInit();
        State st = AppHost.server().state;
        CarOwner.signIn();
        // a command's result that waited on the server while the app was closed
        waiting(st, "M-waiting", "204", earlierCommandResult());

        MainActivity main = launch().get();

        // doUpdateCert (LaunchActivity): the server's certificate, kept for pinning
        PreferenceHelper cert = new PreferenceHelper(main, "CER_NAME");
        AppHost.waitFor("the certificate", () -> "1700000000000".equals(cert.getValue("CER_TIME")));
        assertTrue(cert.getValue("CER_STR").contains("BEGIN CERTIFICATE"));
        // notifyStart (LaunchActivity): the device told to the server, the car's status, the message that waited
        AppHost.waitFor("the device info", () -> !st.devices.isEmpty());
        AppHost.waitFor("the car's status", () -> AppCache.getInstance().getCurVehicleStatusInfo() != null
                && "12345".equals(AppCache.getInstance().getCurVehicleStatusInfo().getMileage()));
        AppHost.waitFor("the waiting message", () -> new MessageTableMgr(main).findMessage("M-waiting"));
        // autoRefreshVehicle (MainActivity's first bind): the server was asked to refresh, the car tab shows it
        AppHost.waitFor("the refresh", () -> refreshAsked(st));
        main.findViewById(R.id.ll_tab_car).performClick();
        AppHost.waitFor("the car tab", () -> CarOwner.shown(main) != null);
        VehicleMainFragment home = CarOwner.shown(main);
        assertEquals("刷新中", ((TextView) home.getView().findViewById(R.id.tv_refresh_vehicle)).getText().toString());
    }

    /** The version the server offers (version code 2; the app is 1). */
    private static void offerVersion(int isForceUpdate) {
        JSONObject v = AppHost.server().state.appVersion;
        v.put("version", "2");
        v.put("isForceUpdate", isForceUpdate);
        v.put("versionUrl", "http://portal-test.example/app/truck-2.apk");
        v.put("versionDesc", "修复了一些问题");
        v.put("versionSize", "48K");
    }

    private static long shown(Class<?> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }

    private static String clip(Context ctx) {
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.hasPrimaryClip() ? String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()) : null;
    }

    private static void copy(Context ctx, String text) {
        ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("key", text));
    }

    @Test
    public void comingBackToTheFrontChecksTheVersionAndOpensTheCopiedActivity() {
        AppHost.start();
        AppConfig.getInstance().setUpdateing(false);
        AppConfig.getInstance().setNeedUpdate(-1);
        offerVersion(0);
        JSONObject activity = new JSONObject(true);
        activity.put("id", "31");
        activity.put("title", "车主节");
        activity.put("listImg", "http://portal-test.example/TEST/img/a31.png");
        activity.put("target", "http://portal-test.example/TEST/web/activity/a31.html");
        activity.put("isLink", "0");
        activity.put("content", "来参加");
        Moments.of(AppHost.server()).activities.add(activity);
        ActivityController<MainActivity> main = launch();

        // the user copies a shared key in another app and comes back
        copy(main.get(), "快来参加$31$车主节");
        main.pause().stop().restart().start().resume();
        AppHost.waitFor("the update prompt", () -> shown(VersionUpdateDialog.class) == 1);
        assertEquals("修复了一些问题", ((TextView) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof VersionUpdateDialog).findFirst().get().findViewById(R.id.tv_content)).getText().toString());
        AppHost.waitFor("the activity dialog", () -> shown(ActivityDialog.class) == 1);
        assertEquals(activity.getString("target"), ((ActivityDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ActivityDialog).findFirst().get()).getWebUrl());
        assertFalse(String.valueOf(clip(main.get())).contains("$31$"));

        // a key of an activity the server doesn't show: asked about, nothing shown, the clipboard cleared all the same
        copy(main.get(), "快来参加$32$");
        main.pause().stop().restart().start().resume();
        AppHost.waitFor("the key's answer", () -> !String.valueOf(clip(main.get())).contains("$32$"));
        assertEquals(1, shown(ActivityDialog.class));
    }

    @Test
    public void anOptionalUpdateIsOfferedOnceInThreeDaysAForcedOneAtOnce() {
        AppHost.start();
        AppConfig.getInstance().setUpdateing(false);
        AppConfig.getInstance().setNeedUpdate(-1);
        offerVersion(0);
        ActivityController<MainActivity> main = launch();
        main.pause().stop().restart().start().resume();
        AppHost.waitFor("the update prompt", () -> shown(VersionUpdateDialog.class) == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.version_update_dialog_cancel_rll).performClick();

        // back the same day: the check answers the same version, and nothing is offered
        main.pause().stop().restart().start().resume();
        AppHost.waitFor("the check's answer", () -> AppConfig.getInstance().getNeedUpdate() == -1);
        assertEquals(1, shown(VersionUpdateDialog.class));

        // back four days after the prompt: offered again
        new PreferenceHelper(main.get(), "Is_Alert_Type").putValue("Version_Time",
                TimeUtils.DEFAULT_SDF.format(new Date(System.currentTimeMillis() - 4 * 24 * 3600_000L)));
        main.pause().stop().restart().start().resume();
        AppHost.waitFor("the prompt again", () -> shown(VersionUpdateDialog.class) == 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.version_update_dialog_cancel_rll).performClick();

        // the same version made a forced update: offered at once, inside the three days
        offerVersion(1);
        main.pause().stop().restart().start().resume();
        AppHost.waitFor("the forced update", () -> shown(ForceUpdateDialog.class) == 1);
        assertEquals(2, shown(VersionUpdateDialog.class));
    }

    @Test
    public void signedInOnAnotherPhoneTheAppIsTurnedOutAndEndsItsSession() {
        AppHost.start();
        BaseActivity.AUTO_REFRESH_VEHICLE = false;
        State st = AppHost.server().state;
        CarOwner.signIn();
        JSONObject user = st.users.get(CarOwner.PHONE);
        String ptToken = user.getString("ptToken");
        MainActivity main = launch().get();
        assertTrue(AppConfig.getInstance().isLogin());

        // the account signs in on another phone: this phone's TSP session is over
        st.sessions.remove(user.getString("tokenId"));
        AppHost.truckService().getMessageFromServer(0);   // the PollingHandler's 12-second poll
        AppHost.waitFor("the forced-quit dialog", () -> ShadowDialog.getLatestDialog() instanceof ForceQuitDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // notifyStop: the portal session is ended on the server too, and nothing of it stays in the app
        AppHost.waitFor("the portal sign-out", () -> !st.sessions.containsKey(ptToken));
        assertFalse(AppConfig.getInstance().isLogin());
        assertEquals(-1, AppCache.getInstance().getRefreshVehicleStatus());
    }

    @Test
    public void aSignInOnAnotherDeviceNoticeInTheMessageListTurnsTheAppOut() {
        AppHost.start();
        BaseActivity.AUTO_REFRESH_VEHICLE = false;
        State st = AppHost.server().state;
        CarOwner.signIn();
        String ptToken = st.users.get(CarOwner.PHONE).getString("ptToken");
        waiting(st, "M-first", "204", earlierCommandResult());
        MainActivity main = launch().get();
        AppHost.waitFor("the first message pull", () -> new MessageTableMgr(main).findMessage("M-first"));

        // the next pull brings the notice that the account signed in on another device (type 19)
        waiting(st, "M-quit", "19", new JSONObject());
        AppHost.truckService().getMessageFromServer(0);
        AppHost.waitFor("the forced-quit dialog", () -> ShadowDialog.getLatestDialog() instanceof ForceQuitDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AppHost.waitFor("the portal sign-out", () -> !st.sessions.containsKey(ptToken));
        assertFalse(AppConfig.getInstance().isLogin());
    }

    /** A door-lock command's result, as the server keeps it for the message poll. */
    private static JSONObject earlierCommandResult() {
        JSONObject result = new JSONObject(true);
        result.put("vin", CarOwner.VIN);
        result.put("transactionId", "T-earlier");
        result.put("type", 2);
        result.put("resultCode", 0);
        result.put("resultMessage", "车门闭锁成功");
        result.put("sendTime", String.valueOf(System.currentTimeMillis()));
        return result;
    }

    private static void waiting(State st, String id, String type, JSONObject data) {
        JSONObject message = new JSONObject(true);
        message.put("messageId", id);
        message.put("messageType", type);
        message.put("messageData", data);
        st.pendingMessages.computeIfAbsent(CarOwner.VIN, k -> new ArrayList<>()).add(message);
    }

    /** Each return to the front refreshes the car only for a signed-in T-service car, online, with no refresh shown. */
    @Test
    public void comingBackRefreshesTheCarOnlyWhenItCan() {
        AppHost.start();
        BaseActivity.AUTO_REFRESH_VEHICLE = false; // the process has bound the service before: no refresh on the bind
        AppCache.getInstance().UnInit();
        CarOwner.signIn();
        ActivityController<MainActivity> main = launch();
        VehicleBo car = AppCache.getInstance().getCurVehicleInfo();
        AppCache.getInstance().setRefreshVehicleStatus(-1);
        ConnectivityManager cm = (ConnectivityManager) main.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();

        car.setServiceType("0");
        comeBack(main);
        car.setServiceType("1");
        car.setType("0");                     // a first-generation Bluetooth car
        comeBack(main);
        car.setType("2");
        car.settServiceStatus("4");
        comeBack(main);
        car.settServiceStatus("2");
        shadowOf(cm).setActiveNetworkInfo(null);
        comeBack(main);
        shadowOf(cm).setActiveNetworkInfo(online);
        AppCache.getInstance().setRefreshVehicleStatus(0);   // "已刷新": refreshed before
        comeBack(main);
        AppCache.getInstance().setRefreshVehicleStatus(-1);

        // the TSP no longer knows the car: the refresh goes out and fails
        AppHost.server().state.cars.remove(CarOwner.VIN);
        main.pause().stop().restart().start().resume();
        AppHost.waitFor("the failed refresh", () -> AppCache.getInstance().getRefreshVehicleStatus() == 1);
    }

    /** To the background and back: no refresh may have started. */
    private static void comeBack(ActivityController<MainActivity> main) {
        int status = AppCache.getInstance().getRefreshVehicleStatus();
        main.pause().stop().restart().start().resume();
        assertEquals(status, AppCache.getInstance().getRefreshVehicleStatus());
    }

    @Test
    public void signingInStartsTheSessionForTheOwnersCar() {
        AppHost.start();
        BaseActivity.AUTO_REFRESH_VEHICLE = false;
        AppCache.getInstance().UnInit();
        State st = AppHost.server().state;
        JSONObject car = new JSONObject(true);
        car.put("vin", CarOwner.VIN);
        car.put("phone", CarOwner.PHONE);
        car.put("licenseNumber", "沪A18018");
        car.put("type", "2");
        car.put("ownership", "0");
        car.put("selected", "1");
        car.put("tServiceStatus", "2");
        car.put("serviceType", "1");
        st.cars.put(CarOwner.VIN, car);
        standin.Account.user(st, CarOwner.PHONE).put("password", "abc12345");
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.tv_login) != null);
        main.findViewById(R.id.tv_login).performClick();
        LoginActivity login = AppHost.next(main, LoginActivity.class).get();
        login.findViewById(R.id.tv_login_type).performClick();
        ((EditText) login.findViewById(R.id.et_phoneNum)).setText(CarOwner.PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        if (login.getString(R.string.pub_key_err).equals(ShadowToast.getTextOfLatestToast())) {
            AppHost.waitFor("the public key", () -> !new PreferenceHelper(login, "Public_Key").getValue("Public_Key").isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            login.findViewById(R.id.btn_login).performClick();
        }
        AppHost.waitFor("sign-in", login::isFinishing);

        // a second later the sign-in tells the service (notifyStart(true)): the car's status comes from the TSP
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.waitFor("the car's status", () -> AppCache.getInstance().getCurVehicleStatusInfo() != null
                && "12345".equals(AppCache.getInstance().getCurVehicleStatusInfo().getMileage()));
    }
}
