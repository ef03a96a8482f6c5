/*
 * Sends a common remote command under a fixed function ID. The vehicle, command code, credential
 * fields, flag and user type all go into the body.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

// 远程控制
public class RemoteControlRequest extends BaseRequest {

    public RemoteControlRequest() {
        super("GW.M.SEND_COMMON_COMMAND");
    }

    private String vin;
    /**
     * Unlike the setting requests, cmdCode and flag are separate fields here, and the caller sets
     * both. Nothing chooses between scyPwd and signStr automatically.
     */
    private int cmdCode;
    private String scyPwd;
    private int flag;
    private String signStr;
    private String userType;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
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

    /**
     * Lists every body field, including scyPwd and signStr, under the label
     * "VehicleRemoteControlRequest". The inherited header is not included.
     */
    @Override
    public String toString() {
        return "VehicleRemoteControlRequest{" +
                "vin='" + vin + '\'' +
                ", cmdCode='" + cmdCode + '\'' +
                ", scyPwd='" + scyPwd + '\'' +
                ", flag=" + flag +
                ", signStr='" + signStr + '\'' +
                ", userType='" + userType + '\'' +
                '}';
    }
}
