/*
 * Asks for a vehicle's electronic fence list under a fixed function ID, with vin in the body.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

// 从服务端拉取电子栅栏列表
public class GetElecfenceListRequest extends BaseRequest {

    public GetElecfenceListRequest() {
        super("GW.M.GET_ELEC_FENCE_LIST");
    }

    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
