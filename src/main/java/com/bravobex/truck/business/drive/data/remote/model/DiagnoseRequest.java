/*
 * Starts a manual diagnosis for the vehicle given by setVin, sent through BaseRequest's
 * header-and-body layout.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

public class DiagnoseRequest extends BaseRequest {

    public DiagnoseRequest() {
        super("GW.M.MANUAL_DIAGNOSIS");
    }

    String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
