package com.bravobex.truck.business.mine.dirvetest.model.GetReservationNoCityModel;

/**
 * A city without a dealer for the car type (mall/get-not-proxy-car-city-list).
 */
public class ShopNoCity {

    private String cityName;
    private String cityId;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
