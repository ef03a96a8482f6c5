package com.bravobex.truck.business.mine.dirvetest.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * City and car type for the plain dealer-list query (wuyou/get-dealer-list).
 */
public class GetDriveTestDealerListRequest extends JsonBaseRequest {

    private String city;
    private String carType;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
