/*
 * Tests the rear-defrost and engine run-time setting screens, the vehicle condition tab and the
 * vehicle message page against AppHost's server, whose state the tests edit before a refresh or a
 * poll. The setting screens are opened by their ARouter routes and picked up with AppHost.next.
 * The helpers signedInHome, child, enterPin and poll come from VehicleControlTest. refresh()
 * drives the refresh button, its confirm dialog and the message poll, so the screen shows the
 * edited state.
 */
package com.bravobex.truck.business.drive;

import static com.bravobex.truck.business.drive.VehicleControlTest.VIN;
import static com.bravobex.truck.business.drive.VehicleControlTest.VIN2;
import static com.bravobex.truck.business.drive.VehicleControlTest.child;
import static com.bravobex.truck.business.drive.VehicleControlTest.enterPin;
import static com.bravobex.truck.business.drive.VehicleControlTest.poll;
import static com.bravobex.truck.business.drive.VehicleControlTest.signedInHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;
import com.bravobex.truck.business.drive.view.condition.VehicleConditionFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.DefrostSettingActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.EngineSettingActivity;
import com.bravobex.truck.business.drive.view.message.VehicleMessageFragment;
import com.bravobex.truck.business.drive.view.map.CarOwner;
import com.bravobex.truck.business.mine.message.MessageActivity;
import com.bravobex.truck.database.message.MessageTableMgr;
import com.bravobex.truck.database.vehicle.VehicleSettingMgr;
import com.bravobex.truck.business.drive.view.widget.EngineSettingBar;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.AppHost;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Rear defrost settings, engine run-time setting, the vehicle condition tab; and the fragment
 * that is not injected (VehicleMessageFragment) building its view model.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VehicleSettingsTest {

    /**
     * The text colour that the tyre assertions treat as an alarm; a normal tyre field must not
     * have it.
     */
    static final int ALARM = Color.rgb(255, 0, 89);

    /**
     * Casts the found view to TextView, so the id must name a TextView; an id missing from root
     * throws a NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static DefrostSettingActivity openDefrost(MainActivity main, boolean open) {
        // nothing in the app starts it (the air tab's button only toasts): its ARouter route, with the extra it reads
        ARouter.getInstance().build("/vehicle/defrost/setting").withBoolean(DefrostSettingActivity.OPEN_DEFROST_STATUS_EXTRA, open).navigation();
        // AppHost.next gives the controller of the activity started from main; get() returns the
        // started screen.
        return AppHost.next(main, DefrostSettingActivity.class).get();
    }

    static EngineSettingActivity openEngineSetting(MainActivity main) {
        // only the never-shown VehicleOpenAirOrEngineDialog links to it: its ARouter route
        ARouter.getInstance().build("/vehicle/engine/setting").navigation();
        return AppHost.next(main, EngineSettingActivity.class).get();
    }

    /**
     * Reads the bar's private mSweepAnglePer by reflection. Any reflective failure is rethrown
     * unchecked, so a waitFor lambda fails at once. The tests expect 6 degrees per minute: 15 min
     * → 90f, 20 → 120f, 30 → 180f.
     */
    static float sweep(EngineSettingBar bar) {
        try {
            java.lang.reflect.Field f = EngineSettingBar.class.getDeclaredField("mSweepAnglePer");
            f.setAccessible(true);
            return f.getFloat(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void rearDefrostSettingSavesTheTimeAndTheOpenScreenReadsItBack() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        MainActivity main = (MainActivity) home.getActivity();
        ((TabLayout) home.getView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        AppHost.waitFor("the air tab", () -> child(home, AirConditionFragment.class) != null && child(home, AirConditionFragment.class).getView() != null);
        // The air tab's defrost button only toasts; the assertion after the toast proves that no
        // activity was started.
        child(home, AirConditionFragment.class).getView().findViewById(R.id.control_behind_defrost_btn).performClick();
        assertEquals("后台开发中，敬请期待。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        DefrostSettingActivity closed = openDefrost(main, false);
        assertEquals("开启后除霜", text(closed.getWindow().getDecorView(), R.id.title));
        // The time starts empty and each add raises it by one, so three taps show "3".
        for (int i = 0; i < 3; i++) {
            closed.findViewById(R.id.time_add_btn).performClick();
        }
        assertEquals("3", text(closed.getWindow().getDecorView(), R.id.time_txt));
        closed.findViewById(R.id.control_switch).performClick();
        // The switch on the closed screen asks for the PIN; the correct PIN lets the settings
        // request go out.
        enterPin(SignedInCar.PIN);
        AppHost.waitFor("the settings' answer", () -> "设置除霜参数成功".equals(ShadowToast.getTextOfLatestToast()));
        // Gives the main looper 500 ms, so the screen's finish after the success toast has run
        // before it is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(closed).getResultCode());
        Intent result = shadowOf(closed).getResultIntent();
        assertTrue(result.getBooleanExtra(DefrostSettingActivity.WILL_OPEN_DEFROST_STATUS_RESULT_EXTRA, false));
        // Flag 0 marks the PIN path (the fingerprint path gives 1 below); the default -1 would
        // expose a missing extra.
        assertEquals(0, result.getIntExtra(DefrostSettingActivity.DF_PWD_FLAG_RESULT_EXTRA, -1));

        // the open screen reads the run time back (GW.M.GET_REAR_DEFROST) and its switch asks to close
        DefrostSettingActivity open = openDefrost(main, true);
        assertEquals("关闭后除霜", text(open.getWindow().getDecorView(), R.id.title));
        // On the open screen the time can't be adjusted; it only shows the value read back from
        // the server.
        assertEquals(View.GONE, open.findViewById(R.id.adjust_btn_group).getVisibility());
        AppHost.waitFor("the saved run time", () -> "3".equals(text(open.getWindow().getDecorView(), R.id.time_txt)));
        open.findViewById(R.id.control_switch).performClick();
        // Closing needs no PIN: the switch finishes the screen at once. The default true makes a
        // missing extra fail the check.
        assertTrue(open.isFinishing());
        assertFalse(shadowOf(open).getResultIntent().getBooleanExtra(DefrostSettingActivity.WILL_OPEN_DEFROST_STATUS_RESULT_EXTRA, true));
    }

    @Test
    public void rearDefrostNeedsATimeAndReportsAWrongPin() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        DefrostSettingActivity closed = openDefrost((MainActivity) home.getActivity(), false);
        View root = closed.getWindow().getDecorView();
        // 1 - 1 is below the range: the placeholder again, and no time means no request
        closed.findViewById(R.id.time_add_btn).performClick();
        // Add then reduce goes 0 → 1 → 0, which is below the range, so the placeholder "--"
        // returns.
        closed.findViewById(R.id.time_reduce_btn).performClick();
        assertEquals("--", text(root, R.id.time_txt));
        closed.findViewById(R.id.control_switch).performClick();
        assertEquals("设置参数为空", ShadowToast.getTextOfLatestToast());
        // No popup window means the PIN pad never opened, because the empty time stopped the
        // request first.
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // the server's errorCount (a string here) gives the tries left
        closed.findViewById(R.id.time_add_btn).performClick();
        closed.findViewById(R.id.control_switch).performClick();
        // The server rejects this PIN and answers with the tries left (4); the screen stays open
        // for another try.
        enterPin("654321");
        AppHost.waitFor("the error", () -> "安防密码错误，您还可以尝试4次".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(closed.isFinishing());

        // with fingerprint control on, the finger's signature goes as flag 1 and sets it
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        finger.setHasEnrolledFingerprints(true);
        new VehicleSettingMgr(app).updateVehicleSettingFPControl(true);
        AppCache.getInstance().UpdateVehicleSetting(app);
        closed.findViewById(R.id.control_switch).performClick();
        // A successful authentication takes the place of the PIN pad and sends the request with
        // flag 1.
        finger.authenticationSucceeds();
        AppHost.waitFor("the settings' answer", () -> "设置除霜参数成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, shadowOf(closed).getResultIntent().getIntExtra(DefrostSettingActivity.DF_PWD_FLAG_RESULT_EXTRA, -1));
    }

    @Test
    public void engineRunTimeIsSavedAndShownAgainOnTheBar() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        MainActivity main = (MainActivity) home.getActivity();
        EngineSettingActivity setting = openEngineSetting(main);
        View root = setting.getWindow().getDecorView();
        EngineSettingBar bar = setting.findViewById(R.id.engine_setting_bar);
        // The screen starts from the server's 15 minutes: 15 × 6 = 90 degrees on the bar.
        AppHost.waitFor("the server's run time", () -> sweep(bar) == 90f);   // 15 of 30 minutes
        assertEquals("15", text(root, R.id.tv_time));
        // Five taps give 15 + 5 = 20 minutes, and 20 × 6 = 120 degrees.
        for (int i = 0; i < 5; i++) {
            setting.findViewById(R.id.ib_more).performClick();
        }
        assertEquals("20", text(root, R.id.tv_time));
        assertEquals(120f, sweep(bar), 0.01f);
        setting.findViewById(R.id.btn_submit).performClick();
        // Submitting asks for the PIN before the new run time is sent.
        enterPin(SignedInCar.PIN);
        AppHost.waitFor("the answer", () -> "设置引擎参数成功".equals(ShadowToast.getTextOfLatestToast()));

        // opened again: GW.M.GET_ENGINE_STS answers the saved 20 minutes, on the text and the bar
        EngineSettingActivity again = openEngineSetting(main);
        EngineSettingBar bar2 = again.findViewById(R.id.engine_setting_bar);
        AppHost.waitFor("the saved run time", () -> sweep(bar2) == 120f);
        assertEquals("20", text(again.getWindow().getDecorView(), R.id.tv_time));
    }

    @Test
    public void engineRunTimeStaysWithin1To30Minutes() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        EngineSettingActivity setting = openEngineSetting((MainActivity) home.getActivity());
        View root = setting.getWindow().getDecorView();
        EngineSettingBar bar = setting.findViewById(R.id.engine_setting_bar);
        AppHost.waitFor("the server's run time", () -> sweep(bar) == 90f);
        // Twenty taps down from 15 would give -5, but the value stops at 1 (3 degrees).
        for (int i = 0; i < 20; i++) {
            setting.findViewById(R.id.ib_less).performClick();
        }
        assertEquals("1", text(root, R.id.tv_time));
        assertEquals(3f, sweep(bar), 0.01f);    // one minute is drawn on a 60-minute scale
        // Forty taps up from 1 would give 41, but the value stops at 30: 30 × 6 = 180 degrees.
        for (int i = 0; i < 40; i++) {
            setting.findViewById(R.id.ib_more).performClick();
        }
        assertEquals("30", text(root, R.id.tv_time));
        assertEquals(180f, sweep(bar), 0.01f);
    }

    @Test
    public void conditionTabShowsTheCarAndTheTyreAlarmsAfterARefresh() {
        VehicleMainFragment home = signedInHome(VIN, "京A17017");
        // The condition tab is the pager's default page, so it exists without selecting a tab.
        VehicleConditionFragment condition = child(home, VehicleConditionFragment.class);
        assertNotNull(condition);
        View cv = condition.getView();
        AppHost.waitFor("the mileage", () -> "12345".equals(text(cv, R.id.tv_mileage)));
        assertEquals("480", text(cv, R.id.tv_endurance_mileage));
        assertEquals("60", text(cv, R.id.tv_fuel_level));
        // The location line shows the coordinates as text, six decimals each.
        AppHost.waitFor("the address", () -> "39.908000, 116.397000".equals(text(cv, R.id.tv_location)));
        assertEquals(View.VISIBLE, cv.findViewById(R.id.vehicle_status_page).getVisibility());

        // Tapping the tyre area swaps the status page for the tyre page.
        cv.findViewById(R.id.vehicle_tire_area).performClick();
        assertEquals(View.VISIBLE, cv.findViewById(R.id.vehicle_tire_page).getVisibility());
        assertEquals(View.GONE, cv.findViewById(R.id.vehicle_status_page).getVisibility());
        assertEquals("2.5", text(cv, R.id.tv_fl_tire_pressure));
        assertEquals(View.GONE, cv.findViewById(R.id.iv_fl_tire).getVisibility());

        // the car now reports a low front-left tyre and a hot rear-right one: the user refreshes
        JSONObject car = AppHost.server().state.vehicleStatus.get(VIN).getJSONObject("carStatus");
        // The drv fields drive the front-left (fl) views. A state of "1" marks an alarm for its
        // value.
        car.put("drvTirePress", "1.6");
        car.put("drvTirePressState", "1");
        car.put("rrTireTemp", "85");
        car.put("rrTireTempState", "1");
        car.put("remainFuel", "35");
        refresh(home);
        // The alarm icon appearing shows that the refreshed status reached the screen.
        AppHost.waitFor("the alarm", () -> cv.findViewById(R.id.iv_fl_tire).getVisibility() == View.VISIBLE);
        assertEquals("1.6", text(cv, R.id.tv_fl_tire_pressure));
        assertEquals(ALARM, ((TextView) cv.findViewById(R.id.tv_fl_tire_pressure)).getCurrentTextColor());
        assertEquals(ALARM, ((TextView) cv.findViewById(R.id.tv_rr_tire_temp)).getCurrentTextColor());
        // The untouched front-right pressure keeps its normal colour.
        assertTrue(ALARM != ((TextView) cv.findViewById(R.id.tv_fr_tire_pressure)).getCurrentTextColor());
        // The rear-right temperature alarm colours its text but does not show the rear-right icon.
        assertEquals(View.GONE, cv.findViewById(R.id.iv_rr_tire).getVisibility());
        assertEquals("35", text(cv, R.id.tv_fuel_level));

        // The tip dialog has only the right button; tapping it dismisses the dialog.
        cv.findViewById(R.id.iv_press_tip).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("胎压说明", text(tip.getWindow().getDecorView(), R.id.tv_dialog_common_title));
        assertEquals("知道了", text(tip.getWindow().getDecorView(), R.id.tv_dialog_common_right));
        assertEquals(View.GONE, tip.findViewById(R.id.rll_dialog_common_left).getVisibility());
        tip.findViewById(R.id.rll_dialog_common_right).performClick();
        assertFalse(tip.isShowing());
    }

    @Test
    public void withTheEngineOffTheLastPressuresOfThatCarAreShown() {
        // Two cars are signed in, so the second test part can switch between them.
        VehicleMainFragment home = signedInHome(VIN, "京A17017", VIN2, "京B18018");
        View cv = child(home, VehicleConditionFragment.class).getView();
        AppHost.waitFor("the pressures", () -> "2.5".equals(text(cv, R.id.tv_rr_tire_pressure)));

        // engine off: the car sends "--" for every pressure; the pressures last read for this car stay on screen
        JSONObject car = AppHost.server().state.vehicleStatus.get(VIN).getJSONObject("carStatus");
        // The JSON round trip makes an independent copy, so changes to "other" leave the first
        // car's status alone.
        JSONObject other = JSON.parseObject(AppHost.server().state.vehicleStatus.get(VIN).toJSONString());
        // The keys are the four tyre prefixes plus "TirePress", e.g. "drvTirePress".
        for (String t : new String[]{"drv", "pass", "rl", "rr"}) {
            car.put(t + "TirePress", "--");
            other.getJSONObject("carStatus").put(t + "TirePress", "--");
        }
        // The new mileage shows when the refresh has landed, since the pressures are expected not
        // to change.
        car.put("vehTotDistance", "12400");
        refresh(home);
        AppHost.waitFor("the new mileage", () -> "12400".equals(text(cv, R.id.tv_mileage)));
        assertEquals("2.5", text(cv, R.id.tv_fl_tire_pressure));
        assertEquals("2.5", text(cv, R.id.tv_rr_tire_pressure));

        // another car, never read with the engine on: no pressures to show
        other.getJSONObject("carStatus").put("vehTotDistance", "777");
        AppHost.server().state.vehicleStatus.put(VIN2, other);
        home.getView().findViewById(R.id.rll_vehicle_select).performClick();
        ListView list = home.getView().findViewById(R.id.car_number_list);
        // The picker's order is not fixed, so the position of the second plate is looked up; this
        // assumes exactly two entries.
        int pos = "京B18018".equals(list.getItemAtPosition(0)) ? 0 : 1;
        // A view from the adapter is passed in, because performItemClick needs a row view to
        // report the click.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        AppHost.waitFor("the other car", () -> "777".equals(text(cv, R.id.tv_mileage)));
        assertEquals("--", text(cv, R.id.tv_fl_tire_pressure));
    }

    @Test
    public void messageCentreFragmentBuildsItsViewModelAndListsThePolledMessage() {
        AppHost.start();
        CarOwner.signIn();      // the mine tab needs the account's full profile (Accounts)
        MainActivity main = CarOwner.carTab();
        // true makes the fastjson object keep insertion order.
        JSONObject data = new JSONObject(true);
        data.put("vin", CarOwner.VIN);
        data.put("maintainTime", 1765800000000L);
        data.put("maintainMileage", 5000);
        data.put("description", "首保");
        JSONObject m = new JSONObject(true);
        m.put("messageId", "M17");
        // The type string "18" matches the table query by type 18 below.
        m.put("messageType", "18");
        m.put("messageData", data);
        // The message list is a mutable ArrayList copy of the immutable List.of.
        AppHost.server().state.pendingMessages.put(CarOwner.VIN, new java.util.ArrayList<>(java.util.List.of(m)));
        poll();
        MessageTableMgr table = new MessageTableMgr(main);
        AppHost.waitFor("the polled message", () -> table.getMessageListByType(18).size() == 1);

        // VehicleMessageFragment: page 2 (车联消息) of the mine tab's message centre, for a T-service car
        long t = System.currentTimeMillis();
        // Waits on the wall clock, so the mine-tab tap comes at least 500 ms after t and the bell
        // tap at least 1000 ms after it.
        AppHost.waitFor("a pause between taps", () -> System.currentTimeMillis() - t > 500);
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("a pause between taps", () -> System.currentTimeMillis() - t > 1000);
        // The bell is whichever of the two icons is visible; both open the message centre.
        View bell = main.findViewById(R.id.iv_message).getVisibility() == View.VISIBLE
                ? main.findViewById(R.id.iv_message) : main.findViewById(R.id.iv_nomessage);
        bell.performClick();
        MessageActivity centre = AppHost.next(main, MessageActivity.class).get();
        ((androidx.viewpager.widget.ViewPager) centre.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppHost.waitFor("the vehicle messages", () -> {
            for (androidx.fragment.app.Fragment f : centre.getSupportFragmentManager().getFragments()) {
                if (f instanceof VehicleMessageFragment && f.getView() != null) {
                    // Exactly one row means the single polled message is listed.
                    return ((androidx.recyclerview.widget.RecyclerView) f.getView().findViewById(R.id.recycler_view)).getChildCount() == 1;
                }
            }
            return false;
        });
    }

    /** The user's refresh: tv_refresh_vehicle, confirm, and the result by the message poll. */
    static void refresh(VehicleMainFragment home) {
        // Clears the last transaction id, so the wait below sees only the id of this refresh.
        AppCache.getInstance().setRefreshVehicleTransactionId(null);
        home.getView().findViewById(R.id.tv_refresh_vehicle).performClick();
        // The refresh first asks for confirmation; tv_ok sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppHost.waitFor("the refresh's transaction", () -> AppCache.getInstance().getRefreshVehicleTransactionId() != null);
        // The refresh result arrives by the message poll, and the button text then changes.
        poll();
        AppHost.waitFor("已刷新", () -> "已刷新".equals(text(home.getView(), R.id.tv_refresh_vehicle)));
    }
}
