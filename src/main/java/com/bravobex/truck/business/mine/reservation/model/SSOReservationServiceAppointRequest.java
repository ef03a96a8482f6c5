/*
 * Carries the data for a new service appointment as strings, which the appoint model writes as its
 * JSON body. The constructor fills the token and client version from global state, and the caller
 * sets the rest through the accessors. commitType and toSiteMode are sent in the same way, though
 * the field notes do not list them.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.network.base.JsonBaseRequest;

import java.io.Serializable;

/**
 * 服务预约请求数据对象
 */
public class SSOReservationServiceAppointRequest extends JsonBaseRequest implements Serializable {

    /**
     * @param ptToken       token令牌
     * @param telephone       联系电话
     * @param customerName 车主姓名
     * @param carSeries 车型编码
     * @param dealerCode    经销商代码
     * @param plateNumber   车牌号
     * @param frameNo   车架号
     * @param discount   活动编码
     * @param date   预约日期
     * @param time   预约时间
     * @param maintainNum   保养次数
     * @param mile      车辆行驶里程
     * @param cVer      客户端版本号
     * @param dealerName    经销商名称
     * @param orderType      保养类型
     * @param condition     故障描述
     */
    private String ptToken;
    private String telephone;
    private String customerName;
    private String carSeries;
    private String dealerCode;
    private String plateNumber;
    private String frameNo;
    private String discount;
    /**
     * Written to the body only when set; nothing in the constructor gives it a value.
     */
    private String commitType;
    private String date;
    private String time;
    private String maintainNum;
    private String mile;
    /**
     * Filled from AppContext.versionName in the constructor; setcVer can replace it.
     */
    private String cVer;
    private String dealerName;
    private String orderType;
    private String condition;
    /*服务预约---进站方式*/
    private String toSiteMode;

    /**
     * Reads the SSO token once here, so a request kept for a while holds an old token until the
     * appoint model overwrites ptToken when it sends.
     */
    public SSOReservationServiceAppointRequest() {
        super();
        ptToken = AppConfig.getInstance().getSSOtokenId();
        cVer = AppContext.versionName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getPtToken() {
        return ptToken;
    }

    /**
     * The appoint model calls this just before sending, with an empty string in place of an empty
     * token.
     */
    public void setPtToken(String ptToken) {
        this.ptToken = ptToken;
    }

    public String getcVer() {
        return cVer;
    }

    public void setcVer(String cVer) {
        this.cVer = cVer;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getCommitType() {
        return commitType;
    }

    public void setCommitType(String commitType) {
        this.commitType = commitType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMaintainNum() {
        return maintainNum;
    }

    public void setMaintainNum(String maintainNum) {
        this.maintainNum = maintainNum;
    }

    public String getToSiteMode() {
        return toSiteMode;
    }

    public void setToSiteMode(String toSiteMode) {
        this.toSiteMode = toSiteMode;
    }
}
