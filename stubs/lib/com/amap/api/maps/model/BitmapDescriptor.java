/* Stand-in for AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptor): names the drawable resource of an icon. */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource id the icon was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
