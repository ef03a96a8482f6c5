/*
 * Plain data holder for the TSP user part of a login response. It has a no-argument constructor
 * and one getter/setter pair per field, and each pair stores and returns the value as given, with
 * no checks or conversion. Every field starts null until its setter runs.
 */
package com.bravobex.truck.base.bean.SSO;

import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import java.io.Serializable;
import java.util.List;

/**
 * TSP user of an SSO login ("TSP" object), stored in the USER table by TspDataStorage.
 * Same fields as TSPLoginBean, plus tokenId.
 */
public class LoginResponse implements Serializable {
    /**
     * The fixed serial version lets copies serialized earlier still deserialize after compatible
     * field changes. Changing it makes older copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String userId;
    /** TSP session token */
    private String tokenId;
    private String nickName;
    private String name;
    private String iconId;
    private String idCardNo;
    private String emergencyName;
    private String emergencyPhone;
    private String securityQuestionFlag;
    private String idNoConflict;
    private String idNoConflictMsg;
    /**
     * Serializing this object also serializes each element of this list, so every element must be
     * serializable or writing fails with NotSerializableException.
     */
    private List<TSPVehicleInfoBean> vehicleList;

    public LoginResponse() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<TSPVehicleInfoBean> getVehicleList() {
        return vehicleList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getVehicleList. Null is kept as null.
     */
    public void setVehicleList(List<TSPVehicleInfoBean> vehicleList) {
        this.vehicleList = vehicleList;
    }
}
