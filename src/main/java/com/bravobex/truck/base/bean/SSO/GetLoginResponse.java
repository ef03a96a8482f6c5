/*
 * Carries a user's account details and vehicle list as a response object extending
 * JsonBaseResponse. Every field is a String except vehicleList, and each is read and written only
 * through a plain getter and setter pair with no checks or conversion. Any field left unset stays
 * null. TSPLoginBean holds the same fields except yearReport2018.
 */
package com.bravobex.truck.base.bean.SSO;

import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

/**
 * Adds no behaviour of its own; any response status handling comes from JsonBaseResponse.
 */
public class GetLoginResponse extends JsonBaseResponse {

    private String emergencyName;
    private String name;
    private String iconId;
    private String userId;
    private String nickName;
    private String idCardNo;
    private String emergencyPhone;
    /**
     * Flag-like values such as this one and idNoConflict are kept as text, so callers must compare
     * strings, not booleans.
     */
    private String securityQuestionFlag;
    private String idNoConflict;
    private String idNoConflictMsg;
    private String yearReport;
    private String havalActivity;
    private String yearReport2018;
    /**
     * Stays null, not empty, when no vehicles were set.
     */
    private List<TSPVehicleInfoBean> vehicleList;

    /**
     * Returns the stored list itself, so changes a caller makes through it show up in this object.
     */
    public List<TSPVehicleInfoBean> getVehicleList() {
        return vehicleList;
    }

    /**
     * Keeps the caller's list reference as given; null is accepted.
     */
    public void setVehicleList(List<TSPVehicleInfoBean> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getEmergencyName() {
        return emergencyName;
    }

    public void setEmergencyName(String emergencyName) {
        this.emergencyName = emergencyName;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSecurityQuestionFlag() {
        return securityQuestionFlag;
    }

    public void setSecurityQuestionFlag(String securityQuestionFlag) {
        this.securityQuestionFlag = securityQuestionFlag;
    }

    public String getIdNoConflict() {
        return idNoConflict;
    }

    public void setIdNoConflict(String idNoConflict) {
        this.idNoConflict = idNoConflict;
    }

    public String getIdNoConflictMsg() {
        return idNoConflictMsg;
    }

    public void setIdNoConflictMsg(String idNoConflictMsg) {
        this.idNoConflictMsg = idNoConflictMsg;
    }


    public String getYearReport() {
        return yearReport;
    }

    public void setYearReport(String yearReport) {
        this.yearReport = yearReport;
    }

    public String getHavalActivity() {
        return havalActivity;
    }

    public void setHavalActivity(String havalActivity) {
        this.havalActivity = havalActivity;
    }

    /**
     * This field has no counterpart in TSPLoginBean, so it is lost when values are copied field by
     * field into that class.
     */
    public String getYearReport2018() {
        return yearReport2018;
    }

    public void setYearReport2018(String yearReport2018) {
        this.yearReport2018 = yearReport2018;
    }

}
