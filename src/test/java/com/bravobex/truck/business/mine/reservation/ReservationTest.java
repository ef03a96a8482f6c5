/*
 * Robolectric tests of service reservation, plus the static helpers RecordsTest imports. seed puts
 * a signed-in car owner on the server along with two Beijing dealers, their days and slots, cancel
 * reasons and a three-entry maintenance guide. It also mocks a GPS position near the first dealer.
 * setUp calls it before every test and tearDown removes the mock. The helpers click and idle the
 * main looper, read text, lay out and search RecyclerViews, pass an activity's result back to its
 * caller, pick a type from the popup menu and open the time picker. The tests book a repair from
 * the Mine tab and book maintenance through the recommendation. They also cover the form's field
 * checks and the station city picker.
 */
package com.bravobex.truck.business.mine.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.bravobex.truck.R;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.reservation.view.MaintainRecordActivity;
import com.bravobex.truck.business.mine.reservation.view.ReservationActivity;
import com.bravobex.truck.business.mine.reservation.view.ReservationRecommendationActivity;
import com.bravobex.truck.business.mine.reservation.view.ReservationStationActivity;
import com.bravobex.truck.business.mine.reservation.view.ReservationSuccessActivity;
import com.bravobex.truck.business.mine.reservation.view.TimeToShopActivity;
import com.bravobex.truck.business.service.CityPicker.db.DBManager;
import com.bravobex.truck.business.service.CityPicker.model.City;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Wuyou;

/**
 * Service reservation: the form with the best dealer, the station and time pickers, the type
 * menu, a repair booked from the Mine tab, and maintenance through the recommendation.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReservationTest {

    /**
     * Shared with RecordsTest, whose seeded reservations use the same phone and VIN.
     */
    static final String PHONE = "13600000013";
    static final String VIN = "LFWRES00000000013";

    Wuyou wuyou;

    /** A signed-in owner of a car in Shunyi (Beijing), two stations, and the guide; call before launch. */
    static Wuyou seed() {
        AppHost.start();
        Wuyou w = Wuyou.of(AppHost.server());
        // The car, with the details set below, is what the form's vehicle and plate fields show.
        JSONObject car = Accounts.car(VIN, PHONE, "京A12345");
        car.put("brandName", "欧曼EST");
        car.put("styleName", "6x4牵引车");
        car.put("engineNo", "ISG12");
        car.put("type", "1");
        car.put("selected", "1");
        car.put("ownership", "0");
        car.put("serviceType", "1");
        car.put("tServiceStatus", "2");
        // D1 is next to the phone, D2 next to the map's default point in central Beijing.
        w.addDealer("D1", "顺义站", "北京市", 40.13, 116.65);
        w.addDealer("D2", "东城站", "北京市", 39.91, 116.41);
        // The tests rely on these slots as given. D1's 09:00 on the first day is full, so the best
        // time is 10:00. D2's 09:00 shows 余0, while its 14:00 can be booked.
        w.addDay("D1", "2026-12-20", "-1", "09:00~5~0", "10:00~5~2");
        w.addDay("D1", "2026-12-21", "-1", "09:00~-1~0");
        w.addDay("D2", "2026-12-20", "-1", "09:00~3~0", "14:00~3~1~9折");
        // These reasons fill the cancel dialog that RecordsTest opens.
        w.cancelReasons.addAll(Arrays.asList("行程有变", "时间不合适"));
        // Guide entries are kept in order. 12000 km is expected to get the second entry, 二保.
        // Choosing the third sends maintainNum 2, so entries count from zero.
        w.maintainGuide.add(guide("首保", 5000, "机油", "机滤"));
        w.maintainGuide.add(guide("二保", 20000, "刹车", "空滤"));
        w.maintainGuide.add(guide("三保", 40000, "轮胎", "变速箱油"));
        // The mocked position is about 1.4 km from D1, so D1 is the nearest dealer.
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(40.12);
        here.setLongitude(116.64);
        here.setCity("北京市");
        here.setProvince("北京");
        here.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        AMapLocationClient.setMockLocation(here);
        // Sign-in comes after the car, dealers and position are in place.
        Accounts.signIn(PHONE);
        return w;
    }

    /**
     * Builds one guide entry with a single check item and a single replacement item; the mileage
     * is stored as a string.
     */
    static JSONObject guide(String name, int mile, String check, String change) {
        JSONObject g = new JSONObject(true);
        g.put("name", name);
        g.put("mile", String.valueOf(mile));
        g.put("checkItemsList", Arrays.asList(check));
        g.put("changeItemsList", Arrays.asList(change));
        return g;
    }

    @Before
    public void setUp() {
        wuyou = seed();
    }

    @After
    public void tearDown() {
        AMapLocationClient.setMockLocation(null);
    }

    static void click(View v) {
        // Idling the main looper after the click runs the posted work, such as activity starts,
        // before the test looks again.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void returnResult(Activity from, Activity to) {
        // The result exists only once the activity has finished, so an unfinished one fails here;
        // its own intent is passed as the request intent.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    static void layout(View v) {
        // Measures and lays out at a fixed 1080 by 20000 pixels, so the short lists used here get
        // their rows bound as children.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** The row of a laid-out RecyclerView that shows the text in the view with that id. */
    static View row(RecyclerView rv, int id, String text) {
        // Laying out first makes the adapter's rows children of the list; null means no row shows
        // that text, which the polling lambdas check for.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    static void chooseType(Activity form, int item) {
        click(form.findViewById(R.id.ll_reservation_type));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's click listener is called directly with the item, in place of a tap on the
        // popup entry.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /** The time picker of the form: books the slot at that time of its first date. */
    static TimeToShopActivity openTimes(Activity form, int control) {
        click(form.findViewById(control));
        TimeToShopActivity times = AppHost.next(form, TimeToShopActivity.class).get();
        RecyclerView rv = times.findViewById(R.id.rv_time);
        // Returns once the slot list has an adapter; booking a slot is left to book.
        AppHost.waitFor("the time slots", () -> rv.getAdapter() != null);
        return times;
    }

    static void book(TimeToShopActivity times, String time) {
        RecyclerView rv = times.findViewById(R.id.rv_time);
        // Finds the slot row by its time text and taps that row's submit control.
        click(row(rv, R.id.tv_reservation_timetoshop_time_item_content_time, time).findViewById(R.id.tv_reservation_timetoshop_time_item_submission));
    }

    @Test
    public void aRepairIsBookedFromTheMineTabAtAPickedStationAndTime() {
        MainActivity main = AppHost.launch();
        click(main.findViewById(R.id.ll_tab_mine));
        click(main.findViewById(R.id.tv_reservation));
        MaintainRecordActivity records = AppHost.next(main, MaintainRecordActivity.class).get();
        // With no seeded appointments the empty view shows, and its button opens the form.
        AppHost.waitFor("the empty reservation list", () -> records.findViewById(R.id.ll_no_data) != null
                && records.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        click(records.findViewById(R.id.btn_reservation));
        ReservationActivity form = AppHost.next(records, ReservationActivity.class).get();

        // 6. best dealer (nearest, first open slot) and the stored vehicle
        AppHost.waitFor("the best dealer", () -> text(form, R.id.tv_fragment_serve_reservation_serviceprovider).equals("顺义站"));
        // D1 wins as the nearest dealer. Its first open time is 10:00 because 09:00 is full.
        assertEquals("距离最近", text(form, R.id.tv_best_dealer_prompt));
        assertEquals("2026-12-20 10:00", text(form, R.id.tv_fragment_serve_reservation_timetoshop));
        assertEquals("欧曼EST", text(form, R.id.tv_fragment_serve_reservation_vehicleinfo));
        assertEquals("京A12345", text(form, R.id.et_fragment_serve_reservation_vehiclenumber));
        assertEquals(PHONE, text(form, R.id.tv_fragment_serve_reservation_phone));

        // 7. another station: nearest first, one marker each; the time is cleared
        click(form.findViewById(R.id.ll_select_provider));
        ReservationStationActivity stations = AppHost.next(form, ReservationStationActivity.class).get();
        ListView list = stations.findViewById(R.id.lv_reservation_serviceprovider);
        AppHost.waitFor("the station list", () -> list.getAdapter() != null);
        // Both dealers are listed nearest first, each with its own map marker.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("顺义站", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_reservation_station_item_name)).getText().toString());
        assertEquals(2, ((MapView) stations.findViewById(R.id.map_reservation_serviceprovider)).getMap().getMapScreenMarkers().size());
        // Row views are taken from the adapter's getView, not from a laid-out ListView.
        list.getAdapter().getView(1, null, list).findViewById(R.id.lly_reservation_station_root).performClick();
        returnResult(stations, form);
        assertEquals("东城站", text(form, R.id.tv_fragment_serve_reservation_serviceprovider));
        // Changing station resets the time to a single space.
        assertEquals(" ", text(form, R.id.tv_fragment_serve_reservation_timetoshop));

        // 9. arrival time: the full slot shows none left and can't be booked
        TimeToShopActivity times = openTimes(form, R.id.ll_select_timetoshop);
        View full = row(times.findViewById(R.id.rv_time), R.id.tv_reservation_timetoshop_time_item_content_time, "09:00");
        assertEquals("余0", ((TextView) full.findViewById(R.id.tv_reservation_timetoshop_time_item_content_prompt)).getText().toString());
        // Booking the full 09:00 slot leaves the picker open; booking 14:00 then finishes it with
        // a result.
        book(times, "09:00");
        assertFalse(times.isFinishing());
        book(times, "14:00");
        returnResult(times, form);
        assertEquals("2026-12-20 14:00", text(form, R.id.tv_fragment_serve_reservation_timetoshop));
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_fragment_serve_reservation_timetoshop).getVisibility());

        // 10, 11. a repair submits at once
        chooseType(form, R.id.normal);
        // For a repair the button reads 提交 and submits directly; maintenance, in the next test,
        // reads 下一步.
        assertEquals("提交", text(form, R.id.btn_commit));
        EditText mile = form.findViewById(R.id.et_fragment_serve_reservation_vehiclemile);
        mile.setText("12000");
        // a tap inside the focused mileage puts the cursor back at the end
        assertTrue(mile.requestFocus());
        mile.setSelection(2);
        // The selection set at 2 ends at 5, the length of 12000, so the focused mileage field
        // keeps its cursor at the end.
        assertEquals(5, mile.getSelectionStart());
        ((EditText) form.findViewById(R.id.tv_fragment_serve_reservation_user)).setText("王五");
        click(form.findViewById(R.id.btn_commit));
        AppHost.waitFor("the booking", () -> form.isFinishing());
        ReservationSuccessActivity done = AppHost.next(form, ReservationSuccessActivity.class).get();
        JSONObject booked = wuyou.appointments.get(0);
        assertEquals("D2", booked.getString("dealerCode"));
        assertEquals("2026-12-20", booked.getString("appointDate"));
        assertEquals("14:00", booked.getString("appointTime"));
        assertEquals("一般维修", booked.getString("orderType"));
        assertEquals("王五", booked.getString("customerName"));
        // The booked 14:00 slot at D2 is expected to read lastNumber 0 after this booking.
        assertEquals("0", wuyou.slot("D2", "2026-12-20", "14:00").getString("lastNumber"));

        // 13. the record list still open behind reloads on the success screen's event
        click(done.findViewById(R.id.tv_btn));
        AppHost.next(done, MaintainRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.recycler_view);
        AppHost.waitFor("the new reservation in the list", () -> rv.getAdapter().getItemCount() == 1);
        View r = row(rv, R.id.tv_station_name, "东城站");
        assertEquals("待确认", ((TextView) r.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("2026-12-20 14:00", ((TextView) r.findViewById(R.id.tv_order_time)).getText().toString());
    }

    @Test
    public void maintenanceGoesOnToTheRecommendedIntervalWhichCanBeChangedThenBooks() {
        MainActivity main = AppHost.launch();
        // As ReservationRecordFragment's btn_reservation opens it.
        ReservationActivity form = Robolectric.buildActivity(ReservationActivity.class, new Intent(main, ReservationActivity.class)).setup().get();
        AppHost.waitFor("the best dealer", () -> text(form, R.id.tv_fragment_serve_reservation_serviceprovider).equals("顺义站"));
        // The regular type sends the commit to the recommendation page instead of booking at once.
        chooseType(form, R.id.regular);
        assertEquals("下一步", text(form, R.id.btn_commit));
        ((EditText) form.findViewById(R.id.et_fragment_serve_reservation_vehiclemile)).setText("12000");
        ((EditText) form.findViewById(R.id.tv_fragment_serve_reservation_user)).setText("王五");
        click(form.findViewById(R.id.btn_commit));
        ReservationRecommendationActivity guide = AppHost.next(form, ReservationRecommendationActivity.class).get();

        // 12. the interval recommended for 12000 km, with its check and replace items
        AppHost.waitFor("the recommendation", () -> text(guide, R.id.tv_reservation_time).equals("二保"));
        // For 12000 km the second entry, 20000km, is recommended, with its check and replace
        // items.
        assertEquals("20000km", text(guide, R.id.tv_reservation_mile));
        assertNotNull(row(guide.findViewById(R.id.rv_recommendation_check), R.id.tv_reservation_recommendation, "刹车"));
        assertNotNull(row(guide.findViewById(R.id.rv_recommendation_replace), R.id.tv_reservation_recommendation, "空滤"));
        click(guide.findViewById(R.id.rll_serve_maintenanceguide_project_content));
        RecyclerView miles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_mile);
        // 三保 is chosen from the mileage dialog; the booking then sends maintainNum 2.
        click(row(miles, R.id.tv_dialog_item_time, "三保"));
        assertEquals("三保", text(guide, R.id.tv_reservation_time));
        click(guide.findViewById(R.id.btn_recommendation_commit));
        AppHost.waitFor("the booking", guide::isFinishing);
        AppHost.next(guide, ReservationSuccessActivity.class);
        JSONObject booked = wuyou.appointments.get(0);
        assertEquals("定期保养", booked.getString("orderType"));
        assertEquals("2", booked.getString("maintainNum"));
        assertEquals("D1", booked.getString("dealerCode"));
        // The best dealer, D1, is booked unchanged, with the mileage as typed.
        assertEquals("12000", booked.getString("mile"));
    }

    @Test
    public void theFormChecksItsFieldsAndASlotTakenMeanwhileIsRefused() {
        MainActivity main = AppHost.launch();
        ReservationActivity form = Robolectric.buildActivity(ReservationActivity.class, new Intent(main, ReservationActivity.class)).setup().get();
        AppHost.waitFor("the best dealer", () -> text(form, R.id.tv_fragment_serve_reservation_serviceprovider).equals("顺义站"));
        ((EditText) form.findViewById(R.id.et_fragment_serve_reservation_vehiclemile)).setText("");
        click(form.findViewById(R.id.btn_commit));
        assertEquals("请输入里程数", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_fragment_serve_reservation_vehiclemile)).setText(" 0 ");
        click(form.findViewById(R.id.btn_commit));
        assertEquals("请输入里程数", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_fragment_serve_reservation_vehiclemile)).setText("12000");
        click(form.findViewById(R.id.btn_commit));
        assertEquals("请输入预约人", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_fragment_serve_reservation_user)).setText("王五");
        ((EditText) form.findViewById(R.id.tv_fragment_serve_reservation_phone)).setText("12345");
        click(form.findViewById(R.id.btn_commit));
        assertEquals("预约手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_fragment_serve_reservation_phone)).setText(PHONE);

        // The slot the form shows was taken by someone else meanwhile.
        wuyou.slot("D1", "2026-12-20", "10:00").put("lastNumber", "0");
        click(form.findViewById(R.id.btn_commit));
        // The refusal comes at commit time; the form stays open and no appointment is stored.
        AppHost.waitFor("the refusal", () -> "该时段已约满".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(wuyou.appointments.isEmpty());
    }

    /**
     * Searches depth-first for a TextView showing exactly that text; nested RecyclerViews are
     * skipped, so only the row's own views are searched.
     */
    static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Like row, but it matches the text anywhere inside each laid-out row, not by view id.
     */
    static TextView cityRow(RecyclerView rv, String name) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = findText(rv.getChildAt(i), name);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void changingTheStationsCityListsTheDealerCitiesOnceThenThatCitysStations() {
        // A dealer in a second city gives the picker two dealer cities.
        wuyou.addDealer("D3", "天津站", "天津市", 39.12, 117.20);
        MainActivity main = AppHost.launch();
        ReservationActivity form = Robolectric.buildActivity(ReservationActivity.class, new Intent(main, ReservationActivity.class)).setup().get();
        AppHost.waitFor("the best dealer", () -> text(form, R.id.tv_fragment_serve_reservation_serviceprovider).equals("顺义站"));
        click(form.findViewById(R.id.ll_select_provider));
        ReservationStationActivity stations = AppHost.next(form, ReservationStationActivity.class).get();
        ListView list = stations.findViewById(R.id.lv_reservation_serviceprovider);
        AppHost.waitFor("the station list", () -> list.getAdapter() != null);

        // 8. the dealer cities, from the server the first time, then from the city table
        for (int round = 0; round < 2; round++) {
            click(stations.findViewById(R.id.tv_title_reservation_serviceprovider_right));
            com.bravobex.truck.business.mine.reservation.view.ReservationCityPickerActivity picker =
                    AppHost.next(stations, com.bravobex.truck.business.mine.reservation.view.ReservationCityPickerActivity.class).get();
            RecyclerView rv = picker.findViewById(R.id.cp_city_recyclerview);
            AppHost.waitFor("the city list", () -> rv.getAdapter() != null);
            assertNotNull(cityRow(rv, "北京市"));
            cityRow(rv, "天津市").performClick();
            returnResult(picker, stations);
        }
        // The dealer city-list request reached the server exactly once across both rounds.
        assertEquals(1, wuyou.calls.stream().filter("get-dealer-citylist"::equals).count());
        // The city table holds the server's cities alone: the picker's located city and hot-city header are its own rows.
        List<String> stored = new ArrayList<>();
        for (City c : DBManager.getInstance(stations).getReservationCities()) {
            stored.add(c.getName());
        }
        assertEquals(Arrays.asList("北京市", "天津市"), stored);
        // After Tianjin is picked, the list holds its single station and the title shows the
        // chosen city.
        AppHost.waitFor("Tianjin's stations", () -> list.getAdapter().getCount() == 1);
        assertEquals("天津站", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_reservation_station_item_name)).getText().toString());
        assertEquals("天津市", text(stations, R.id.tv_title_reservation_serviceprovider_right));
    }
}
