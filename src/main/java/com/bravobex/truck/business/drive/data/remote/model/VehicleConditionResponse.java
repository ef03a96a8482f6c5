/*
 * Vehicle state response: Gson reads the JSON "body" object into a VehicleStatusResponseBody, and
 * two shortcut getters reach into that body for the VIN and the status bean.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.google.gson.annotations.SerializedName;
import com.bravobex.truck.base.bean.TSPVehicleStatusBean;
import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

/**
 * 功能描述：获取车辆状态响应
 */
public class VehicleConditionResponse extends VehicleBaseResponse {


    @SerializedName("body")
    private VehicleStatusResponseBody body;

    public VehicleStatusResponseBody getBody() {
        return body;
    }

    public void setBody(VehicleStatusResponseBody body) {
        this.body = body;
    }

    /**
     * Requires body to be set, because it dereferences body directly; the same holds for getEntity
     * below.
     */
    public String getVin() {
        return body.getVin();
    }

    public TSPVehicleStatusBean getEntity() {
        return body.getEntity();
    }
}
