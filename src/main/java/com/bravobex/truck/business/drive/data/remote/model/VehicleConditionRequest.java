/*
 * Request for one vehicle's state: the constructor fixes the function id to GET_VEHICLE_STATE
 * through BaseRequest, so a caller only sets vin.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.constants.FunctionIDConstants;
import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * 功能描述：获取车辆状态请求
 */
public class VehicleConditionRequest extends BaseRequest {

    public VehicleConditionRequest() {
        super(FunctionIDConstants.GET_VEHICLE_STATE);
    }

    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
