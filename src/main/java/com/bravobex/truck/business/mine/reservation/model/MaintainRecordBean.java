/*
 * Holds one record as thirteen String fields, filled through setters and read back unchanged.
 * Implementing Serializable lets a record cross between screens as one object, and all its fields
 * are carried along because String is itself serializable. No serialVersionUID is declared, so the
 * JVM derives one from the class shape, and adding or removing a field changes it.
 */
package com.bravobex.truck.business.mine.reservation.model;

import java.io.Serializable;

/**
 * One repair / maintenance record (wuyou/get-repair-record-list). Passed to the detail screen as an Intent
 * extra. orderState is text (e.g. 已开单); evaluateStatus "1" means already evaluated.
 */
public class MaintainRecordBean implements Serializable {

    /** 服务时间 */
    private String createService;
    /**
     * price and mileage are text, so any sum or comparison needs parsing that handles null or
     * non-numeric values.
     */
    private String price;
    private String siteName;
    private String mileage;
    private String consumeType;
    private String serviceAdvisor;
    private String telephone;
    private String orderState;
    /**
     * evaluateStatus is a string, so checks against "1" are text comparisons, and null or any
     * other value counts as not matching.
     */
    private String evaluateStatus;
    /** 委托书号 */
    private String wtsNo;
    /**
     * fc, siteCode and frameNo are carried as they arrive, with no checks.
     */
    private String fc;
    private String siteCode;
    private String frameNo;

    /**
     * Getters return the stored strings directly, with no formatting or defaults.
     */
    public String getCreateService() {
        return createService;
    }

    public void setCreateService(String createService) {
        this.createService = createService;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public String getServiceAdvisor() {
        return serviceAdvisor;
    }

    public void setServiceAdvisor(String serviceAdvisor) {
        this.serviceAdvisor = serviceAdvisor;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(String evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public String getWtsNo() {
        return wtsNo;
    }

    public void setWtsNo(String wtsNo) {
        this.wtsNo = wtsNo;
    }

    public String getFc() {
        return fc;
    }

    public void setFc(String fc) {
        this.fc = fc;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }
}
