/*
 * Holds five String fields for a maintenance manual query, each returned as its setter stored it.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 保养手册请求 (wuyou/get-maintain); engineNo is sent as engineType.
 */
public class GetMaintainRequest extends JsonBaseRequest {

    private String carType;
    private String carStyle;
    private String vin;
    /**
     * engineNo is stored without checks, so a null or empty value is passed on as it is.
     */
    private String engineNo;
    /**
     * mile is text, so a mileage such as "12000" is never parsed or range-checked here.
     */
    private String mile;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarStyle() {
        return carStyle;
    }

    public void setCarStyle(String carStyle) {
        this.carStyle = carStyle;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }
}
