/*
 * Base type for Gson-parsed responses: it holds the "header" object, and subclasses add their own
 * fields beside it at the top level.
 */
package com.bravobex.truck.business.drive.data.remote.base;

import com.google.gson.annotations.SerializedName;

public class VehicleBaseResponse {

    @SerializedName("header")
    public VehicleBaseResponseHeader header;

    public VehicleBaseResponseHeader getHeader() {
        return header;
    }

    public void setHeader(VehicleBaseResponseHeader header) {
        this.header = header;
    }
}
