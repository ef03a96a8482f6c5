/*
 * Carries the specialVal for the home page modal query. It also holds a deviceFlag taken from the
 * device UUID, but the model builds its URL from AppTools.getSystemUUID() directly instead of
 * reading this field.
 */
package com.bravobex.truck.business.main.gethomepagemodal;

import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.tools.AppTools;

public class GetHomePageModalRequest extends JsonBaseRequest {
    /**
     * Defaults to empty, so the URL carries "specialVal=" with no value rather than the text
     * "null".
     */
    private String specialVal = "";
    /**
     * Evaluated once, when the object is constructed.
     */
    private String deviceFlag = AppTools.getSystemUUID();

    public GetHomePageModalRequest() {

    }

    public GetHomePageModalRequest(String specialVal) {
        this.specialVal = specialVal;
    }

    public String getDeviceFlag() {
        return this.deviceFlag;
    }

    public void setDeviceFlag(String deviceFlag) {
        this.deviceFlag = deviceFlag;
    }

    public String getSpecialVal() {
        return this.specialVal;
    }

    public void setSpecialVal(String specialVal) {
        this.specialVal = specialVal;
    }
}
