package com.bravobex.truck.business.service.carmanage.model.getmycarinfo;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * VIN of the car whose details sso/get-car-info returns.
 */
public class GetMyCarInfoRequest extends JsonBaseRequest {
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
