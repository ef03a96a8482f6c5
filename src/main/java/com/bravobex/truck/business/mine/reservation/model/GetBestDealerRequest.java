/*
 * Holds five String fields for a dealer recommendation query, each returned as its setter stored
 * it, with no value checked or parsed.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 诊断获得最佳推荐服务经销商请求: city, vin and position; the model sends coordinate as it is (unset here).
 */
public class GetBestDealerRequest extends JsonBaseRequest {

    private String city;
    private String vin;
    /**
     * The position fields here are named lat and lon, unlike latitude and longitude in
     * FindServerShopRequest, so code filling both requests must use each class's own setters.
     */
    private String lat;
    private String lon;
    private String coordinate;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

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
