/*
 * Holds one user's profile, vehicle, position and session values as plain mutable fields, with one
 * getter and setter each and no checks. The table manager fills it column by column from the USER
 * table and reads it back to build insert and update arguments. Fields with no stored value keep
 * their Java defaults: null for strings and 0.0 for the two coordinates.
 */
package com.bravobex.truck.database.user;

/**
 * 用户
 */

public class UserBo {
    /**
     * Kept as text and copied to and from the LAST_RQ_TIME column without being parsed.
     */
    private String lastRqTime;
    private String userId;
    private String vehicleVin;
    /**
     * Stored in the table as text, for example 116.4 is written as "116.4" and parsed back with
     * Double.parseDouble. It stays 0.0 when the column is empty.
     */
    private double lon;
    private double lat;
    private String userType;
    private String account;
    /**
     * A non-empty value is what getCurrentUser uses to pick the current user out of all stored
     * rows.
     */
    private String sessionId;
    private String nickName;
    private String accountType;
    private String emergencyName;
    private String emergencyPhone;
    private String name;
    private String cardNo;
    private String iconId;
    /**
     * Set on insert and by updateUserIconRead only; the full-row update leaves the ICON_READ
     * column as it is.
     */
    private String iconRead;
    private String idNoConflict;
    private String idNoConflictMsg;
    /**
     * The table manager does not load this field from a row; getBleLastAddress reads the
     * VEHICLE_BLE_ADDRESS column directly and returns the string.
     */
    private String lastBleAddress;

    public void setLastRqTime(String lastRqTime) {
        this.lastRqTime = lastRqTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getLastRqTime() {
        return lastRqTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleVin() {
        return vehicleVin;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getUserType() {
        return userType;
    }

    public String getAccount() {
        return account;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAccountType() {
        return accountType;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getIconRead() {
        return iconRead;
    }

    public void setIconRead(String iconRead) {
        this.iconRead = iconRead;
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

    public String getLastBleAddress() {
        return lastBleAddress;
    }

    public void setLastBleAddress(String lastBleAddress) {
        this.lastBleAddress = lastBleAddress;
    }
}
