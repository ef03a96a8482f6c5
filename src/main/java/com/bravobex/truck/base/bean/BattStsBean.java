/*
 * Serializable holder for one battery and charging status snapshot, with a getter and setter per
 * field and no logic of its own.
 */
package com.bravobex.truck.base.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class BattStsBean implements Serializable {
    /**
     * Status-like values are ints and read 0 when never set, while battSoc, range and connection
     * values are Strings and read null, so callers must parse or null-check them.
     */
    private int obcSts;
    private int canUpdateChargeSetting;
    private int chgSts; //充电状态
    private int stopOrRevert;
    private String battSoc;
    private int socSts;
    private String hcuEVContnsDistance;
    private String chrgnMode;
    private String connectMode;
    private String bmsDCChrgConnect;
    private String bmsChrgsts;
    private int chgTime;
    /**
     * finishTime is a long while startTime is a String, so the two ends of a charge are not in the
     * same form and cannot be compared without conversion.
     */
    private long finishTime;
    private String startTime;

    public int getObcSts() {
        return obcSts;
    }

    public void setObcSts(int obcSts) {
        this.obcSts = obcSts;
    }

    public String getBattSoc() {
        return battSoc;
    }

    public void setBattSoc(String battSoc) {
        this.battSoc = battSoc;
    }

    public int getSocSts() {
        return socSts;
    }

    public void setSocSts(int socSts) {
        this.socSts = socSts;
    }

    public int getChgTime() {
        return chgTime;
    }

    public void setChgTime(int chgTime) {
        this.chgTime = chgTime;
    }

    public int getChgSts() {
        return chgSts;
    }

    public void setChgSts(int chgSts) {
        this.chgSts = chgSts;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public int getCanUpdateChargeSetting() {
        return canUpdateChargeSetting;
    }

    public void setCanUpdateChargeSetting(int canUpdateChargeSetting) {
        this.canUpdateChargeSetting = canUpdateChargeSetting;
    }

    public int getStopOrRevert() {
        return stopOrRevert;
    }

    public void setStopOrRevert(int stopOrRevert) {
        this.stopOrRevert = stopOrRevert;
    }

    public String getHcuEVContnsDistance() {
        return hcuEVContnsDistance;
    }

    public void setHcuEVContnsDistance(String hcuEVContnsDistance) {
        this.hcuEVContnsDistance = hcuEVContnsDistance;
    }

    public String getChrgnMode() {
        return chrgnMode;
    }

    public void setChrgnMode(String chrgnMode) {
        this.chrgnMode = chrgnMode;
    }

    public String getConnectMode() {
        return connectMode;
    }

    public void setConnectMode(String connectMode) {
        this.connectMode = connectMode;
    }

    public String getBmsDCChrgConnect() {
        return bmsDCChrgConnect;
    }

    public void setBmsDCChrgConnect(String bmsDCChrgConnect) {
        this.bmsDCChrgConnect = bmsDCChrgConnect;
    }

    public String getBmsChrgsts() {
        return bmsChrgsts;
    }

    public void setBmsChrgsts(String bmsChrgsts) {
        this.bmsChrgsts = bmsChrgsts;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Stored exactly as given; no format is checked.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
