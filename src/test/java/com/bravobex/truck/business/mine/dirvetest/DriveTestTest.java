/*
 * Books test drives through DriveTestReservationActivity against the car models, stores, cities,
 * SMS codes and bookings that Wuyou keeps on AppHost.server(). setUp fills that data and a mock
 * GPS fix in Shunyi, and tearDown removes the mock. Helpers move between screens the way the app
 * does: click taps and then idles the main looper, openStores and openCities wait for each
 * picker's list, and returnResult feeds a finished picker's result into the screen that started
 * it, which Robolectric doesn't deliver by itself. The tests check toasts, fields, the pickers'
 * lists and the booking Wuyou records.
 */
package com.bravobex.truck.business.mine.dirvetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.bravobex.truck.R;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.dirvetest.view.DriveTestCityPickerActivity;
import com.bravobex.truck.business.mine.dirvetest.view.DriveTestReservationActivity;
import com.bravobex.truck.business.mine.dirvetest.view.ReservationStationDriveTestActivity;
import com.bravobex.truck.dialog.CarReservationDriveDialog;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;
import com.yinglan.scrolllayout.ScrollLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.Wuyou;

/**
 * The test drive: from the vehicle tab's drive_truck, choose a car model, get the SMS code, pick
 * a store by distance (or change the city first), and submit.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DriveTestTest {

    /**
     * Taken again in each setUp from AppHost.server() after AppHost.start.
     */
    private Wuyou wuyou;

    @Before
    public void setUp() {
        AppHost.start();
        wuyou = Wuyou.of(AppHost.server());
        wuyou.carModels.add("欧曼EST");
        wuyou.carModels.add("欧曼GTL");
        // The phone is in Shunyi, next to store B1; the map's default point (central Beijing) is next to B2.
        wuyou.addStore("B1", "北京顺义店", "北京市", "北京", 40.13, 116.65, "欧曼EST");
        // Distances in degrees: the phone at 40.12, 116.64 is 0.01 off B1 in each axis but 0.21
        // and 0.23 off B2, so B1 sorts first; T1 lies in another city and stays out of the Beijing
        // list, which therefore holds two stores.
        wuyou.addStore("B2", "北京东城店", "北京市", "北京", 39.91, 116.41, "欧曼EST");
        wuyou.addStore("T1", "天津店", "天津市", "天津", 39.12, 117.20, "欧曼EST");
        wuyou.allCities.add("北京市");
        wuyou.allCities.add("天津市");
        // Shanghai is listed but has no store, which lets the city test check that only cities
        // with a store are offered.
        wuyou.allCities.add("上海市");
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(40.12);
        here.setLongitude(116.64);
        here.setCity("北京市");
        here.setProvince("北京");
        // Installed before each test's launch so the location the app asks for is this point;
        // tearDown removes it.
        here.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        AMapLocationClient.setMockLocation(here);
    }

    @After
    public void tearDown() {
        AMapLocationClient.setMockLocation(null);
    }

    /**
     * Opens the form the way a user does, tab first, then the drive_truck button; the button
     * exists only after the tab is shown, hence the wait.
     */
    private DriveTestReservationActivity openFromVehicleTab() {
        MainActivity main = AppHost.launch();
        click(main.findViewById(R.id.ll_tab_car));
        AppHost.waitFor("the vehicle tab", () -> main.findViewById(R.id.drive_truck) != null);
        click(main.findViewById(R.id.drive_truck));
        return AppHost.next(main, DriveTestReservationActivity.class).get();
    }

    /**
     * Opens the model sheet, lays its list out at 1080 px wide and up to 1920 px tall so the rows
     * exist as children, then clicks every row whose text equals the model.
     */
    private static void chooseCarModel(DriveTestReservationActivity form, String model) {
        click(form.findViewById(R.id.tv_car_type));
        AppHost.waitFor("the car model sheet", () -> ShadowDialog.getLatestDialog() instanceof CarReservationDriveDialog
                && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rlv = ShadowDialog.getLatestDialog().findViewById(R.id.rlv);
        rlv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rlv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rlv.getChildCount(); i++) {
            TextView row = rlv.getChildAt(i).findViewById(R.id.tv_car_type);
            if (model.equals(row.getText().toString())) {
                row.performClick();
            }
        }
    }

    /** Opens the store picker from the form; returns it once its list is shown. */
    private static ReservationStationDriveTestActivity openStores(DriveTestReservationActivity form) {
        click(form.findViewById(R.id.tv_Reservation_Station));
        ReservationStationDriveTestActivity stores = AppHost.next(form, ReservationStationDriveTestActivity.class).get();
        ListView list = stores.findViewById(R.id.lv_reservation_serviceprovider);
        // Waits for the adapter because the tests read rows straight from it.
        AppHost.waitFor("the store list", () -> list.getAdapter() != null);
        return stores;
    }

    /**
     * Builds the row for the position through the adapter with no recycled view and taps its root;
     * this works only because the click handler sits on the row itself, and the row never needs to
     * be on screen.
     */
    private static void pick(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        click(row.findViewById(R.id.lly_reservation_station_root));
    }

    /** A tap, then the main looper runs (ButterKnife's debouncing takes one tap per looper turn). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the finished picker's result to the screen that started it (the picker's intent is the request). */
    static void returnResult(Activity from, Activity to) {
        // The picker must have finished itself, or there is no result to hand back.
        assertTrue(from.isFinishing());
        // receiveResult calls the target's onActivityResult with the picker's request intent,
        // result code and result intent.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void aVisitorBooksATestDriveAtTheNearestStoreWithTheSmsCode() {
        DriveTestReservationActivity form = openFromVehicleTab();

        // 1. car model
        chooseCarModel(form, "欧曼EST");
        assertEquals("欧曼EST", ((TextView) form.findViewById(R.id.tv_car_type)).getText().toString());

        // 2. SMS code with its countdown
        ((EditText) form.findViewById(R.id.ed_user_name)).setText("张三");
        ((EditText) form.findViewById(R.id.ed_phone)).setText("13912345678");
        // Nothing in this test signs in, so the code row shows for the typed phone.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rll_code).getVisibility());
        TextView send = form.findViewById(R.id.tv_send_code_time);
        send.performClick();
        // Sending disables the button while the countdown runs, so a disabled button marks the
        // send as done.
        AppHost.waitFor("the code to be sent", () -> !send.isEnabled());
        // Wuyou keeps the code it sent under the phone number; the test types it back in below.
        assertNotNull(wuyou.driveCodes.get("13912345678"));
        assertTrue(send.getText().toString().startsWith("剩下"));
        // Advances the main looper's clock 61 s, past the countdown, after which the button shows
        // the resend text and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());
        ((EditText) form.findViewById(R.id.ed_code)).setText(wuyou.driveCodes.get("13912345678"));

        // 3. store by distance: the located city's stores, nearest first, one marker each
        ReservationStationDriveTestActivity stores = openStores(form);
        ListView list = stores.findViewById(R.id.lv_reservation_serviceprovider);
        // Two, not three: only the located city's stores, B1 and B2, as worked out in setUp.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("北京顺义店", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_reservation_station_item_name)).getText().toString());
        List<Marker> markers = ((MapView) stores.findViewById(R.id.map_reservation_serviceprovider)).getMap().getMapScreenMarkers();
        assertEquals(2, markers.size());
        // the sheet swiped fully away: the bottom bar comes back and reopens it
        ScrollLayout sheet = stores.findViewById(R.id.scroll_down_layout);
        // Each pair is an action and a y position at x 500: down at 100, then a drag to 300 and on
        // to 5000, far past the screen, so the sheet is pulled all the way down.
        int[][] drag = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 5000}, {MotionEvent.ACTION_UP, 5000}};
        for (int[] e : drag) {
            sheet.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 500, e[1], 0));
        }
        AppHost.waitFor("the bottom bar", () -> stores.findViewById(R.id.rll_bottom).getVisibility() == View.VISIBLE);
        click(stores.findViewById(R.id.rll_bottom));
        // Tapping the bar brings the sheet back and hides the bar again.
        assertEquals(View.GONE, stores.findViewById(R.id.rll_bottom).getVisibility());
        pick(list, 0);
        returnResult(stores, form);
        assertEquals("北京顺义店", ((TextView) form.findViewById(R.id.tv_Reservation_Station)).getText().toString());

        // 5. submit
        click(form.findViewById(R.id.tv_ok));
        AppHost.waitFor("the form to close", form::isFinishing);
        // Exactly one booking reached the server; its fields are what the form sent.
        assertEquals(1, wuyou.testDrives.size());
        JSONObject sent = wuyou.testDrives.get(0);
        assertEquals("B1", sent.getString("storeId"));
        assertEquals("欧曼EST", sent.getString("carTypeName"));
        // The sex radio was never touched, so this is the form's preselected value.
        assertEquals("先生", sent.getString("userSex"));
        assertEquals("13912345678", sent.getString("userMobile"));
        assertEquals("预约成功，稍后门店将与您联系", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Lays the list out 20000 px tall so every city row becomes a child, then returns the first
     * text view in a row whose text equals name, or null; null is how the test shows that a city
     * is absent.
     */
    private static TextView cityRow(RecyclerView rv, String name) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = find(rv.getChildAt(i), name);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static TextView find(View v, String text) {
        // Matches the whole text, so a row whose longer name contains this one is not a match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        // Nested RecyclerViews are skipped, so only text in the row's own views counts.
        if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * The title's right-hand text shows the current city and opens the city picker; the wait is
     * for the adapter because cityRow lays the list out from it.
     */
    private static DriveTestCityPickerActivity openCities(ReservationStationDriveTestActivity stores) {
        click(stores.findViewById(R.id.tv_title_reservation_serviceprovider_right));
        DriveTestCityPickerActivity picker = AppHost.next(stores, DriveTestCityPickerActivity.class).get();
        RecyclerView rv = picker.findViewById(R.id.cp_city_recyclerview);
        AppHost.waitFor("the city list", () -> rv.getAdapter() != null);
        return picker;
    }

    @Test
    public void changingTheCityListsOnlyCitiesWithAStoreThenThatCitysStores() {
        MainActivity main = AppHost.launch();
        // As VehicleMainFragment.launchDriveH5 opens it.
        DriveTestReservationActivity form = org.robolectric.Robolectric.buildActivity(DriveTestReservationActivity.class,
                new Intent(main, DriveTestReservationActivity.class)).setup().get();
        chooseCarModel(form, "欧曼EST");
        ReservationStationDriveTestActivity stores = openStores(form);
        assertEquals("北京市", ((TextView) stores.findViewById(R.id.tv_title_reservation_serviceprovider_right)).getText().toString());

        DriveTestCityPickerActivity picker = openCities(stores);
        RecyclerView rv = picker.findViewById(R.id.cp_city_recyclerview);
        assertNotNull(cityRow(rv, "北京市"));
        assertEquals(null, cityRow(rv, "上海市"));
        // The picker asks for both lists; Shanghai, in the full list but without a store, is left
        // out.
        assertTrue(wuyou.calls.contains("get-not-proxy-car-city-list"));
        assertTrue(wuyou.calls.contains("get-all-city-list"));
        // The city table's version "1" is stored after the first fetch; the last part of the test
        // relies on it.
        assertEquals("1", new PreferenceHelper(picker.getApplicationContext(), "ALL_SHOP_City_Version").getValue("ALL_SHOP_City_Version"));
        cityRow(rv, "天津市").performClick();
        // Choosing Tianjin finishes the picker; its result reloads the store list.
        returnResult(picker, stores);

        ListView list = stores.findViewById(R.id.lv_reservation_serviceprovider);
        AppHost.waitFor("Tianjin's stores", () -> list.getAdapter().getCount() == 1);
        assertEquals("天津店", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_reservation_station_item_name)).getText().toString());
        assertEquals("天津市", ((TextView) stores.findViewById(R.id.tv_title_reservation_serviceprovider_right)).getText().toString());
        pick(list, 0);
        returnResult(stores, form);
        assertEquals("天津店", ((TextView) form.findViewById(R.id.tv_Reservation_Station)).getText().toString());

        // The same city version: the stored city table is used again, the full list isn't fetched twice.
        ReservationStationDriveTestActivity again = openStores(form);
        openCities(again);
        // One call in all proves the second picker took its cities from the stored table with the
        // same version.
        assertEquals(1, wuyou.calls.stream().filter("get-all-city-list"::equals).count());
    }

    @Test
    public void theSignedInPhoneNeedsNoCodeAndEachEmptyFieldStopsTheSubmit() {
        // Registers a car for the phone that then signs in.
        Accounts.car("LVIN00000000000001", "13700000001", null);
        Accounts.signIn("13700000001");
        MainActivity main = AppHost.launch();
        DriveTestReservationActivity form = org.robolectric.Robolectric.buildActivity(DriveTestReservationActivity.class,
                new Intent(main, DriveTestReservationActivity.class)).setup().get();
        EditText phone = form.findViewById(R.id.ed_phone);
        assertEquals("13700000001", phone.getText().toString());
        // The prefilled signed-in phone needs no code, so the code row is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.rll_code).getVisibility());

        click(form.findViewById(R.id.tv_Reservation_Station));
        // The store picker refuses to open before a model is chosen.
        assertEquals("请先选择车型！", ShadowToast.getTextOfLatestToast());
        chooseCarModel(form, "欧曼EST");
        click(form.findViewById(R.id.tv_ok));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_user_name)).setText("李四");
        ((android.widget.RadioButton) form.findViewById(R.id.rb_famale)).setChecked(true);
        // With a name and the female radio set, the next check is the store; the radio also makes
        // the booking send 女士, checked at the end.
        click(form.findViewById(R.id.tv_ok));
        assertEquals("请选择4S店", ShadowToast.getTextOfLatestToast());

        // Another phone needs its code: the row shows, a bad number gets none, a wrong code is refused.
        phone.setText("1390000");
        // Any phone other than the signed-in one brings the code row back.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rll_code).getVisibility());
        click(form.findViewById(R.id.tv_send_code_time));
        // The seven-digit number is refused before any code is sent.
        assertEquals("您的手机号输入有误", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000002");
        click(form.findViewById(R.id.tv_ok));
        // The code check comes before the store check, so the toast names the missing code
        // although no store is set yet.
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        ReservationStationDriveTestActivity stores = openStores(form);
        pick((ListView) stores.findViewById(R.id.lv_reservation_serviceprovider), 0);
        returnResult(stores, form);
        ((EditText) form.findViewById(R.id.ed_code)).setText("000000");
        click(form.findViewById(R.id.tv_ok));
        // The refusal arrives after the submit, so the test waits for its toast; the form must
        // stay open.
        AppHost.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // Back to the signed-in phone: no code needed.
        phone.setText("13700000001");
        // Typing the signed-in phone back hides the code row again.
        assertEquals(View.GONE, form.findViewById(R.id.rll_code).getVisibility());
        click(form.findViewById(R.id.tv_ok));
        AppHost.waitFor("the form to close", form::isFinishing);
        assertEquals("女士", wuyou.testDrives.get(0).getString("userSex"));
        assertEquals("13700000001", wuyou.testDrives.get(0).getString("userMobile"));
        // The signed-in phone sends an empty mobileCode; the 000000 typed earlier is not sent.
        assertEquals("", wuyou.testDrives.get(0).getString("mobileCode"));
    }
}
