/*
 * Room entity for the "vehicle" table, one row per VIN, holding a vehicle's identity, last known
 * position, remote-control flags, pending transaction ids and service status strings. Besides
 * plain accessors it has three helpers. getCopyData builds a new instance from most fields.
 * fillNullData merges values from another instance into fields that still hold their unset
 * markers. getVehicleNum picks a display label from the plate or the VIN. The unset markers are 0
 * for the coordinates and lastUpdate, 2 for fpControl, and a null or empty string for the
 * transaction ids.
 */
package com.bravobex.truck.business.drive.data.local.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "vehicle")
public class VehicleEntity {

    @PrimaryKey
    @NonNull
    private String vin;
    /**
     * When this is null or empty, getVehicleNum falls back to a label built from the VIN.
     */
    private String licenseNumber;
    private String isTsforever;//是否终身免费，true终身免费，false收费
    private String isEcallForever;//是否eCall终身免费，true终身免费，false收费
    private String engineNo;
    private String vType;
    private String vTypeName;
    private String brandName;
    private String modelName;
    private String styleName;
    /**
     * A longitude or latitude of exactly 0 counts as unknown in fillNullData, which then takes the
     * value from the other instance.
     */
    private double longitude;
    private double latitude;
    /**
     * 0 means no update time is known yet, and fillNullData then takes the other instance's value.
     */
    private long lastUpdate;
    private int eType;
    private int winControl;
    private int ssWin;
    private int hasScyPwd;
    /**
     * Starts at 2, which fillNullData treats as not set. Any other value, including 0, is kept
     * when merging.
     */
    private int fpControl = 2;
    private String userId;
    private int commandType;
    private String transactionId;
    /**
     * rTransactionId and bTransactionId are filled by fillNullData but are not assigned in
     * getCopyData, so a copy has them null.
     */
    private String rTransactionId;
    private String bTransactionId;

    private String type;
    private String ownership;
    private String shareId;
    private String airConditionModel;
    private String createTime;
    private String shareCount;
    private String conflict;
    private String conflictMsg;

    //tService
    private String tServiceStatus;
    private String tServiceStart;
    private String tServiceEnd;

    //eCallService
    private String eCallServiceStatus;
    private String eCallServiceStart;
    private String eCallServiceEnd;

    /**
     * Remaining days are stored as strings, like the service start and end values, so any
     * arithmetic on them needs parsing first.
     */
    private String eCallRemainDays;
    private String tRemainDays;

    /**
     * Builds a fresh instance field by field. Strings are immutable, so sharing their references
     * between original and copy is enough. vTypeName, rTransactionId, bTransactionId, conflict and
     * conflictMsg are not assigned here and stay null in the copy. fpControl is copied explicitly,
     * so a copy does not fall back to its own initial 2 unless the source holds 2.
     */
    public VehicleEntity getCopyData(){
        VehicleEntity vehicleEntity = new VehicleEntity();
        vehicleEntity.vin = vin;
        vehicleEntity.licenseNumber = licenseNumber;
        vehicleEntity.engineNo = engineNo;
        vehicleEntity.vType = vType;
        vehicleEntity.brandName = brandName;
        vehicleEntity.modelName = modelName;
        vehicleEntity.styleName = styleName;
        vehicleEntity.longitude = longitude;
        vehicleEntity.latitude = latitude;
        vehicleEntity.lastUpdate = lastUpdate;
        vehicleEntity.eType = eType;
        vehicleEntity.winControl = winControl;
        vehicleEntity.ssWin = ssWin;
        vehicleEntity.hasScyPwd = hasScyPwd;
        vehicleEntity.fpControl = fpControl;

        vehicleEntity.userId = userId;
        vehicleEntity.commandType = commandType;
        vehicleEntity.transactionId = transactionId;
        vehicleEntity.tServiceStatus = tServiceStatus;
        vehicleEntity.tServiceStart = tServiceStart;
        vehicleEntity.tServiceEnd = tServiceEnd;
        vehicleEntity.eCallServiceStatus = eCallServiceStatus;
        vehicleEntity.eCallServiceStart = eCallServiceStart;
        vehicleEntity.eCallServiceEnd = eCallServiceEnd;
        vehicleEntity.eCallRemainDays = eCallRemainDays;
        vehicleEntity.tRemainDays = tRemainDays;
        vehicleEntity.type = type;
        vehicleEntity.ownership = ownership;
        vehicleEntity.shareId = shareId;
        vehicleEntity.airConditionModel = airConditionModel;
        vehicleEntity.createTime = createTime;
        vehicleEntity.shareCount = shareCount;
        vehicleEntity.isTsforever = isTsforever;
        vehicleEntity.isEcallForever = isEcallForever;

        return vehicleEntity;
    }

    /**
     * Replaces each field of this instance that still holds its unset marker with the matching
     * value from vehicleEntity, and leaves fields that are already set untouched. Example: this
     * has latitude 0 and fpControl 2, and the argument has latitude 31.2 and fpControl 1, so both
     * are taken. If this already had fpControl 0, it would stay 0. The argument's getters are
     * called whenever a field here is unset, so it must not be null then.
     */
    public void fillNullData(VehicleEntity vehicleEntity){
        if (getLatitude() == 0){
            setLatitude(vehicleEntity.getLatitude());
        }
        if (getLongitude() == 0){
            setLongitude(vehicleEntity.getLongitude());
        }
        if (getLastUpdate() == 0){
            setLastUpdate(vehicleEntity.getLastUpdate());
        }
        // 2 is the field's initial value, so here it marks a value never set on this instance; an
        // explicit setFpControl(2) looks the same.
        if (getFpControl() == 2){
            setFpControl(vehicleEntity.getFpControl());
        }
        // TextUtils.isEmpty is true for both null and "", so either counts as missing and is
        // overwritten, even if the argument's value is null too.
        if (TextUtils.isEmpty(getTransactionId())){
            setTransactionId(vehicleEntity.getTransactionId());
        }
        if (TextUtils.isEmpty(getBTransactionId())){
            setBTransactionId(vehicleEntity.getBTransactionId());
        }
        if (TextUtils.isEmpty(getRTransactionId())){
            setRTransactionId(vehicleEntity.getRTransactionId());
        }
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    /**
     * Returns the plate when it is present; otherwise it returns a label made from the VIN. With
     * no plate and a 17-character VIN ending in 5678, the result is "*5678". A VIN of 7 characters
     * or fewer is returned whole.
     */
    public String getVehicleNum() {
        if (TextUtils.isEmpty(licenseNumber)){
            if (vin.length() > 7){
                // Starting at length - 4 keeps exactly the last four characters, and the length
                // check above keeps that index positive.
                return "*" + vin.substring(vin.length() - 4);
            }else{
                return vin;
            }
        } else {
            return licenseNumber;
        }
    }

    public String getIsTsforever() {
        return isTsforever;
    }

    public void setIsTsforever(String isTsforever) {
        this.isTsforever = isTsforever;
    }

    public String getIsEcallForever() {
        return isEcallForever;
    }

    public void setIsEcallForever(String isEcallForever) {
        this.isEcallForever = isEcallForever;
    }

    public String getVType() {
        return vType;
    }

    public void setVType(String vType) {
        this.vType = vType;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getEType() {
        return eType;
    }

    public void setEType(int eType) {
        this.eType = eType;
    }

    public int getWinControl() {
        return winControl;
    }

    public void setWinControl(int winControl) {
        this.winControl = winControl;
    }

    public int getSsWin() {
        return ssWin;
    }

    public void setSsWin(int ssWin) {
        this.ssWin = ssWin;
    }

    public int getHasScyPwd() {
        return hasScyPwd;
    }

    public void setHasScyPwd(int hasScyPwd) {
        this.hasScyPwd = hasScyPwd;
    }

    public int getFpControl() {
        return fpControl;
    }

    public void setFpControl(int fpControl) {
        this.fpControl = fpControl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCommandType() {
        return commandType;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getRTransactionId() {
        return rTransactionId;
    }

    public void setRTransactionId(String rTransactionId) {
        this.rTransactionId = rTransactionId;
    }

    public String getBTransactionId() {
        return bTransactionId;
    }

    public void setBTransactionId(String bTransactionId) {
        this.bTransactionId = bTransactionId;
    }

    public String getVTypeName() {
        return vTypeName;
    }

    public void setVTypeName(String vTypeName) {
        this.vTypeName = vTypeName;
    }

    public String getTServiceStatus() {
        return tServiceStatus;
    }

    public void setTServiceStatus(String tServiceStatus) {
        this.tServiceStatus = tServiceStatus;
    }

    public String getTServiceStart() {
        return tServiceStart;
    }

    public void setTServiceStart(String tServiceStart) {
        this.tServiceStart = tServiceStart;
    }

    public String getTServiceEnd() {
        return tServiceEnd;
    }

    public void setTServiceEnd(String tServiceEnd) {
        this.tServiceEnd = tServiceEnd;
    }

    public String getECallServiceStatus() {
        return eCallServiceStatus;
    }

    public void setECallServiceStatus(String eCallServiceStatus) {
        this.eCallServiceStatus = eCallServiceStatus;
    }

    public String getECallServiceStart() {
        return eCallServiceStart;
    }

    public void setECallServiceStart(String eCallServiceStart) {
        this.eCallServiceStart = eCallServiceStart;
    }

    public String getECallServiceEnd() {
        return eCallServiceEnd;
    }

    public void setECallServiceEnd(String eCallServiceEnd) {
        this.eCallServiceEnd = eCallServiceEnd;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getECallRemainDays() {
        return eCallRemainDays;
    }

    public void setECallRemainDays(String eCallRemainDays) {
        this.eCallRemainDays = eCallRemainDays;
    }

    public String getTRemainDays() {
        return tRemainDays;
    }

    public void setTRemainDays(String tRemainDays) {
        this.tRemainDays = tRemainDays;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getAirConditionModel() {
        return airConditionModel;
    }

    public void setAirConditionModel(String airConditionModel) {
        this.airConditionModel = airConditionModel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getConflict() {
        return conflict;
    }

    public void setConflict(String conflict) {
        this.conflict = conflict;
    }

    public String getConflictMsg() {
        return conflictMsg;
    }

    public void setConflictMsg(String conflictMsg) {
        this.conflictMsg = conflictMsg;
    }

    /**
     * Lists every field, including the ones getCopyData leaves out, so the output shows the full
     * state of an instance.
     */
    @Override
    public String toString() {
        return "VehicleEntity{" +
                "vin='" + vin + '\'' +
                ", licenseNumber='" + licenseNumber + '\'' +
                ", engineNo='" + engineNo + '\'' +
                ", vType='" + vType + '\'' +
                ", vTypeName='" + vTypeName + '\'' +
                ", brandName='" + brandName + '\'' +
                ", modelName='" + modelName + '\'' +
                ", styleName='" + styleName + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", lastUpdate=" + lastUpdate +
                ", eType=" + eType +
                ", winControl=" + winControl +
                ", ssWin=" + ssWin +
                ", hasScyPwd=" + hasScyPwd +
                ", fpControl=" + fpControl +
                ", userId='" + userId + '\'' +
                ", commandType=" + commandType +
                ", transactionId='" + transactionId + '\'' +
                ", rTransactionId='" + rTransactionId + '\'' +
                ", bTransactionId='" + bTransactionId + '\'' +
                ", type='" + type + '\'' +
                ", ownership='" + ownership + '\'' +
                ", shareId='" + shareId + '\'' +
                ", airConditionModel='" + airConditionModel + '\'' +
                ", createTime='" + createTime + '\'' +
                ", shareCount='" + shareCount + '\'' +
                ", conflict='" + conflict + '\'' +
                ", conflictMsg='" + conflictMsg + '\'' +
                ", tServiceStatus='" + tServiceStatus + '\'' +
                ", tServiceStart='" + tServiceStart + '\'' +
                ", tServiceEnd='" + tServiceEnd + '\'' +
                ", eCallServiceStatus='" + eCallServiceStatus + '\'' +
                ", eCallServiceStart='" + eCallServiceStart + '\'' +
                ", eCallServiceEnd='" + eCallServiceEnd + '\'' +
                ", eCallRemainDays='" + eCallRemainDays + '\'' +
                ", tRemainDays='" + tRemainDays + '\'' +
                ", isTsforever='" + isTsforever + '\'' +
                ", isEcallForever='" + isEcallForever + '\'' +
                '}';
    }
}
