/*
 * Request body of phone, password, mode and captcha, used for setting or changing the login
 * password.
 */
package com.bravobex.truck.business.mine.model.login.changeSSOLoginPassWord;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Set / change of the login password: dealType 0 find with captcha, 1 change when logged in.
 */
public class ChangeSSOLoginPasswordRequest extends JsonBaseRequest {

    private String phone;
    /**
     * Held as given. No hashing or encryption happens in this class.
     */
    private String pwd;
    /**
     * A primitive int defaults to 0, so a request that is never given a dealType is sent as mode
     * 0.
     */
    private int dealType;
    private String captcha;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getDealType() {
        return dealType;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

}
