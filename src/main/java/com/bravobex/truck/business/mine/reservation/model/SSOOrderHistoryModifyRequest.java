/*
 * Fourteen text fields hold one appointment's editable data: the booker (customerName, telephone),
 * the vehicle (carSeries, plateNumber, frameNo, mile), when and where (date, time, dealerCode) and
 * the booking details (maintainNum, discount, condition, orderType), plus the id. Implementing
 * Serializable lets the whole object be written out and read back as one unit. Every member is a
 * plain getter/setter pair with no validation.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;
import java.io.Serializable;

/**
 * 修改预约请求. Passed between screens as an Intent extra; the model sends id in the URL and the other
 * fields as a JSON body.
 */
public class SSOOrderHistoryModifyRequest extends JsonBaseRequest implements Serializable {

    /**
     * Every field is a String, which keeps the object serialisable without extra work; a new field
     * of a non-serialisable type would make writing it out throw NotSerializableException. No
     * serialVersionUID is declared, so Java computes one from the class structure, and any change
     * to the members changes that value.
     */
    private String id;
    private String telephone;
    private String customerName;
    private String mile;
    /**
     * date and time are free text with no format check here, so the caller must set them in
     * whatever form the receiving side expects.
     */
    private String time;
    private String carSeries;
    private String date;
    private String dealerCode;
    private String plateNumber;
    private String frameNo;
    private String maintainNum;
    private String discount;
    private String condition;
    private String orderType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getMaintainNum() {
        return maintainNum;
    }

    public void setMaintainNum(String maintainNum) {
        this.maintainNum = maintainNum;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
