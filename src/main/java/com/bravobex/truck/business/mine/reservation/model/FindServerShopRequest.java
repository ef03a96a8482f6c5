/*
 * Holds six String fields for a nearby-shop query, set by the caller and read back unchanged.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 查找附近的4s店请求: car type, city, position and its coordinate system (wuyou/get-dealer-detail-list).
 */
public class FindServerShopRequest extends JsonBaseRequest {

    private String carType;
    private String city;
    /**
     * Latitude and longitude are text, so their precision is whatever string the caller passes;
     * nothing parses or range-checks them here.
     */
    private String latitude;
    private String longitude;
    private String second;
    /**
     * coordinate is read back unchanged, and setting a new position without it keeps whatever
     * value was set before.
     */
    private String coordinate;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
