/*
 * Carries only a VIN, which starts null and is stored unchanged.
 */
package com.bravobex.truck.business.service.carmanage.model.unbindcar;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * VIN of the car to unbind (sso/car-unbind).
 */
public class UnBindCarRequest extends JsonBaseRequest {
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
