/*
 * Holds five String fields for binding a phone number, set by the caller and read back unchanged;
 * the class adds no checks of format or emptiness.
 */
package com.bravobex.truck.business.mine.model.otherlogin.bindphone;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Bind of a phone to a third-party login (accessToken from the open-login reply).
 */
public class BindPhoneRequest extends JsonBaseRequest {

    private String accessToken;
    private String appId;
    private String phone;
    private String captcha;
    private String cVer;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    /**
     * The accessor keeps the lowercase c after get/set, so bean-style tools that derive names from
     * accessors see the property as cVer; renaming it would change that name.
     */
    public String getcVer() {
        return cVer;
    }

    public void setcVer(String cVer) {
        this.cVer = cVer;
    }

}
