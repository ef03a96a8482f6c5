/*
 * Follows one electronic fence from the server through the app and back. A fence record is put in
 * the server state, the list screen shows it, and the info screen draws its circle on the map.
 * Edits come through the edit screen, which is opened for a result. Robolectric only records that
 * request, so the test builds the edit activity from the recorded intent and returns its result
 * with receiveResult. A cleared radius is refused with a toast and leaves the server untouched; a
 * new name and radius reach the server and redraw the circle. The switch icon then sets valid to
 * 0.
 */
package com.bravobex.truck.business.drive.view.elecfence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.map.CarOwner;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.VehicleData;

/**
 * Fence list (GW.M.GET_ELEC_FENCE_LIST → Room) → info (circle, valid switch) → edit (name, radius)
 * → GW.M.UPDATE_ELEC_FENCE.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ElecfenceTest {

    @Test
    public void fenceFromTheServerIsShownEditedAndSwitchedOff() {
        AppHost.start();
        CarOwner.signIn();
        JSONObject fence = new JSONObject(true);
        fence.put("id", "F1");
        fence.put("name", "家");
        fence.put("valid", 1);
        fence.put("lat", 31.2);
        fence.put("lon", 121.5);
        // The circle is asserted at 2000 metres for this 2 and at 5000 for the edited 5, so the
        // radius goes onto the map multiplied by 1000.
        fence.put("radius", 2);
        fence.put("address", "上海市浦东新区");
        fence.put("vin", CarOwner.VIN);
        VehicleData server = VehicleData.of(AppHost.server());
        // The fence is added to the VIN's list before any screen asks for fences.
        server.fencesOf(CarOwner.VIN).add(fence);
        // The returned activity is not needed; only the launch with the car tab shown has to
        // happen before the fence list is built.
        CarOwner.carTab();

        // Nothing in the app opens the fence list: started as its route /vehicle/elecfence/list would.
        ElecfenceListActivity list = Robolectric.buildActivity(ElecfenceListActivity.class).setup().get();
        // The status bar height is looked up by name in the android package; assertTrue keeps a
        // zero from making the next equality pass trivially.
        int statusBar = list.getResources().getDimensionPixelSize(
                list.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(statusBar > 0);
        assertEquals(statusBar, list.findViewById(R.id.paddingView).getLayoutParams().height);
        RecyclerView rows = list.findViewById(R.id.main_recycler_view);
        // The row appears only after the fence list has loaded, hence the wait for exactly one
        // child.
        AppHost.waitFor("the fence row", () -> rows.getChildCount() == 1);
        assertEquals("家", text(rows.getChildAt(0), R.id.tv_name_titem_elecfence));
        rows.getChildAt(0).performClick();

        // Clicking the row started the info screen from the list activity, so AppHost.next is
        // asked about list, not main.
        ElecfenceInfoActivity info = AppHost.next(list, ElecfenceInfoActivity.class).get();
        AMap map = ((MapView) info.findViewById(R.id.mapview_elecfenceinfo)).getMap();
        AppHost.waitFor("the fence circle", () -> !map.getCircles().isEmpty());
        Circle circle = map.getCircles().get(0);
        // getRadius is in metres: the server's radius of 2 must appear as exactly 2000.
        assertEquals(2000, circle.getRadius(), 0);
        assertEquals(31.2, circle.getCenter().latitude, 1e-9);
        assertEquals("家", text(info.getWindow().getDecorView(), R.id.tv_name_elcfenceinfo));

        // a cleared radius stops the update with a toast; the server keeps the fence as it was
        info.findViewById(R.id.tv_name_elcfenceinfo).performClick();
        // Clicking the name requests the edit screen for a result; the recorded intent is used to
        // build that screen by hand.
        ShadowActivity.IntentForResult forEmpty = shadowOf(info).getNextStartedActivityForResult();
        ElecfenceEditActivity empty = Robolectric.buildActivity(ElecfenceEditActivity.class, forEmpty.intent).setup().get();
        ((EditText) empty.findViewById(R.id.et_elecfence_name_or_radius_editorradius)).setText("");
        empty.findViewById(R.id.btn_elecfence_name_or_radius_appoint).performClick();
        // The edit screen's result code and intent are handed to info as if the edit screen had
        // returned on its own.
        shadowOf(info).receiveResult(forEmpty.intent, shadowOf(empty).getResultCode(), shadowOf(empty).getResultIntent());
        info.findViewById(R.id.update_elecfence).performClick();
        // The pause lets the click's handling settle before the toast and the stored radius are
        // read.
        AppHost.pause();
        assertEquals("请输入有效的围栏半径", ShadowToast.getTextOfLatestToast());
        // A radius still at 2 on the server shows the cleared value never reached
        // GW.M.UPDATE_ELEC_FENCE.
        assertEquals(2, (int) server.fencesOf(CarOwner.VIN).get(0).getInteger("radius"));

        info.findViewById(R.id.tv_name_elcfenceinfo).performClick();
        ShadowActivity.IntentForResult forEdit = shadowOf(info).getNextStartedActivityForResult();
        // getNextStartedActivityForResult gives null when nothing was started for a result, and
        // this message names that case.
        assertNotNull("the edit screen opened for its result", forEdit);
        ElecfenceEditActivity edit = Robolectric.buildActivity(ElecfenceEditActivity.class, forEdit.intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_elecfence_name_or_radius_editorname)).setText("公司");
        ((EditText) edit.findViewById(R.id.et_elecfence_name_or_radius_editorradius)).setText("5");
        edit.findViewById(R.id.btn_elecfence_name_or_radius_appoint).performClick();
        // RESULT_OK shows the edit screen accepted both fields before its result is passed back.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(info).receiveResult(forEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertEquals("公司", text(info.getWindow().getDecorView(), R.id.tv_name_elcfenceinfo));
        View update = info.findViewById(R.id.update_elecfence);
        assertEquals(View.VISIBLE, update.getVisibility());
        update.performClick();
        // The server is only updated after the click, so the test waits on the stored name; the
        // radius is then read directly, as it belongs to the same fence record.
        AppHost.waitFor("the edit on the server", () -> "公司".equals(server.fencesOf(CarOwner.VIN).get(0).getString("name")));
        assertEquals(5, (int) server.fencesOf(CarOwner.VIN).get(0).getInteger("radius"));
        // The last circle in the map's list is checked for 5 × 1000 = 5000 metres.
        AppHost.waitFor("the circle of the new radius", () -> map.getCircles().get(map.getCircles().size() - 1).getRadius() == 5000);

        // The switch icon toggles the fence's valid flag, which starts at 1 and must reach 0 on
        // the server.
        info.findViewById(R.id.iv_swith).performClick();
        AppHost.waitFor("the fence switched off on the server", () -> server.fencesOf(CarOwner.VIN).get(0).getInteger("valid") == 0);
    }

    /**
     * Reads the text of the TextView with the given id under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
