/*
 * Maps fixed image names to drawable ids for the current vehicle's signal type, so one name yields
 * either a P3011 or a P3012 drawable. updateResourceMap reads the cached current vehicle and
 * rebuilds the map through initMap only when the type differs from the last one built. getImageId
 * then looks names up in that map. The map is first built in the constructor, so it follows a
 * vehicle change only after updateResourceMap is called again.
 */
package com.bravobex.truck.business.drive.view;

import android.text.TextUtils;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.database.vehicle.VehicleBo;

import java.util.HashMap;

public class ImageResourceMapper {

    /**
     * These are the two types with their own drawable sets; any other value falls back to the
     * P3012 set.
     */
    private static final String SIGNAL_TYPE_P3011 = "P3011";
    private static final String SIGNAL_TYPE_P3012 = "P3012";

    /**
     * Created lazily by getInstance; the constructor is public as well, so separate instances with
     * their own maps can exist.
     */
    private static ImageResourceMapper instance;
    private HashMap<String, Integer> resourceMap = new HashMap<String, Integer>();
    /**
     * The last signal type given to initMap, used to skip rebuilding; it can hold a type that has
     * no set of its own.
     */
    private String currentRes;

    public ImageResourceMapper() {
        updateResourceMap();
    }

    public static ImageResourceMapper getInstance() {
        if(instance == null) {
            instance = new ImageResourceMapper();
        }
        return instance;
    }

    /**
     * A null vehicle or an empty getCanSignalType uses P3012. For example, a P3011 vehicle after a
     * P3012 one clears the map and fills it from initMap_3011.
     */
    public void updateResourceMap() {
        VehicleBo info = AppCache.getInstance().getCurVehicleInfo();
        if(info != null && !TextUtils.isEmpty(info.getCanSignalType())) {
            initMap(info.getCanSignalType());
        } else {
            initMap(SIGNAL_TYPE_P3012);
        }
    }

    /**
     * imageName must be one of the keys put by the init methods, because the looked-up Integer is
     * unboxed to int.
     */
    public int getImageId(String imageName) {
        return resourceMap.get(imageName);
    }

    private void initMap(String signalType) {

        // A repeat call with the type already built returns at once and keeps the current map.
        if(signalType.equals(currentRes)) {
            return;
        }

        resourceMap.clear();
        currentRes = signalType;

        // Unknown types go through the default branch and are still stored in currentRes. For
        // example, type X builds the P3012 set, a later X is skipped, and a later P3012 clears and
        // rebuilds the same set.
        switch (currentRes) {
            case SIGNAL_TYPE_P3012:
                initMap_3012();
                break;
            case SIGNAL_TYPE_P3011:
                initMap_3011();
                break;
            default:
                initMap_3012();
        }
    }

    /**
     * Both init methods put the same 26 keys, so a name found under one type is found under the
     * other; only the p3011_ or p3012_ drawable differs.
     */
    private void initMap_3011() {

        resourceMap.put("airconditioner_img_car_closed", R.drawable.p3011_airconditioner_img_car_closed);
        resourceMap.put("airconditioner_img_car_open", R.drawable.p3011_airconditioner_img_car_open);
        resourceMap.put("air_img", R.drawable.p3011_air_img);
        resourceMap.put("car_img_door_close1", R.drawable.p3011_car_img_door_close1);
        resourceMap.put("car_img_door_close2", R.drawable.p3011_car_img_door_close2);
        resourceMap.put("car_img_door_close3", R.drawable.p3011_car_img_door_close3);
        resourceMap.put("car_img_door_close4", R.drawable.p3011_car_img_door_close4);
        resourceMap.put("car_img_door_open1", R.drawable.p3011_car_img_door_open1);
        resourceMap.put("car_img_door_open2", R.drawable.p3011_car_img_door_open2);
        resourceMap.put("car_img_door_open3", R.drawable.p3011_car_img_door_open3);
        resourceMap.put("car_img_door_open4", R.drawable.p3011_car_img_door_open4);
        resourceMap.put("car_img_nodoor", R.drawable.p3011_car_img_nodoor);
        resourceMap.put("defrost_img_car_1", R.drawable.p3011_defrost_img_car_1);
        resourceMap.put("defrost_img_car_2", R.drawable.p3011_defrost_img_car_2);
        resourceMap.put("diagnosis_img_car1", R.drawable.p3011_diagnosis_img_car1);
        resourceMap.put("diagnosis_img_car2", R.drawable.p3011_diagnosis_img_car2);
        resourceMap.put("door_img_car_close", R.drawable.p3011_door_img_car_close);
        resourceMap.put("door_img_car_open", R.drawable.p3011_door_img_car_open);
        resourceMap.put("engine_img", R.drawable.p3011_engine_img);
        resourceMap.put("engine_img_car", R.drawable.p3011_engine_img_car);
        resourceMap.put("frost_img", R.drawable.p3011_frost_img);
        resourceMap.put("home_img_car1", R.drawable.p3011_home_img_car1);
        resourceMap.put("light_img", R.drawable.p3011_light_img);
        resourceMap.put("lock_img", R.drawable.p3011_lock_img);
        resourceMap.put("map_img_location", R.drawable.p3011_map_img_location);
        resourceMap.put("pressure_img_car", R.drawable.p3011_pressure_img_car);
    }

    /**
     * Also used for missing and unknown types.
     */
    private void initMap_3012() {

        resourceMap.put("airconditioner_img_car_closed", R.drawable.p3012_airconditioner_img_car_closed);
        resourceMap.put("airconditioner_img_car_open", R.drawable.p3012_airconditioner_img_car_open);
        resourceMap.put("air_img", R.drawable.p3012_air_img);
        resourceMap.put("car_img_door_close1", R.drawable.p3012_car_img_door_close1);
        resourceMap.put("car_img_door_close2", R.drawable.p3012_car_img_door_close2);
        resourceMap.put("car_img_door_close3", R.drawable.p3012_car_img_door_close3);
        resourceMap.put("car_img_door_close4", R.drawable.p3012_car_img_door_close4);
        resourceMap.put("car_img_door_open1", R.drawable.p3012_car_img_door_open1);
        resourceMap.put("car_img_door_open2", R.drawable.p3012_car_img_door_open2);
        resourceMap.put("car_img_door_open3", R.drawable.p3012_car_img_door_open3);
        resourceMap.put("car_img_door_open4", R.drawable.p3012_car_img_door_open4);
        resourceMap.put("car_img_nodoor", R.drawable.p3012_car_img_nodoor);
        resourceMap.put("defrost_img_car_1", R.drawable.p3012_defrost_img_car_1);
        resourceMap.put("defrost_img_car_2", R.drawable.p3012_defrost_img_car_2);
        resourceMap.put("diagnosis_img_car1", R.drawable.p3012_diagnosis_img_car1);
        resourceMap.put("diagnosis_img_car2", R.drawable.p3012_diagnosis_img_car2);
        resourceMap.put("door_img_car_close", R.drawable.p3012_door_img_car_close);
        resourceMap.put("door_img_car_open", R.drawable.p3012_door_img_car_open);
        resourceMap.put("engine_img", R.drawable.p3012_engine_img);
        resourceMap.put("engine_img_car", R.drawable.p3012_engine_img_car);
        resourceMap.put("frost_img", R.drawable.p3012_frost_img);
        resourceMap.put("home_img_car1", R.drawable.p3012_home_img_car1);
        resourceMap.put("light_img", R.drawable.p3012_light_img);
        resourceMap.put("lock_img", R.drawable.p3012_lock_img);
        resourceMap.put("map_img_location", R.drawable.p3012_map_img_location);
        resourceMap.put("pressure_img_car", R.drawable.p3012_pressure_img_car);
    }
}
