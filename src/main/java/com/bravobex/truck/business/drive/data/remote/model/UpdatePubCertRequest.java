/*
 * Request model for updating the public key certificate; the constructor fixes the gateway method
 * name handed to BaseRequest, and the caller sets the one lastUpdate string.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * 功能描述：更新公钥证书请求
 */
public class UpdatePubCertRequest extends BaseRequest {

    public UpdatePubCertRequest() {
        super("GW.M.UPDATE_PUB_CERT");
    }

    /**
     * Starts as null; only setLastUpdate changes it.
     */
    private String lastUpdate;
    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

}
