/*
 * Checks the car's messages from the service poll to the two message screens. Messages are put in
 * the server's pending list for the car, and the truck service is made to poll. Once the local
 * table holds the type-18 entries, the overview is opened from the car tab. The first test has two
 * maintenance messages and one type-15 alarm: the overview shows one row per type, opening the
 * maintenance row lists both and marks only that type read, and a confirmed long-press deletes
 * one. The second test deletes a whole type from the overview and checks the empty state.
 */
package com.bravobex.truck.business.drive.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.view.map.CarOwner;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.database.message.MessageInfoBo;
import com.bravobex.truck.database.message.MessageTableMgr;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages the TSP poll brought (GW.M.GET_MESSAGE_LIST) → the car tab's message button →
 * VehicleMessageActivity (last message per type) → MessageListActivity (one type: read, long-press delete).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VehicleMessageTest {

    /** The car's messages come in by the service's poll; then the user opens the overview from the car tab. */
    private static VehicleMessageActivity pollThenOpenOverview(List<JSONObject> waiting) {
        // Pending messages are keyed by VIN and must be in place before the poll below asks for
        // them.
        AppHost.server().state.pendingMessages.put(CarOwner.VIN, waiting);
        MainActivity main = CarOwner.carTab();
        // The poll is started directly on the truck service once the car tab is up.
        AppHost.truckService().getMessageFromServer(0);
        MessageTableMgr table = new MessageTableMgr(AppContext.getInstance());
        // Both callers seed exactly two type-18 messages, so this wait fits both; a caller seeding
        // another count would never see the condition met.
        AppHost.waitFor("the polled messages", () -> table.getMessageListByType(18).size() == 2);
        CarOwner.tap(main, R.id.rll_message);
        return AppHost.next(main, VehicleMessageActivity.class).get();
    }

    @Test
    public void lastMessagePerTypeThenTheTypesListReadAndDeleted() {
        AppHost.start();
        CarOwner.signIn();
        List<JSONObject> waiting = new ArrayList<>();
        // M1 and M2 share type 18; M2 carries the later maintainTime.
        waiting.add(message("M1", 18, maintain(1765800000000L, "首保")));
        waiting.add(message("M2", 18, maintain(1765900000000L, "二保")));
        JSONObject alarm = new JSONObject(true);
        alarm.put("vin", CarOwner.VIN);
        alarm.put("alarmType", "1");
        alarm.put("alarmTime", 1765850000000L);
        alarm.put("lon", 121);
        alarm.put("lat", 31);
        alarm.put("content", "胎压异常");
        alarm.put("sendTime", "1765850000000");
        // The type-15 alarm gives the overview a second type, so two rows are expected below.
        waiting.add(message("M3", 15, alarm));
        VehicleMessageActivity overview = pollThenOpenOverview(waiting);
        MessageTableMgr table = new MessageTableMgr(AppContext.getInstance());
        RecyclerView rows = overview.findViewById(R.id.recycler_view);
        AppHost.waitFor("one row per type", () -> rows.getChildCount() == 2);
        // Row order is not relied on: the maintenance row is found by its title.
        View maintainRow = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("保养提醒".equals(text(rows.getChildAt(i), R.id.tv_message_title))) {
                maintainRow = rows.getChildAt(i);
            }
        }
        assertNotNull("the maintenance row", maintainRow);
        maintainRow.performClick();

        MessageListActivity list = AppHost.next(overview, MessageListActivity.class).get();
        ListView lv = list.findViewById(R.id.lv_messagelist);
        assertEquals(2, lv.getAdapter().getCount());
        // Opening the type sets each of its messages to status "1", while the type-15 alarm stays
        // at "0".
        for (MessageInfoBo m : table.getMessageListByType(18)) {
            assertEquals("1", m.getStatus());
        }
        assertEquals("0", table.getMessageListByType(15).get(0).getStatus());

        // The long-press listener is called directly for position 0, and the dialog's tv_ok
        // confirms the delete.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        // After the delete, only M1 remains, in the adapter and in the table alike.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(1, table.getMessageListByType(18).size());
        assertEquals("M1", table.getMessageListByType(18).get(0).getId());
    }

    @Test
    public void longPressOnTheOverviewDeletesTheWholeType() {
        AppHost.start();
        CarOwner.signIn();
        List<JSONObject> waiting = new ArrayList<>();
        waiting.add(message("M1", 18, maintain(1765800000000L, "首保")));
        waiting.add(message("M2", 18, maintain(1765900000000L, "二保")));
        VehicleMessageActivity overview = pollThenOpenOverview(waiting);
        MessageTableMgr table = new MessageTableMgr(AppContext.getInstance());
        RecyclerView rows = overview.findViewById(R.id.recycler_view);
        // With only type 18 seeded, the overview has a single row.
        AppHost.waitFor("the type's row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        // Deleting the only type empties the overview: the placeholder shows and the list goes
        // GONE.
        AppHost.waitFor("the empty overview", () -> overview.findViewById(R.id.iv_null_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals(0, table.getMessageListByType(18).size());
    }

    /**
     * Builds a maintenance payload for the car; the mileage is 5000 in every payload.
     */
    private static JSONObject maintain(long time, String description) {
        JSONObject d = new JSONObject(true);
        d.put("vin", CarOwner.VIN);
        d.put("maintainTime", time);
        d.put("maintainMileage", 5000);
        d.put("description", description);
        return d;
    }

    /**
     * Wraps a payload as a polled message; messageType is stored as a string, though callers pass
     * an int.
     */
    private static JSONObject message(String id, int type, JSONObject data) {
        JSONObject m = new JSONObject(true);
        m.put("messageId", id);
        m.put("messageType", String.valueOf(type));
        m.put("messageData", data);
        return m;
    }

    /**
     * Reads the text of the TextView with the given id under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
