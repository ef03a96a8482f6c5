/*
 * Launch screen reply that fastjson fills from the JSON body in GetLaunchModel, adding an "object"
 * payload to the base response fields.
 */
package com.bravobex.truck.business.main.getlaunchModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class GetLaunchResponse extends JsonBaseResponse {

    /**
     * Filled from the JSON key "object" through setObject.
     */
    private GeneralizeActiveBean object;

    public GeneralizeActiveBean getObject() {
        return object;
    }

    public void setObject(GeneralizeActiveBean object) {
        this.object = object;
    }
}
