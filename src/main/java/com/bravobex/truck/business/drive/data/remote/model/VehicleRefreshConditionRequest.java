/*
 * Request to refresh vehicle state; the constructor fixes the gateway method name for BaseRequest,
 * and the caller sets the target VIN.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * 功能描述：刷新车辆状态请求
 */
public class VehicleRefreshConditionRequest extends BaseRequest {

    public VehicleRefreshConditionRequest() {
        super("GW.M.REFRESH_VEHICLE_STATE");
    }
    /**
     * Null until setVin is called.
     */
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
