/*
 * Request object with a VIN, a security password and a user type, tied to a fixed operation name
 * in its constructor. Being a BaseRequest, it can be passed to the repository methods, which send
 * its getRequestString form.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.request;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * Function:设置安全密码
 */
public class SettingSecurityPasswordRequest extends BaseRequest {

    private String vin;

    private String scyPwd;

    private String userType;

    public SettingSecurityPasswordRequest(){
        super("GW.M.SET_SCYPWD");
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
