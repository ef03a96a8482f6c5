/*
 * Holds three screen values as strings that start empty, so an unset value is sent as an empty
 * string rather than null.
 */
package com.bravobex.truck.business.main.getlaunchModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Screen size sent as query values of sso/get-launchscreen, so the server can pick a fitting image.
 */
public class GetLaunchRequest extends JsonBaseRequest {
    private String screenWidth = "";
    private String screenHeight = "";
    /**
     * Not computed from width and height here; it is sent exactly as set.
     */
    private String screenRatio = "";

    public GetLaunchRequest() {
    }

    public String getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(String screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(String screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getScreenRatio() {
        return screenRatio;
    }

    public void setScreenRatio(String screenRatio) {
        this.screenRatio = screenRatio;
    }
}
