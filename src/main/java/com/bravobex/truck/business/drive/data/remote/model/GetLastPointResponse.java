/*
 * Reply with the last position. Unlike the list responses, its data sits in a nested "body"
 * object, pinned by the SerializedName key.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.google.gson.annotations.SerializedName;
import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

// 最后定位位置
public class GetLastPointResponse extends VehicleBaseResponse {

    @SerializedName("body")
    private GetLastPointResponseBody body;

    public GetLastPointResponseBody getBody() {
        return body;
    }

    public void setBody(GetLastPointResponseBody body) {
        this.body = body;
    }
}
