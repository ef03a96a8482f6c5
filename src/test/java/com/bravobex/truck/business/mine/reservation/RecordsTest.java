/*
 * Robolectric tests of the records screen, which holds a reservation fragment and a
 * repair/maintenance record fragment. setUp reuses ReservationTest.seed for the signed-in car,
 * dealers, slots and mocked location, and tearDown clears the mock again. The first test puts two
 * reservations on the server and checks, in order, each row's status and controls, the detail,
 * evaluation, a time change and a cancel. Later steps rely on rows and slot counts that earlier
 * steps changed. The second test seeds one repair record with one part and checks its row, its
 * detail and a four-score evaluation. Clicks, row lookup and result passing come from
 * ReservationTest's helpers.
 */
package com.bravobex.truck.business.mine.reservation;

import static com.bravobex.truck.business.mine.reservation.ReservationTest.click;
import static com.bravobex.truck.business.mine.reservation.ReservationTest.returnResult;
import static com.bravobex.truck.business.mine.reservation.ReservationTest.row;
import static com.bravobex.truck.business.mine.reservation.ReservationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.bravobex.truck.R;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.reservation.view.MaintainHistoryEvaluateInfoActivity;
import com.bravobex.truck.business.mine.reservation.view.MaintainHistoryModifyActivity;
import com.bravobex.truck.business.mine.reservation.view.MaintainRecordActivity;
import com.bravobex.truck.business.mine.reservation.view.MaintainRecordDetailActivity;
import com.bravobex.truck.business.mine.reservation.view.MaintainRecordEvaluateInfoActivity;
import com.bravobex.truck.business.mine.reservation.view.MaintainRecordFragment;
import com.bravobex.truck.business.mine.reservation.view.ReservationModifySuccessActivity;
import com.bravobex.truck.business.mine.reservation.view.ReservationRecordDetailActivity;
import com.bravobex.truck.business.mine.reservation.view.ReservationRecordFragment;
import com.bravobex.truck.business.mine.reservation.view.TimeToShopActivity;
import com.bravobex.truck.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.Wuyou;

/**
 * The records: the reservation list with cancel, modify, detail and evaluation, and the
 * repair/maintenance records with their parts and evaluation.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecordsTest {

    /**
     * Server state returned by seed(); tests add appointments and repair records to it and read
     * evaluations, calls and slots back from it.
     */
    Wuyou wuyou;

    @Before
    public void setUp() {
        // seed must run before any activity is launched.
        wuyou = ReservationTest.seed();
    }

    @After
    public void tearDown() {
        // Clears the location mocked by seed so it does not carry into later tests.
        AMapLocationClient.setMockLocation(null);
    }

    /** A reservation as the server keeps one it took (its slot place taken). */
    JSONObject reservation(String id, String statue, String evaluate, String dealer, String shortName, String date, String time,
                           String orderType, String maintainNum) {
        // The true argument makes an ordered JSONObject, keeping keys in insertion order.
        JSONObject a = new JSONObject(true);
        a.put("id", id);
        a.put("vin", ReservationTest.VIN);
        a.put("phone", ReservationTest.PHONE);
        a.put("title", "欧曼EST");
        // statue 0 is expected to show 待确认 and 3 to show 已进站; evaluate 1 offers the evaluate
        // control and 2 is expected after evaluating.
        a.put("statue", statue);
        a.put("evaluate", evaluate);
        a.put("appointDate", date);
        a.put("appointTime", time);
        a.put("dealerCode", dealer);
        a.put("dealerName", shortName + "服务站有限公司");
        a.put("dealerShortName", shortName);
        a.put("lat", "40.13");
        a.put("lon", "116.65");
        // The dealer phone is built from the dealer code, e.g. D1 gives 010-6666D1.
        a.put("telphone", "010-6666" + dealer);
        a.put("telephone", ReservationTest.PHONE);
        a.put("carTypeName", "欧曼EST");
        a.put("plateNum", "京A12345");
        a.put("mile", "12000");
        a.put("orderType", orderType);
        a.put("customerName", "王五");
        a.put("supportToSiteMode", "0");
        a.put("maintainNum", maintainNum);
        // The same object is added to the server and returned, so later asserts on it see the
        // server's edits to this reservation.
        wuyou.appointments.add(a);
        return a;
    }

    /**
     * Returns the first attached fragment of that type, or null while none is attached yet; the
     * callers poll on that null.
     */
    static <T extends Fragment> T fragment(MaintainRecordActivity records, Class<T> type) {
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void reservationsAreListedModifiedCancelledShownAndEvaluated() {
        JSONObject repair = reservation("1", "0", "0", "D1", "顺义站", "2026-12-20", "10:00", "一般维修", "-1");
        // lastNumber is set to 1 so the time change below can check it rises to 2 when the
        // reservation leaves this slot.
        wuyou.slot("D1", "2026-12-20", "10:00").put("lastNumber", "1");
        JSONObject service = reservation("2", "3", "1", "D2", "东城站", "2026-12-01", "09:00", "定期保养", "1");
        MainActivity main = AppHost.launch();
        click(main.findViewById(R.id.ll_tab_mine));
        click(main.findViewById(R.id.tv_reservation));
        MaintainRecordActivity records = AppHost.next(main, MaintainRecordActivity.class).get();
        AppHost.waitFor("the reservation fragment", () -> fragment(records, ReservationRecordFragment.class) != null);
        RecyclerView rv = fragment(records, ReservationRecordFragment.class).getView().findViewById(R.id.recycler_view);

        // 13. the list with each status and its controls
        AppHost.waitFor("two reservations", () -> rv.getAdapter().getItemCount() == 2);
        // Rows are found by station name rather than position, so the list's order does not matter
        // here.
        View r1 = row(rv, R.id.tv_station_name, "顺义站");
        View r2 = row(rv, R.id.tv_station_name, "东城站");
        assertEquals("待确认", ((TextView) r1.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, r1.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, r1.findViewById(R.id.tv_evaluate).getVisibility());
        assertEquals("已进站", ((TextView) r2.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, r2.findViewById(R.id.tv_evaluate).getVisibility());
        // The mocked position 40.12,116.64 and D1 at 40.13,116.65 are about 1.11 km apart
        // north-south and 0.85 km east-west, roughly 1.40 km in all, shown as 1.4km.
        assertEquals("1.4km", ((TextView) r1.findViewById(R.id.tv_distance)).getText().toString());

        // 16. detail with its maintenance interval, call and navigation
        click(r2);
        // maintainNum 1 picks the guide's second entry counted from zero, 二保. That entry's single
        // check item gives 检查项目1项.
        ReservationRecordDetailActivity detail = AppHost.next(records, ReservationRecordDetailActivity.class).get();
        AppHost.waitFor("the maintenance interval", () -> text(detail, R.id.tv_order_history_project).equals("二保"));
        assertEquals("检查项目1项", text(detail, R.id.tv_order_history_check_items));
        assertEquals("东城站", text(detail, R.id.tv_order_history_provider));
        assertEquals("2026-12-01 09:00", text(detail, R.id.tv_order_history_time));
        click(detail.findViewById(R.id.tv_phone));
        // The phone tap's dialog is dismissed so the navigation tap can be checked to open a
        // different dialog.
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        call.dismiss();
        click(detail.findViewById(R.id.tv_navigation));
        assertTrue(ShadowDialog.getLatestDialog() != call && ShadowDialog.getLatestDialog().isShowing());

        // 17. evaluate the visit: the two bars the user sees are sent; back on the list it no longer offers 评价
        click(r2.findViewById(R.id.tv_evaluate));
        // The start request is kept so the rating screen's result can be handed back to the
        // records screen below.
        Intent asked = shadowOf(records).peekNextStartedActivity();
        MaintainHistoryEvaluateInfoActivity rate = AppHost.next(records, MaintainHistoryEvaluateInfoActivity.class).get();
        ((RatingBar) rate.findViewById(R.id.rb_maintain_1)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.rb_maintain_2)).setRating(5);
        ((EditText) rate.findViewById(R.id.et_evaluate)).setText("服务很好");
        click(rate.findViewById(R.id.btn_submit));
        AppHost.waitFor("the thanks panel", () -> rate.findViewById(R.id.rll_success).getVisibility() == View.VISIBLE);
        JSONObject sent = wuyou.evaluations.get(0);
        // id 2 is the reservation being evaluated; attitude and speed come from the two rating
        // bars in order.
        assertEquals("2", sent.getString("id"));
        assertEquals("4", sent.getString("attitude"));
        assertEquals("5", sent.getString("speed"));
        assertEquals("服务很好", sent.getString("content"));
        // Back ends the rating screen, and its result code and intent are delivered to the records
        // screen as a returned result.
        rate.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(records).receiveResult(asked, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
        AppHost.waitFor("the evaluated reservation", () -> {
            View now = row(rv, R.id.tv_station_name, "东城站");
            return now != null && now.findViewById(R.id.tv_evaluate).getVisibility() == View.GONE;
        });

        // 15. modify: the new arrival time (of the same dealer) takes effect
        click(r1.findViewById(R.id.tv_modify));
        MaintainHistoryModifyActivity modify = AppHost.next(records, MaintainHistoryModifyActivity.class).get();
        // The modify screen labels its commit button 保存.
        assertEquals("保存", text(modify, R.id.reservation_commit));
        click(modify.findViewById(R.id.lly_fragment_serve_reservation_timetoshop));
        TimeToShopActivity times = AppHost.next(modify, TimeToShopActivity.class).get();
        RecyclerView dates = times.findViewById(R.id.rv_date);
        // D1 has two seeded days, so two dates; laying out the list makes the second date a child
        // that can be tapped.
        AppHost.waitFor("D1's dates", () -> dates.getAdapter() != null && dates.getAdapter().getItemCount() == 2);
        ReservationTest.layout(dates);
        click(dates.getChildAt(1));
        ReservationTest.book(times, "09:00");
        // The time picker must have finished, and its result goes back to the modify screen.
        returnResult(times, modify);
        assertEquals("2026-12-21 09:00", text(modify, R.id.tv_fragment_serve_reservation_timetoshop));
        click(modify.findViewById(R.id.reservation_commit));
        AppHost.waitFor("the change", modify::isFinishing);
        AppHost.next(modify, ReservationModifySuccessActivity.class);
        // The server moved reservation 1 to the new day and time, and the slot it left had its
        // lastNumber raised from 1 to 2.
        assertEquals("2026-12-21", repair.getString("appointDate"));
        assertEquals("09:00", repair.getString("appointTime"));
        assertEquals("2", wuyou.slot("D1", "2026-12-20", "10:00").getString("lastNumber"));

        // 14. cancel with a reason; the list reloads
        View again = row(rv, R.id.tv_station_name, "顺义站");
        click(again.findViewById(R.id.tv_cancel));
        // The cancel dialog lists the reasons seeded by seed().
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_cancel_reason);
        click(row(reasons, R.id.tv_dialog_item, "时间不合适"));
        // The server marks the cancel with statue 4, which the list then shows as 已取消.
        AppHost.waitFor("the cancel", () -> "4".equals(repair.getString("statue")));
        assertEquals("时间不合适", repair.getString("cancelReason"));
        AppHost.waitFor("the list to show it", () -> {
            View r = row(rv, R.id.tv_station_name, "顺义站");
            return r != null && "已取消".equals(((TextView) r.findViewById(R.id.tv_status)).getText().toString());
        });
        // The evaluated reservation still reads evaluate 2 after the reload.
        assertEquals("2", service.getString("evaluate"));
    }

    @Test
    public void repairRecordsShowTheirPartsAndAreEvaluatedOnce() {
        // One settled repair record, evaluateStatus 0, whose wtsNo W1 the evaluation must send
        // back.
        JSONObject rec = new JSONObject(true);
        rec.put("createService", "2026-11-01");
        rec.put("price", "880");
        rec.put("siteName", "顺义站");
        rec.put("mileage", "11000");
        rec.put("consumeType", "保养");
        rec.put("serviceAdvisor", "赵六");
        rec.put("telephone", "010-66661");
        rec.put("orderState", "已结算");
        rec.put("evaluateStatus", "0");
        rec.put("wtsNo", "W1");
        rec.put("fc", "F1");
        rec.put("siteCode", "S1");
        rec.put("frameNo", ReservationTest.VIN);
        rec.put("majorRepairMan", "钱七");
        // A single part, so the detail's part list must have exactly one row.
        JSONObject part = new JSONObject(true);
        part.put("partName", "机油");
        part.put("countNum", "2");
        part.put("unit", "桶");
        JSONArray parts = new JSONArray();
        parts.add(part);
        rec.put("parts", parts);
        wuyou.repairRecords.add(rec);
        MainActivity main = AppHost.launch();
        // As WebUrlIntent's app://maintainRecordList opens it, on the records tab.
        MaintainRecordActivity records = Robolectric.buildActivity(MaintainRecordActivity.class,
                MaintainRecordActivity.newIntent(main, 1)).setup().get();
        // Both the fragment and its view are awaited, as getView stays null until the fragment's
        // view is created.
        AppHost.waitFor("the records fragment", () -> fragment(records, MaintainRecordFragment.class) != null
                && fragment(records, MaintainRecordFragment.class).getView() != null);
        RecyclerView rv = fragment(records, MaintainRecordFragment.class).getView().findViewById(R.id.recycler_view);

        // 18. the list
        AppHost.waitFor("the record", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        View r = row(rv, R.id.tv_maintain_record_station, "顺义站");
        // The price and mileage show with units added: 880 becomes ¥ 880 and 11000 becomes 11000
        // km.
        assertEquals("¥ 880", ((TextView) r.findViewById(R.id.tv_maintain_record_price)).getText().toString());
        assertEquals("11000 km", ((TextView) r.findViewById(R.id.tv_maintain_record_mile)).getText().toString());
        assertEquals("已结算", ((TextView) r.findViewById(R.id.tv_maintain_record_status)).getText().toString());

        // 19. detail with its parts
        click(r.findViewById(R.id.rll_maintain_record_item_layout));
        MaintainRecordDetailActivity detail = AppHost.next(records, MaintainRecordDetailActivity.class).get();
        RecyclerView partList = detail.findViewById(R.id.rcv_maintain_record_detail_part);
        AppHost.waitFor("the parts", () -> partList.getAdapter() != null && partList.getAdapter().getItemCount() == 1);
        assertNotNull(row(partList, R.id.tv_maintain_record_detail_part_item_name, "机油"));
        assertEquals("钱七", text(detail, R.id.tv_repair_man));

        // 20. evaluate: four scores; back on the list the record shows as evaluated
        AppHost.pause();
        click(r.findViewById(R.id.tv_evaluate));
        // Kept for handing the rating's result back to the records screen below.
        Intent started = shadowOf(records).peekNextStartedActivity();
        MaintainRecordEvaluateInfoActivity rate = AppHost.next(records, MaintainRecordEvaluateInfoActivity.class).get();
        ((RatingBar) rate.findViewById(R.id.rb_maintain_1)).setRating(5);
        ((RatingBar) rate.findViewById(R.id.rb_maintain_2)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.rb_maintain_3)).setRating(3);
        ((RatingBar) rate.findViewById(R.id.rb_maintain_4)).setRating(5);
        ((EditText) rate.findViewById(R.id.et_evaluate)).setText("很快");
        click(rate.findViewById(R.id.btn_submit));
        AppHost.waitFor("the thanks panel", () -> rate.findViewById(R.id.rll_success).getVisibility() == View.VISIBLE);
        JSONObject sent = wuyou.evaluations.get(0);
        // The four bar values are joined in order with commas into evaluateScore: 5, 4, 3, 5 gives
        // 5,4,3,5.
        assertEquals("5,4,3,5", sent.getString("evaluateScore"));
        assertEquals("W1", sent.getString("wtsNo"));
        assertEquals("很快", sent.getString("evaluateContent"));
        rate.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(records).receiveResult(started, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
        // Once the result is received, the row no longer offers the evaluate control.
        AppHost.waitFor("the evaluated record", () -> {
            View now = row(rv, R.id.tv_maintain_record_station, "顺义站");
            return now != null && now.findViewById(R.id.tv_evaluate).getVisibility() == View.GONE;
        });
    }
}
