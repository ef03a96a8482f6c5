package com.bravobex.truck.business.service.carmanage.view.sharecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.service.carmanage.view.sharecar.calendar.CalendarActivity;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Calendar;

import standin.Sharing;
import standin.State;

/** The share list, a new share with its dates from the calendar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareManagerActivityTest {

    /** ShareManagerActivity as MyCarActivity opens it after the security password check. */
    static ShareManagerActivity openList() {
        // Only the vin extra is set, matching ShareCars.VIN on the server; setup() takes the
        // activity through create, start and resume.
        Intent i = new Intent(AppContext.getInstance(), ShareManagerActivity.class).putExtra("vin", ShareCars.VIN);
        return Robolectric.buildActivity(ShareManagerActivity.class, i).setup().get();
    }

    @Test
    public void newShareWithDatesFromTheCalendarIsListed() throws Exception {
        // true gives the car hasScyPwd 1, but the list is opened directly, so no PIN is entered
        // here.
        State st = ShareCars.ownerWithCar(true);
        ShareManagerActivity list = openList();
        // The owner has no shares yet, so the no-data layout showing means the first load has
        // answered before anything is tapped.
        AppHost.waitFor("the empty list", () -> list.findViewById(R.id.lly_share_nodata).getVisibility() == View.VISIBLE);

        // waitStarted idles until an intent is recorded, because AppHost.next fails on a null
        // intent.
        list.findViewById(R.id.right_tv).performClick();
        ShareCars.waitStarted(list);
        ShareCarInfoActivity info = AppHost.next(list, ShareCarInfoActivity.class).get();
        ((TextView) info.findViewById(R.id.tv_share_car_sharedphone)).setText(ShareCars.FRIEND);
        ((TextView) info.findViewById(R.id.et_share_car_sharedname)).setText("表弟");

        // The start-time field opens CalendarActivity; two day taps then mark the range from today
        // to the day two later, with Calendar.add carrying the stop day across a month end.
        info.findViewById(R.id.tv_share_car_validitedtime_starttime).performClick();
        CalendarActivity cal = AppHost.next(info, CalendarActivity.class).get();
        Calendar start = Calendar.getInstance();
        Calendar stop = Calendar.getInstance();
        stop.add(Calendar.DAY_OF_MONTH, 2);
        ShareCars.tapDay(cal, start);
        ShareCars.tapDay(cal, stop);
        cal.findViewById(R.id.right_tv).performClick();
        // The calendar must have finished with its result set, because deliverResult reads that
        // result code and intent.
        assertTrue(cal.isFinishing());
        ShareCars.deliverResult(info, cal);
        String shown = ((TextView) info.findViewById(R.id.tv_share_car_validitedtime_endtime)).getText().toString();
        // The end field shows the date without zero padding and with the month plus one, since
        // Calendar months count from 0; a stop in month index 2 on day 7 shows year-3-7.
        assertEquals(stop.get(Calendar.YEAR) + "-" + (stop.get(Calendar.MONTH) + 1) + "-" + stop.get(Calendar.DAY_OF_MONTH), shown);

        info.findViewById(R.id.btn_share_car_toshare).performClick();
        // The form finishes only after the server answers the share request, so waiting on
        // isFinishing also waits for the request.
        AppHost.waitFor("the share to be made", info::isFinishing);
        JSONObject share = Sharing.of(st).shares.get(0);
        assertEquals(ShareCars.FRIEND, share.getString("sharedPhone"));
        assertEquals("表弟", share.getString("sharedRemark"));
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(share.getLongValue("starttime"));
        assertEquals(0, midnight.get(Calendar.HOUR_OF_DAY));
        // Starttime is the start day's midnight and the stop day's midnight lies 2 × 86 400 000 ms
        // later, so this checks that the stop time falls later within the stop day.
        assertTrue(share.getLongValue("stoptime") - share.getLongValue("starttime") > 2 * 86_400_000L);

        // The list shows the new row only after the form's result reaches it and its refresh
        // answers, hence the wait on the count.
        ShareCars.deliverResult(list, info);
        ListView lv = list.findViewById(R.id.xlv_share_data);
        AppHost.waitFor("the new share listed", () -> ShareCars.rows(lv).getCount() == 1);
        // rows() unwraps XListView's header adapter, so position 0 is the share rather than the
        // header.
        View row = ShareCars.rows(lv).getView(0, null, lv);
        assertEquals("表弟", ((TextView) row.findViewById(R.id.tv_sharelist_name)).getText().toString());
        assertEquals("已分享", ((TextView) row.findViewById(R.id.tv_sharelist_sharestatus)).getText().toString());
    }

    private static String dialogText() {
        // The dialogs appear after a check or a server answer, so the looper is run until one is
        // showing before its text is read.
        AppHost.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_content)).getText().toString();
    }

    private static void tapShare(ShareCarInfoActivity info, String phone) {
        // Clears the previous dialog, so the wait in dialogText cannot pass on the earlier one
        // still showing.
        ShadowDialog.reset();
        ((TextView) info.findViewById(R.id.tv_share_car_sharedphone)).setText(phone);
        // The always-true wait idles the main looper once, so the text change can act on the
        // button before the tap.
        AppHost.waitFor("the button", () -> true);
        info.findViewById(R.id.btn_share_car_toshare).performClick();
    }

    @Test
    public void shareFormRefusesBadPhonesAndInvitesTheUnregistered() {
        State st = ShareCars.ownerWithCar(true);
        ShareManagerActivity list = openList();
        AppHost.waitFor("the empty list", () -> list.findViewById(R.id.lly_share_nodata).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.right_tv).performClick();
        ShareCars.waitStarted(list);
        ShareCarInfoActivity info = AppHost.next(list, ShareCarInfoActivity.class).get();
        // With no phone and no dates entered, the share button starts out not clickable.
        assertFalse(info.findViewById(R.id.btn_share_car_toshare).isClickable());
        // the dates as CalendarActivity hands them back
        info.findViewById(R.id.tv_share_car_validitedtime_starttime).performClick();
        // Instead of driving the calendar, its result is injected with code SHARE_CALENDAR_BACK
        // and the dates as plain strings.
        shadowOf(info).receiveResult(new Intent(info, CalendarActivity.class), ActivityResultCode.SHARE_CALENDAR_BACK,
                new Intent().putExtra("startTime", "2030-1-5").putExtra("endTime", "2030-1-9"));

        tapShare(info, ShareCars.OWNER);
        assertEquals("您已拥有该车辆，无法分享给自己", dialogText());
        tapShare(info, "1390013");
        assertEquals("请检查并输入有效的手机号码", dialogText());

        // A subscriber id is set on the TelephonyManager shadow before the unregistered number is
        // tried.
        Shadows.shadowOf(info.getSystemService(TelephonyManager.class)).setSubscriberId("460001234567890");
        tapShare(info, "137 0000 0000");
        assertEquals("对方还没有注册长城皮卡，发送短信邀请他吧", dialogText());
        // An unregistered phone only draws the invitation dialog; no share is stored on the
        // server.
        assertTrue(Sharing.of(st).shares.isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.rll_dialog_common_right).performClick();
        // The SMS target shows the spaces stripped from the typed number, and the body names the
        // plate that ShareCars seeds.
        Intent sms = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13700000000", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("冀F12345"));
    }

    @Test
    public void newShareIsRefusedWhenTheServerSaysNo() {
        State st = ShareCars.ownerWithCar(true);
        // Rebinding the car to the friend's phone makes the add action draw a refusal dialog, and
        // no form activity is started.
        st.cars.get(ShareCars.VIN).put("phone", ShareCars.FRIEND);
        ShareManagerActivity list = openList();
        AppHost.waitFor("the empty list", () -> list.findViewById(R.id.lly_share_nodata).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.right_tv).performClick();
        assertEquals("只有车主才能分享车辆", dialogText());
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
