/*
 * Gson body of the last-position reply: vin, plus lat and lon as boxed Doubles, so a missing
 * coordinate stays null rather than 0.0 and must be null-checked before unboxing.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：最后定位位置 body
 */
public class GetLastPointResponseBody {

    @SerializedName("vin")
    private String vin;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
