/*
 * Holds a VIN and a ptToken as plain fields with getters and setters. Nothing is validated, and
 * either field stays null until set.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.ssogetvehiclebyvin;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * VIN and SSO token for sso/car-bind.
 */
public class SSOGetVehicleByVinRequest extends JsonBaseRequest {
    private String vin;
    private String ptToken;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPtToken() {
        return ptToken;
    }

    public void setPtToken(String ptToken) {
        this.ptToken = ptToken;
    }

}
