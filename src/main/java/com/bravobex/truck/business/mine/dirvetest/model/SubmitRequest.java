package com.bravobex.truck.business.mine.dirvetest.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Test-drive form; the model posts it whole as JSON (JSON.toJSONString), so the field names are the JSON keys.
 */
public class SubmitRequest extends JsonBaseRequest {

    /** 车型名称 */
    private String carTypeName;
    /** 门店ID */
    private String storeId;
    /** 门店名称 */
    private String storeName;
    /** 1 = 试乘试驾 */
    private String testDriveType;
    private String city;
    private String province;
    /** 购车计划, e.g. 一年内 */
    private String purchasePlan;
    /** 短信验证码 */
    private String mobileCode;
    /** 先生 / 女士 */
    private String userSex;
    private String userName;
    private String userMobile;

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTestDriveType() {
        return testDriveType;
    }

    public void setTestDriveType(String testDriveType) {
        this.testDriveType = testDriveType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPurchasePlan() {
        return purchasePlan;
    }

    public void setPurchasePlan(String purchasePlan) {
        this.purchasePlan = purchasePlan;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
