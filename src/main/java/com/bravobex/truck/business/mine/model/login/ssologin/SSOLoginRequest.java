/*
 * Request body with the account, a password or SMS code, and three strings that describe the
 * device, all plain strings.
 */
package com.bravobex.truck.business.mine.model.login.ssologin;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Login input: account (phone) with password or SMS code.
 */
public class SSOLoginRequest extends JsonBaseRequest {

    private String account;
    /**
     * pwd and code are separate fields. The class requires neither, so both may be null.
     */
    private String pwd;
    private String code;
    /**
     * appVersion, model and osVersion are plain strings set by the caller. Nothing here reads them
     * from the device.
     */
    private String appVersion;
    private String model;
    private String osVersion;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

}
