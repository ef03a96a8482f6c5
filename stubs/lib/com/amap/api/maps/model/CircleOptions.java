/* Stand-in for AMap 3D map SDK (com.amap.api.maps.model.CircleOptions): the settings of one circle (radius in metres). */
package com.amap.api.maps.model;

/**
 * Keeps a circle's settings; only the center and radius can be read back, while the SDK's class
 * also gives stroke width and colour.
 */
public final class CircleOptions {

    private LatLng center;
    private double radius;
    private float strokeWidth;
    private int strokeColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public CircleOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

}
