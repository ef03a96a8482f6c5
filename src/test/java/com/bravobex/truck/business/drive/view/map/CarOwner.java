package com.bravobex.truck.business.drive.view.map;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import androidx.fragment.app.Fragment;

/**
 * Shared set-up for the car tab's screens: a signed-in owner of one T-service car (server state and the app's tables,
 * through {@link Accounts}), then the app's start and the car tab, which attaches VehicleMainFragment (the injected
 * vehicle activities need it: VehicleAndroidInjection).
 */
public final class CarOwner {

    public static final String PHONE = "13800000018";
    public static final String VIN = "LGWEF6A50MH180018";
    public static final double LAT = 31.2304;
    public static final double LON = 121.4737;

    private CarOwner() {
    }

    /** After AppHost.start(): the car in server state, the owner signed in. Returns the server's car record. */
    public static JSONObject signIn() {
        JSONObject car = Accounts.car(VIN, PHONE, "沪A18018");
        car.put("brandName", "Bravobex");
        car.put("modelName", "Truck");
        car.put("type", "2");
        car.put("ownership", "0");
        car.put("selected", "1");
        car.put("tServiceStatus", "2");
        car.put("serviceType", "1");
        car.put("lat", LAT);
        car.put("lon", LON);
        Accounts.signIn(PHONE);
        return car;
    }

    /** The app from its start, on the car tab (VehicleMainFragment shown). */
    public static MainActivity carTab() {
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_car).performClick();
        AppHost.waitFor("the car tab", () -> shown(main) != null);
        return main;
    }

    public static VehicleMainFragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VehicleMainFragment && !f.isHidden() && f.getView() != null) {
                return (VehicleMainFragment) f;
            }
        }
        return null;
    }

    /** Clicks a control of the car tab. */
    public static void tap(MainActivity main, int id) {
        View v = shown(main).getView().findViewById(id);
        v.performClick();
    }
}
