/* Stand-in for AMap 3D map SDK (com.amap.api.maps.model.Circle): a circle placed on the stand-in AMap. */
package com.amap.api.maps.model;

public final class Circle {

    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }
}
