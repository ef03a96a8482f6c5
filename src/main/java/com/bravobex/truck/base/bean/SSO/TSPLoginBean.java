/*
 * Holds a user's account details and vehicle list in a Serializable form. Its fields match
 * GetLoginResponse apart from yearReport2018. It is not a JsonBaseResponse subclass, so it carries
 * only this data. Getters and setters store and return values unchanged, and any field never set
 * stays null.
 */
package com.bravobex.truck.base.bean.SSO;

import com.bravobex.truck.base.bean.TSPVehicleInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID declared, so the JVM computes one from the class shape.
 * Adding or removing a field changes that value, which breaks reading instances written before the
 * change.
 */
public class TSPLoginBean implements Serializable{

    private String emergencyName;
    private String name;
    private String iconId;
    private String userId;
    private String nickName;
    private String idCardNo;
    private String emergencyPhone;
    private String securityQuestionFlag;
    private String idNoConflict;
    private String idNoConflictMsg;
    private String yearReport;
    private String havalActivity;
    /**
     * Java serialization writes this list with the object, so the List instance and its elements
     * must themselves be serializable at runtime or writing fails.
     */
    private List<TSPVehicleInfoBean> vehicleList;

    /**
     * Hands back the stored list, not a copy.
     */
    public List<TSPVehicleInfoBean> getVehicleList() {
        return vehicleList;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list are seen here too.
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

}
