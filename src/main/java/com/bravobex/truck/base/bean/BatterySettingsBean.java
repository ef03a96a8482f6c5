/*
 * Serializable holder for a charging schedule: mode, target SOC and current, a use-time string for
 * each weekday, an off-peak discount window and a status.
 */
package com.bravobex.truck.base.bean;

import java.io.Serializable;

/**
 * Like BattStsBean, it declares no serialVersionUID, so any field change alters the computed one
 * and breaks reading older serialized copies.
 */
public class BatterySettingsBean implements Serializable {
    /**
     * Every field is a String, including numeric ones such as socLimit and current, so callers
     * parse them and must handle null for fields never set.
     */
    private String mode;//充电模式
    private String socLimit;//目标SOC
    private String current;//充电电流
    /**
     * One field per weekday, each set independently; nothing here checks the format of the text or
     * that all seven are filled.
     */
    private String mondayUseTime;//周一
    private String tuesdayUseTime;//周二
    private String wednesdayUseTime;//周三
    private String thurdayUseTime;//周四
    private String fridayUseTime;//周五
    private String saturdayUseTime;//周六
    private String sundayUseTime;//周天
    /**
     * The start and end of the discount window are separate strings and nothing here checks that
     * the start comes before the end.
     */
    private String discountStartTime;//晚间优惠开始时间
    private String discountEndTime;//晚间优惠结束时间
    private String chargingStatus;//充电状态

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSocLimit() {
        return socLimit;
    }

    public void setSocLimit(String socLimit) {
        this.socLimit = socLimit;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getMondayUseTime() {
        return mondayUseTime;
    }

    public void setMondayUseTime(String mondayUseTime) {
        this.mondayUseTime = mondayUseTime;
    }

    public String getTuesdayUseTime() {
        return tuesdayUseTime;
    }

    public void setTuesdayUseTime(String tuesdayUseTime) {
        this.tuesdayUseTime = tuesdayUseTime;
    }

    public String getWednesdayUseTime() {
        return wednesdayUseTime;
    }

    public void setWednesdayUseTime(String wednesdayUseTime) {
        this.wednesdayUseTime = wednesdayUseTime;
    }

    public String getThurdayUseTime() {
        return thurdayUseTime;
    }

    public void setThurdayUseTime(String thurdayUseTime) {
        this.thurdayUseTime = thurdayUseTime;
    }

    public String getFridayUseTime() {
        return fridayUseTime;
    }

    public void setFridayUseTime(String fridayUseTime) {
        this.fridayUseTime = fridayUseTime;
    }

    public String getSaturdayUseTime() {
        return saturdayUseTime;
    }

    public void setSaturdayUseTime(String saturdayUseTime) {
        this.saturdayUseTime = saturdayUseTime;
    }

    public String getSundayUseTime() {
        return sundayUseTime;
    }

    public void setSundayUseTime(String sundayUseTime) {
        this.sundayUseTime = sundayUseTime;
    }

    public String getDiscountStartTime() {
        return discountStartTime;
    }

    public void setDiscountStartTime(String discountStartTime) {
        this.discountStartTime = discountStartTime;
    }

    public String getDiscountEndTime() {
        return discountEndTime;
    }

    public void setDiscountEndTime(String discountEndTime) {
        this.discountEndTime = discountEndTime;
    }

    public String getChargingStatus() {
        return chargingStatus;
    }

    /**
     * chargingStatus is a String here while BattStsBean keeps its charging state chgSts as an int,
     * so the two need converting before comparison.
     */
    public void setChargingStatus(String chargingStatus) {
        this.chargingStatus = chargingStatus;
    }
}
