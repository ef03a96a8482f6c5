/*
 * A plain request bean: four String fields that a caller fills through the setters, each getter
 * returning exactly what its setter stored.
 */
package com.bravobex.truck.business.mine.model.login.verifyssosms;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Check of an SMS code: account, code, flag and type ("PHONE").
 */
public class VerifySSOSmsCodeRequest extends JsonBaseRequest {

    /**
     * Nothing here checks the values, so a null, empty or repeated code passes through unchanged,
     * and any field never set stays null.
     */
    private String account;
    private String smsCode;
    private String flag;
    private String type;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
