/*
 * Opens the map screen from the car tab's rll_elecfence control and checks how the car's last
 * point drives it. When the server answers with the car's coordinates, a marker appears there, and
 * the car-location button centres the camera on it at zoom 16. When the car record's phone is
 * changed after the car tab has loaded, the server's refusal message is shown as a toast and no
 * marker is drawn. The same button then only toasts and leaves the camera without a target.
 */
package com.bravobex.truck.business.drive.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.bravobex.truck.R;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The car tab's map button → MapMainActivity: GW.M.GET_LAST_POINT → Room → marker, camera. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MapMainActivityTest {

    @Test
    public void mapShowsTheCarAtItsLastPointAndMovesThereOnTap() {
        AppHost.start();
        CarOwner.signIn();
        MainActivity main = CarOwner.carTab();

        CarOwner.tap(main, R.id.rll_elecfence);
        MapMainActivity map = AppHost.next(main, MapMainActivity.class).get();
        AMap amap = ((MapView) map.findViewById(R.id.mapview_main_activity)).getMap();
        // The my-location layer is on as soon as the screen opens, before any marker has been
        // drawn.
        assertTrue(amap.isMyLocationEnabled());
        AppHost.waitFor("the car's marker", () -> !amap.getMapScreenMarkers().isEmpty());
        // The first on-screen marker is taken as the car's; its position must equal CarOwner's
        // coordinates.
        Marker marker = amap.getMapScreenMarkers().get(0);
        assertEquals(CarOwner.LAT, marker.getPosition().latitude, 1e-9);
        assertEquals(CarOwner.LON, marker.getPosition().longitude, 1e-9);

        map.findViewById(R.id.iv_map_car_location).performClick();
        // There is no wait here: the camera's target and zoom are expected right after the click.
        assertEquals(CarOwner.LAT, amap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(16f, amap.getCameraPosition().zoom, 0f);
    }

    @Test
    public void lastPointRefusedShowsTheServersMessageAndTheCarButtonHasNoPlaceToGo() {
        AppHost.start();
        JSONObject car = CarOwner.signIn();
        MainActivity main = CarOwner.carTab();
        // The phone is changed after the car tab has loaded, so the car no longer matches the
        // signed-in owner and the map screen's last-point request is expected to be refused.
        car.put("phone", "13900000000");

        CarOwner.tap(main, R.id.rll_elecfence);
        MapMainActivity map = AppHost.next(main, MapMainActivity.class).get();
        AppHost.waitFor("the server's refusal", () -> "vehicle not found".equals(ShadowToast.getTextOfLatestToast()));
        AMap amap = ((MapView) map.findViewById(R.id.mapview_main_activity)).getMap();
        // With the request refused, nothing is drawn on the map.
        assertTrue(amap.getMapScreenMarkers().isEmpty());

        map.findViewById(R.id.iv_map_car_location).performClick();
        assertEquals("无法获取车辆位置", ShadowToast.getTextOfLatestToast());
        // A null target means the camera was never moved, since there was no point to move it to.
        assertNull(amap.getCameraPosition().target);
    }
}
