/*
 * Sends one electronic fence together with its vehicle. The caller supplies the function ID, so
 * this one class can be sent under different function IDs.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;
import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

// 把电子栅栏保存到服务端
public class SaveElecfenceRequest extends BaseRequest {

    public SaveElecfenceRequest(String fn) {
        super(fn);
    }

    private String vin;
    /**
     * Serialized as a nested object under "elecFence" in the body.
     */
    private ElecfenceEntity elecFence;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public ElecfenceEntity getElecFence() {
        return elecFence;
    }

    public void setElecFence(ElecfenceEntity elecFence) {
        this.elecFence = elecFence;
    }
}
