/*
 * Holds one appointment as twenty-two String fields, set through setters and read back unchanged.
 * It implements Serializable so the whole object can move between screens. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding or removing a field changes
 * it.
 */
package com.bravobex.truck.business.mine.reservation.model;

import java.io.Serializable;

/**
 * One service appointment (wuyou/get-service-list). Passed to the detail and modify screens as an Intent extra.
 * statue: 0 待确认, 1 已确认, 3 已进站, 4 已取消. The reply carries both telephone (shown) and telphone (dialled).
 */
public class OrderHistoryListBean implements Serializable {

    private String id;
    private String title;
    /**
     * statue is a string, so the codes are matched as text: "3" matches, the int 3 does not, and
     * null matches no code.
     */
    private String statue;
    /** "1" = can be evaluated */
    private String evaluate;
    /**
     * commitType and orderType are plain strings, and nothing here restricts their values.
     */
    private String commitType;
    /**
     * appointDate and appointTime are separate strings; nothing here joins, parses or checks them.
     */
    private String appointDate;
    private String appointTime;
    private String dealerName;
    private String dealerShortName;
    /**
     * dealerCode, dealerName and dealerShortName are independent, so one can be set while another
     * stays null.
     */
    private String dealerCode;
    /**
     * distance, lat and lon are text, so using them in arithmetic needs parsing that handles null.
     */
    private String distance;
    private String lat;
    private String lon;
    private String carTypeName;
    /**
     * plateNum and customerName are stored as given, with no trimming or format check.
     */
    private String plateNum;
    /**
     * mile is text, and no parsing or range check happens here.
     */
    private String mile;
    private String orderType;
    private String customerName;
    /**
     * telephone and telphone are two separate fields with separate accessors, and setting one
     * never fills the other.
     */
    private String telephone;
    private String telphone;
    /** "0" = 自行到店 */
    private String supportToSiteMode;
    /** "-1" = none, else the maintenance interval index */
    private String maintainNum;

    /**
     * Accessor names match the field names exactly, including statue and telphone, so bean tools
     * see those spellings as the property names.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getCommitType() {
        return commitType;
    }

    public void setCommitType(String commitType) {
        this.commitType = commitType;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getSupportToSiteMode() {
        return supportToSiteMode;
    }

    public void setSupportToSiteMode(String supportToSiteMode) {
        this.supportToSiteMode = supportToSiteMode;
    }

    public String getMaintainNum() {
        return maintainNum;
    }

    public void setMaintainNum(String maintainNum) {
        this.maintainNum = maintainNum;
    }
}
