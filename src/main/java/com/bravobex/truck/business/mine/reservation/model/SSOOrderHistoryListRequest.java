/*
 * Request holder for the appointment list, carrying the vin and a position given as lat, lon and
 * coordinate, all stored as text.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 预约记录列表请求: vin and position (wuyou/get-service-list).
 */
public class SSOOrderHistoryListRequest extends JsonBaseRequest {

    private String vin;
    private String lat;
    private String lon;
    /**
     * Kept apart from lat and lon and, like them, text with no default, so it stays null unless
     * set.
     */
    private String coordinate;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
