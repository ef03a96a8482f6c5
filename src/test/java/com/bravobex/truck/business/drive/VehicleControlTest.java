/*
 * Exercises the car home screen of an account seeded by SignedInCar: switching cars, refreshing
 * the status and sending remote commands behind the security PIN pad. When the app sends a command
 * or refresh, the server keeps its result as a pending message under the VIN. The app learns the
 * result only when TruckService fetches messages, which poll() triggers directly and tick()
 * triggers through the service's own timer. awaitCommand and settleRefresh wait for the
 * transaction id the app stores in AppCache, so each test polls only after the result is queued.
 */
package com.bravobex.truck.business.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.drive.service.TruckService;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.LockFragment;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.service.carmanage.view.CarRecordActivity;
import com.bravobex.truck.business.service.carmanage.view.sharecar.ShareCars;
import com.bravobex.truck.host.AppHost;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionSettingActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.EngineFragment;
import com.bravobex.truck.database.vehicle.VehicleSettingMgr;
import com.bravobex.truck.dialog.HintScypwdErroDialog;
import com.bravobex.truck.database.message.MessageTableMgr;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Switch vehicle, refresh the condition, remote commands, and the results by message poll. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VehicleControlTest {

    /**
     * VIN is seeded first and is therefore the selected car; VIN2 is only the second car to switch
     * to.
     */
    static final String VIN = "LVIN0000000000017";
    static final String VIN2 = "LVIN0000000000018";

    /** Types the PIN on the security-password pad that is showing. */
    static void enterPin(String pin) {
        // The pad is a PopupWindow, so it is found through the application's shadow rather than
        // the dialog list; the assertions fail at once if no pad is up.
        PopupWindow pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the PIN pad", pad);
        assertTrue(pad.isShowing());
        ViewGroup keys = pad.getContentView().findViewById(R.id.gl_scy_pwd_keyboard);
        // For each digit the pad's children are searched for the key labelled with it and the
        // first match is clicked; a digit with no such key clicks nothing.
        for (char d : pin.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                TextView key = (TextView) keys.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(d))) {
                    key.performClick();
                    break;
                }
            }
        }
    }

    /** Waits until the app holds the transaction id of the command result the server keeps for the poll. */
    static void awaitCommand(String what) {
        // Matches on transactionId inside each pending message's messageData; a null list means
        // nothing is queued for VIN yet, so the wait goes on.
        AppHost.waitFor(what, () -> {
            String tid = AppCache.getInstance().getControlStatusBean().getTransactionId();
            java.util.List<JSONObject> waiting = AppHost.server().state.pendingMessages.get(VIN);
            return tid != null && waiting != null && waiting.stream()
                    .anyMatch(m -> tid.equals(m.getJSONObject("messageData").getString("transactionId")));
        });
    }

    /** What TruckService's PollingHandler does every 12 s while a command or refresh is pending. */
    static void poll() {
        // Fetches the messages once, straight away, passing 0, instead of waiting for the
        // service's timer.
        AppHost.truckService().getMessageFromServer(0);
    }

    /** Lets TruckService's PollingHandler run the given number of its one-second ticks. */
    static void tick(int seconds) {
        Looper polling;
        // handlerThread is private in TruckService, so reflection reads it to reach the looper the
        // PollingHandler runs on; any reflection failure becomes an IllegalStateException.
        try {
            java.lang.reflect.Field f = TruckService.class.getDeclaredField("handlerThread");
            f.setAccessible(true);
            polling = ((android.os.HandlerThread) f.get(AppHost.truckService())).getLooper();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs what is already queued on the polling looper before any time passes, so even
        // tick(0) does work.
        shadowOf(polling).idle();
        // Each round moves the main looper's clock on by one second and then runs what that made
        // due on the polling looper; tick(13) gives 13 such rounds.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shadowOf(polling).idle();
        }
    }

    /**
     * Returns the first child fragment of the class, or null while that tab's fragment does not
     * exist; callers also wait for its view.
     */
    static <T extends Fragment> T child(VehicleMainFragment home, Class<T> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * cars holds vin and plate pairs as SignedInCar.seed takes them, with cars[0] the current car;
     * the launch's own refresh is settled so each test starts with none in progress.
     */
    static VehicleMainFragment signedInHome(String... cars) {
        AppHost.start();
        SignedInCar.seed(cars);
        MainActivity main = AppHost.launch();
        VehicleMainFragment home = VehicleHomeTest.openCarTab(main);
        settleRefresh(cars[0]);
        return home;
    }

    /** Lets a refresh in progress (the launch's own autoRefreshVehicle) finish through the message poll. */
    static void settleRefresh(String vin) {
        // The wait ends once the status is no longer 101 or a transaction id is set; if the status
        // is still 101 the answer is waiting on the server, and one poll brings the status to 0.
        AppHost.waitFor("the refresh's answer", () -> AppCache.getInstance().getRefreshVehicleStatus() != 101
                || AppCache.getInstance().getRefreshVehicleTransactionId() != null);
        if (AppCache.getInstance().getRefreshVehicleStatus() == 101) {
            poll();
            AppHost.waitFor("the refresh to finish", () -> AppCache.getInstance().getRefreshVehicleStatus() == 0);
        }
    }

    @Test
    public void switchVehicleShowsTheOtherCarAndLoadsItsStatus() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017", VIN2, "京B18018");
        View v = home.getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_vehicle_select).getVisibility());

        // The plate list's order is not assumed, so the position of 京B18018 is looked up before
        // the click.
        v.findViewById(R.id.rll_vehicle_select).performClick();
        ListView list = v.findViewById(R.id.car_number_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        int pos = "京B18018".equals(list.getItemAtPosition(0)) ? 0 : 1;
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);

        // The VIN changes as soon as the item is clicked, while the plate and the status arrive
        // later and are waited for.
        assertEquals(VIN2, AppConfig.getInstance().getVin());
        AppHost.waitFor("the new car's plate", () -> "京B18018".equals(((TextView) v.findViewById(R.id.tv_vehicle_select)).getText().toString()));
        AppHost.waitFor("the new car's status", () -> AppCache.getInstance().getCurVehicleStatusInfo() != null
                && VIN2.equals(AppCache.getInstance().getCurVehicleStatusInfo().getVin()));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void refreshConditionGoesThroughTheMessagePoll() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        View v = home.getView();
        TextView button = v.findViewById(R.id.tv_refresh_vehicle);
        assertFalse("刷新中".equals(button.getText().toString()));
        // Clearing the id lets the wait below see this refresh's transaction, not the one left
        // from the launch.
        AppCache.getInstance().setRefreshVehicleTransactionId(null);
        // The server's mileage is changed first, so reading 20000 afterwards shows the refresh
        // brought new data.
        AppHost.server().state.vehicleStatus.get(VIN).getJSONObject("carStatus").put("vehTotDistance", "20000");

        // The refresh asks for confirmation; only tv_ok on that dialog sends it.
        button.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        AppHost.waitFor("刷新中", () -> "刷新中".equals(button.getText().toString()));
        AppHost.waitFor("the refresh's transaction", () -> AppCache.getInstance().getRefreshVehicleTransactionId() != null);

        // The result reaches the app only through this fetch, after which the button shows 已刷新 and
        // the mileage is 20000.
        poll();
        AppHost.waitFor("已刷新", () -> "已刷新".equals(button.getText().toString()));
        assertEquals("20000", AppCache.getInstance().getCurVehicleStatusInfo().getMileage());
    }

    @Test
    public void unlockBehindThePinChangesTheCarAndShowsTheResult() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        LockFragment lock = child(home, LockFragment.class);
        assertNotNull(lock);
        View lv = lock.getView();
        // The home screen opens with the car shown as locked.
        assertTrue(lv.findViewById(R.id.lnl_lock).isSelected());

        lv.findViewById(R.id.lnl_unlock).performClick();
        enterPin(SignedInCar.PIN);
        awaitCommand("the command's transaction");
        // The server's drvDoorLockSts is already 1, while the app's status stays 101 until the
        // poll delivers the result.
        assertEquals(101, AppCache.getInstance().getControlStatusBean().getStatus());
        assertEquals(1, AppHost.server().state.vehicleStatus.get(VIN).getJSONObject("carStatus").getIntValue("drvDoorLockSts"));

        poll();
        AppHost.waitFor("the result", () -> AppCache.getInstance().getControlStatusBean().getStatus() == 0);
        AppHost.waitFor("the unlocked car", () -> lv.findViewById(R.id.lnl_unlock).isSelected());
        assertFalse(lv.findViewById(R.id.lnl_lock).isSelected());

        // the command is in the car's usage record (as My car's 使用记录 row opens it)
        CarRecordActivity rec = Robolectric.buildActivity(CarRecordActivity.class,
                new Intent(lv.getContext(), CarRecordActivity.class).putExtra("vin", VIN)).setup().get();
        // The record screen was built with the VIN extra; the wait expects exactly one row, the
        // unlock just sent.
        ListView records = rec.findViewById(R.id.xlv_car_record_data);
        AppHost.waitFor("the usage record", () -> ShareCars.rows(records).getCount() == 1);
        View row = ShareCars.rows(records).getView(0, null, records);
        assertEquals("通过尊享服务解锁成功", ((TextView) row.findViewById(R.id.tv_car_record_contents)).getText().toString());
    }

    @Test
    public void aCommandThatCannotReachTheServerFailsAtOnce() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        View lv = child(home, LockFragment.class).getView();
        // With the server stopped, the send fails and the status turns to 1 with no poll involved.
        AppHost.server().stop();
        lv.findViewById(R.id.lnl_unlock).performClick();
        enterPin(SignedInCar.PIN);
        AppHost.waitFor("the failed command", () -> AppCache.getInstance().getControlStatusBean().getStatus() == 1);
    }

    @Test
    public void wrongPinShowsTheErrorDialogAndFiveLockThePassword() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        View lv = child(home, LockFragment.class).getView();

        lv.findViewById(R.id.lnl_hornflashinglights).performClick();
        enterPin("654321");
        AppHost.waitFor("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof HintScypwdErroDialog);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("安防密码错误，您还可以尝试4次", ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
        // The wrong PIN is caught before the command is sent: the status stays -1 and nothing is
        // queued for VIN.
        assertEquals(-1, AppCache.getInstance().getControlStatusBean().getStatus());
        assertFalse(AppHost.server().state.pendingMessages.containsKey(VIN));

        // "重新输入" (tv_recome) opens the pad again for the same command; four more wrong tries lock it
        for (int i = 2; i <= 5; i++) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_recome).performClick();
            enterPin("654321");
            // n copies the loop counter because the lambda can only capture an effectively final
            // value; tries 2 to 5 must each raise errorCount to n.
            int n = i;
            AppHost.waitFor("error " + n, () -> AppCache.getInstance().getControlStatusBean().getErrorCount() == n
                    && AppCache.getInstance().getControlStatusBean().getStatus() == -1);
        }
        // After the fifth wrong try the dialog shows the last-try string and the cached PIN is no
        // longer valid.
        assertEquals(getString(R.string.common_scy_pwd_error_last),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertFalse(AppCache.getInstance().isScyPwdVaild());
    }

    @Test
    public void engineStartKeepsThePinForItsValidTimeAndStopUsesIt() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        // the owner's setting: the PIN stays valid 5 minutes
        new VehicleSettingMgr(RuntimeEnvironment.getApplication()).updateVehicleSettingScyPwdVaildTime("5");
        // Reloads the vehicle settings into AppCache after the 5-minute value has been written to
        // the table.
        AppCache.getInstance().UpdateVehicleSetting(RuntimeEnvironment.getApplication());
        TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        // Tab 3 holds the engine page; its fragment and view may not exist right after select, so
        // both are waited for.
        tabs.getTabAt(3).select();
        AppHost.waitFor("the engine tab", () -> child(home, EngineFragment.class) != null && child(home, EngineFragment.class).getView() != null);
        View ev = child(home, EngineFragment.class).getView();
        assertEquals("已关闭", ((TextView) ev.findViewById(R.id.tv_close_engine)).getText().toString());

        ev.findViewById(R.id.engine_open_area).performClick();
        enterPin(SignedInCar.PIN);
        awaitCommand("the start's transaction");
        poll();
        AppHost.waitFor("已开启", () -> "已开启".equals(((TextView) ev.findViewById(R.id.tv_open_engine)).getText().toString()));
        // A successful start leaves the PIN cached as valid, which is what lets the stop below
        // skip the pad.
        assertTrue(AppCache.getInstance().isScyPwdVaild());

        // within the valid time the stop goes out without the pad
        AppCache.getInstance().setControlStatus(-1);
        // The status is put back to -1 by hand before the stop, and the latest popup is kept so
        // the test can show the stop did not bring the pad back.
        PopupWindow pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ev.findViewById(R.id.engine_close_area).performClick();
        assertFalse(pad.isShowing());
        awaitCommand("the stop's transaction");
        // The stop was sent without a PIN entry, and the server has already set engSts to "0".
        assertEquals("0", AppHost.server().state.vehicleStatus.get(VIN).getJSONObject("carStatus").getString("engSts"));
        // its result in before the clock runs on (a result that came after the expiry would cache the PIN again)
        poll();
        // Both conditions must hold: nothing is left queued for VIN and the app's status is 0.
        AppHost.waitFor("the stop's result", () -> !AppHost.server().state.pendingMessages.containsKey(VIN)
                && AppCache.getInstance().getControlStatusBean().getStatus() == 0);

        // the service's tick counts seconds: after 5 minutes the cached PIN is gone
        tick(0);    // a tick the clock already made due runs before the counter is set
        // 298 seconds are counted already: one tick makes 299, still inside 300 seconds; two more
        // make 301, past the limit, so the PIN expires.
        AppCache.getInstance().setmScyPwdStart(5 * 60 - 2);
        tick(1);
        assertTrue(AppCache.getInstance().isScyPwdVaild());
        tick(2);
        AppHost.waitFor("the PIN to expire", () -> !AppCache.getInstance().isScyPwdVaild());
    }

    @Test
    public void airConditioningSettingsThenTheCommand() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        MainActivity main = (MainActivity) home.getActivity();
        TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        // Tab 2 holds the air-conditioning page, waited for in the same way as the engine tab.
        tabs.getTabAt(2).select();
        AppHost.waitFor("the air tab", () -> child(home, AirConditionFragment.class) != null && child(home, AirConditionFragment.class).getView() != null);
        View av = child(home, AirConditionFragment.class).getView();
        assertEquals("开空调", ((TextView) av.findViewById(R.id.ac_txt)).getText().toString());
        av.findViewById(R.id.control_air_condition_btn).performClick();

        // The air button starts the setting screen for a result; the request intent is kept so the
        // result can be handed back later.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        AirConditionSettingActivity setting = AppHost.next(main, AirConditionSettingActivity.class).get();
        for (int i = 0; i < 6; i++) {
            setting.findViewById(R.id.temperature_add_btn).performClick();   // 17 .. 22
        }
        for (int i = 0; i < 10; i++) {
            setting.findViewById(R.id.time_add_btn).performClick();          // 1 .. 10
        }
        setting.findViewById(R.id.control_switch).performClick();
        enterPin(SignedInCar.PIN);
        AppHost.waitFor("the settings' answer", () -> "设置空调参数成功".equals(ShadowToast.getTextOfLatestToast()));
        // Half a second on the main clock lets the setting screen finish after its success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(setting.isFinishing());
        JSONObject air = AppHost.server().state.vehicleStatus.get(VIN);
        // Saving the settings leaves cdngoff at "0"; only the command sent once the result comes
        // back turns it to "1".
        assertEquals("0", air.getJSONObject("carStatus").getString("cdngoff"));

        // The setting screen's result is handed back to MainActivity by hand, and the air command
        // is sent from that result.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        awaitCommand("the air command");
        assertEquals("1", air.getJSONObject("carStatus").getString("cdngoff"));
        poll();
        AppHost.waitFor("the result", () -> AppCache.getInstance().getControlStatusBean().getStatus() == 0);
        assertEquals(6, AppCache.getInstance().getControlStatusBean().getCmdCode());
        AppHost.waitFor("已开空调", () -> "已开空调".equals(((TextView) av.findViewById(R.id.ac_txt)).getText().toString()));
    }

    @Test
    public void theServicePollsEvery12sWhileACommandIsPending() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        View lv = child(home, LockFragment.class).getView();
        lv.findViewById(R.id.lnl_unlock).performClick();
        enterPin(SignedInCar.PIN);
        awaitCommand("the command's transaction");
        // The message id is read while the message is still queued, so it can be looked up in the
        // message table after the poll.
        String messageId = AppHost.server().state.pendingMessages.get(VIN).get(0).getString("messageId");
        // the PollingHandler's own tick, in the foreground: GW.M.GET_MESSAGE_LIST after 12 ticks
        tick(13);
        // poll() is not called here; the result can only come from the service's own timer, run by
        // tick(13).
        AppHost.waitFor("the polled result", () -> AppCache.getInstance().getControlStatusBean().getStatus() == 0);
        AppHost.waitFor("the unlocked car", () -> lv.findViewById(R.id.lnl_unlock).isSelected());
        // the result was stored as a vehicle message
        assertTrue(new MessageTableMgr(RuntimeEnvironment.getApplication()).findMessage(messageId));
    }

    /**
     * Resolves a string resource through the application, which the static helpers and assertions
     * can reach without an activity.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
