/*
 * Response model that extends VehicleBaseResponse with an UpdatePubCertResponseBody, which Gson
 * reads from the JSON key "body".
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.google.gson.annotations.SerializedName;
import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

/**
 * 功能描述：更新公钥证书响应
 */
public class UpdatePubCertResponse extends VehicleBaseResponse {


    /**
     * The explicit key keeps the wire name fixed even if the Java field is renamed.
     */
    @SerializedName("body")
    private UpdatePubCertResponseBody body;

    public UpdatePubCertResponseBody getBody() {
        return body;
    }

    public void setBody(UpdatePubCertResponseBody body) {
        this.body = body;
    }
}
