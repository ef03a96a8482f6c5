/*
 * Request body holding two dealer-list filters, car type and city, as plain text fields with no
 * defaults, so either stays null unless its setter is called.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 经销商列表请求 (wuyou/get-dealer-list): car type and city.
 */
public class SSOGetDealerListRequest extends JsonBaseRequest {

    private String carType;
    private String city;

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
}
