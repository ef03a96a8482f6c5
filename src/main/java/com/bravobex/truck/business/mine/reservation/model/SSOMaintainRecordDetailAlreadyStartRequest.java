/*
 * Request holder for one maintenance record's detail query, made of five text fields that each
 * stay null until their setter runs, with no checks or defaults.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 维保记录详情请求: vin (the record's frameNo), work order number, fc, site code and order state.
 */
public class SSOMaintainRecordDetailAlreadyStartRequest extends JsonBaseRequest {

    private String vin;
    private String wtsNo;
    private String fc;
    private String siteCode;
    /**
     * Held as text like the other fields, so an order state code is passed on exactly as given,
     * with no range or format check.
     */
    private String orderState;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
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

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}
