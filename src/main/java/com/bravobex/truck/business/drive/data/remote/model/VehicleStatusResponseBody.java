/*
 * Inner payload of the vehicle state response: Gson maps JSON "vin" to vin and JSON "vehicleSts"
 * to a TSPVehicleStatusBean, and the VIN and state values are read back through getters.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.google.gson.annotations.SerializedName;
import com.bravobex.truck.base.bean.TSPVehicleStatusBean;

/**
 * 功能描述：body
 */
public class VehicleStatusResponseBody {

    @SerializedName("vin")
    private String vin ;
    /**
     * The JSON key differs from the field name, so renaming it here breaks parsing of the status.
     */
    @SerializedName("vehicleSts")
    private TSPVehicleStatusBean entity;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public TSPVehicleStatusBean getEntity() {
        return entity;
    }

    public void setEntity(TSPVehicleStatusBean entity) {
        this.entity = entity;
    }

    @Override
    public String toString() {
        // Only entity is wrapped in single quotes; vin is printed bare, and a null vin prints as
        // null.
        return "VehicleStatusResponseBody{" +
                "vin=" + vin +
                ", entity='" + entity + '\'' +
                '}';
    }
}
