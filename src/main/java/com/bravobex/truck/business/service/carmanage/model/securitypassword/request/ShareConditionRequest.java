/*
 * Request object holding only a VIN, under the fixed operation name for verifying share
 * conditions.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.request;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

public class ShareConditionRequest extends BaseRequest {
    private String vin;
    public ShareConditionRequest(){
        super("GW.M.VERIFY_SHARE_CONDITION");
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
