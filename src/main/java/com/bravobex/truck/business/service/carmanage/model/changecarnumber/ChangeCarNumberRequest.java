/*
 * Pairs a plate number with a VIN as a plain bean. Both fields start null, and the setters store
 * their values without any format check.
 */
package com.bravobex.truck.business.service.carmanage.model.changecarnumber;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * New plate number and the VIN it belongs to, for sso/change-plateno.
 */
public class ChangeCarNumberRequest extends JsonBaseRequest {
    private String licenseNumber;
    private String vin;

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
