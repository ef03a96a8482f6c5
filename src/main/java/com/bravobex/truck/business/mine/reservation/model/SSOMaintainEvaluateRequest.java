/*
 * Carries the text fields of a maintenance evaluation request as a plain bean on top of
 * JsonBaseRequest. Each setter stores its argument unchanged, null included, and each getter
 * returns it, with no validation or conversion.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class SSOMaintainEvaluateRequest extends JsonBaseRequest {

    /**
     * No field has a default, so any field that was never set reads back as null.
     */
    private String phone;
    private String siteCode;
    private String wtsNo;
    /**
     * The score is held as text, so any format or range rule has to be kept by whoever fills it
     * in.
     */
    private String evaluateScore;
    private String evaluateContent;
    private String serviceType;
    private String fc;
    private String vtype;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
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
}
