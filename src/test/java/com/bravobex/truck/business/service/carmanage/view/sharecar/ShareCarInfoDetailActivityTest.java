/*
 * Walks one share through its life. It is created in seeded state, opened from the share list, has
 * its end date moved through the calendar, is relieved, and is finally deleted from the list once
 * the filter shows all shares. Each screen is reached with AppHost.next, and each result is passed
 * back by hand with ShareCars.deliverResult, child before parent, so the modify screen, the detail
 * screen and the list refresh in that order. Assertions read the JSONObject returned by newShare,
 * so changes the requests make to that share are visible on it.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.business.service.carmanage.view.sharecar.calendar.CalendarActivity;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import standin.Sharing;
import standin.State;

/** The share detail modifies, relieves; the list then deletes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareCarInfoDetailActivityTest {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 86_400_000L;

    /** Presses the right button of the CommonDialog shown last (after the looper ran: ButterKnife debounces clicks). */
    static void confirmDialog() {
        // Waits only for some dialog to exist, not for its text, then presses its right button.
        AppHost.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.rll_dialog_common_right).performClick();
    }

    @Test
    public void detailModifiesAndRelievesThenTheListDeletes() throws Exception {
        State st = ShareCars.ownerWithCar(true);
        long now = System.currentTimeMillis();
        // The share runs from one day ago to five days ahead, so it is current and listed as
        // shared.
        JSONObject share = Sharing.of(st).newShare(st.cars.get(ShareCars.VIN), ShareCars.OWNER, ShareCars.FRIEND, "表弟", now - DAY, now + 5 * DAY);
        ShareManagerActivity list = ShareManagerActivityTest.openList();
        ListView lv = list.findViewById(R.id.xlv_share_data);
        // rows gives the list's adapter. Exactly one row is expected, and getView builds that row
        // so its item can be clicked.
        AppHost.waitFor("the share listed", () -> ShareCars.rows(lv).getCount() == 1);
        ShareCars.rows(lv).getView(0, null, lv).findViewById(R.id.rll_sharelist_item).performClick();

        ShareCarInfoDetailActivity detail = AppHost.next(list, ShareCarInfoDetailActivity.class).get();
        assertEquals("已分享", ((TextView) detail.findViewById(R.id.tv_share_car_detail_status)).getText().toString());
        assertEquals("您向 表弟 139****9000", ((TextView) detail.findViewById(R.id.tv_share_car_detail_content)).getText().toString());

        detail.findViewById(R.id.btn_share_car_modify).performClick();
        ShareCarInfoActivity modify = AppHost.next(detail, ShareCarInfoActivity.class).get();
        assertEquals("修改", ((TextView) modify.findViewById(R.id.btn_share_car_toshare)).getText().toString());
        modify.findViewById(R.id.tv_share_car_validitedtime_endtime).performClick();
        CalendarActivity cal = AppHost.next(modify, CalendarActivity.class).get();
        // The new end date is ten days from today; tapDay selects that day in the calendar.
        Calendar stop = Calendar.getInstance();
        stop.add(Calendar.DAY_OF_MONTH, 10);
        ShareCars.tapDay(cal, stop);
        cal.findViewById(R.id.right_tv).performClick();
        // Passes the calendar's result to the modify screen, which then submits with its 修改
        // button.
        ShareCars.deliverResult(modify, cal);
        modify.findViewById(R.id.btn_share_car_toshare).performClick();
        AppHost.waitFor("the share modified", modify::isFinishing);
        // The calendar picks a day, not a time, so any stop after now + 9 days passes for a day
        // ten days ahead. The start may be rounded down to its day, so it need only stay within
        // the 24 hours before now − DAY.
        assertTrue(share.getLongValue("stoptime") > now + 9 * DAY);
        assertTrue(share.getLongValue("starttime") <= now - DAY && share.getLongValue("starttime") > now - 2 * DAY);

        ShareCars.deliverResult(detail, modify);
        String validity = ((TextView) detail.findViewById(R.id.tv_share_car_detail_validitedtime)).getText().toString();
        // Once the detail screen receives the result, its validity text must end with the new stop
        // day as two digits, e.g. "05".
        assertTrue(validity, validity.endsWith(String.format("%02d", stop.get(Calendar.DAY_OF_MONTH))));

        detail.findViewById(R.id.btn_share_car_relieve).performClick();
        confirmDialog();
        AppHost.waitFor("the share relieved", detail::isFinishing);
        // Relieving records the owner's account on the share rather than removing it.
        assertEquals(ShareCars.OWNER, share.getString("relievedBy"));

        // back on the list (showing 已分享 shares) the relieved share is gone; 全部 shows it again
        ShareCars.deliverResult(list, detail);
        // The list still filters on 已分享, so after reloading it shows the no-data view.
        AppHost.waitFor("the list reloaded", () -> list.findViewById(R.id.lly_share_nodata).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.dropdownlist_share_view_ll).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheel.findViewById(R.id.np_wheel)).setValue(0);
        // Wheel index 0 selects 全部 here, and OK applies the filter.
        wheel.findViewById(R.id.tv_ok).performClick();
        // The list view and its single row must both be back before the relieved row is inspected.
        AppHost.waitFor("all shares", () -> lv.getVisibility() == View.VISIBLE && ShareCars.rows(lv).getCount() == 1);
        assertEquals("已解除", ((TextView) ShareCars.rows(lv).getView(0, null, lv).findViewById(R.id.tv_sharelist_sharestatus)).getText().toString());
        View row = ShareCars.rows(lv).getView(0, null, lv);
        // The delete button is shown on this relieved row, and pressing it asks for confirmation.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_sharelist_delete).getVisibility());
        row.findViewById(R.id.btn_sharelist_delete).performClick();
        confirmDialog();
        AppHost.waitFor("the share deleted", () -> list.findViewById(R.id.lly_share_nodata).getVisibility() == View.VISIBLE);
        // Deleting adds the owner to the share's deletedBy list. The share stays in the seeded
        // state, while the list shows no rows.
        assertTrue(share.getJSONArray("deletedBy").contains(ShareCars.OWNER));
    }
}
