package com.bravobex.truck.business.drive.view;

/**
 * One tab of the vehicle home pager: the ARouter path of its fragment and the tab title.
 */
public class VehiclePagerItem {
    private final String path;
    private final String name;

    public VehiclePagerItem(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
