package com.bravobex.truck.business.mine.dirvetest.model.GetReservationNoCityModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 描述:获取预约无代理城市信息请求; only the car type is sent.
 */
public class GetShopReservationNoCityRequest extends JsonBaseRequest {

    private String carType;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
