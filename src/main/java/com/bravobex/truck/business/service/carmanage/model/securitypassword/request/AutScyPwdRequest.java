/*
 * Request object carrying a VIN, a security password, a user type, a sign string and an integer
 * flag under a fixed operation name given to BaseRequest. It holds plain values only and nothing
 * here checks which fields are set, so the strings stay null and flag stays 0 until their setters
 * run.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.request;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * Function:安全密码
 */
public class AutScyPwdRequest extends BaseRequest {
    private int flag;
    private String scyPwd;
    private String signStr;
    private String userType;
    private String vin;

    public AutScyPwdRequest() {
        super("GW.M.AUT_SCYPWD");
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getScyPwd() {
        return scyPwd;
    }

    public void setScyPwd(String scyPwd) {
        this.scyPwd = scyPwd;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getSignStr() {
        return signStr;
    }

    public void setSignStr(String signStr) {
        this.signStr = signStr;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
