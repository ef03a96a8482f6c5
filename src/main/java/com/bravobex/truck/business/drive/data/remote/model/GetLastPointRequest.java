/*
 * Asks for a vehicle's last located position. Only vin is added to the body under the fixed
 * function ID.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

// 最后定位位置
public class GetLastPointRequest extends BaseRequest {

    public GetLastPointRequest() {
        super("GW.M.GET_LAST_POINT");
    }

    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
