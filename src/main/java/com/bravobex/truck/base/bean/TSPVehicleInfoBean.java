/*
 * Describes one vehicle as a mutable record: identity, position and last update time, nested
 * status and command beans, ownership and sharing details, service periods and feature flags. Each
 * accessor only stores or returns its field, so no field is derived from another and the order of
 * calls does not matter. Most values, including yes-or-no style flags, dates and day counts, are
 * strings kept exactly as given. Only etype and hasScyPwd are ints, lon and lat are doubles, and
 * lastUpdate and the share times are longs. Because the class implements Serializable, serializing
 * an instance also serializes any non-null vehicleSts and command objects, which must then be
 * serializable as well.
 */
package com.bravobex.truck.base.bean;

import java.io.Serializable;

/**
 * Nothing here is synchronized or immutable, so a shared instance reflects whichever setter ran
 * last.
 */
public class TSPVehicleInfoBean implements Serializable {

    private String brandName;
    private String vin;

    private String licenseNumber;
    private String vtype;
    private String modelName;
    private String styleName;
    private String engineNo;
    /**
     * Because etype is an int, an unset record reports 0 rather than null.
     */
    private int etype; // 燃料类型
    /**
     * Position defaults to 0.0, 0.0 and lastUpdate to 0 until set, with no range or unit checks.
     */
    private double lon;
    private double lat;
    private long lastUpdate;
    /**
     * The setters assign the nested beans by reference without copying them, so later changes to a
     * passed object show through this record.
     */
    private TSPVehicleStatusBean vehicleSts;
    private TSPVehicleCommandBean command;
    private String ownership; // 车辆所有权
    private String shareId; // 车辆分享ID
    /**
     * Sharing and feature flags such as shareCount, remote and appointment are strings, not
     * booleans, so callers compare their text and must allow for null.
     */
    private String shareCount; // 是否存在分享
    private String shareAuthSwitch; // 分享权限内遥控
    private String remote; //是否可遥控
    private String appointment;//是否可预约
    private String bluetoothKey;//蓝牙钥匙
    private String bluetoothBind;//蓝牙绑定
    private String shareModel;
    private String bluetootInduction;//蓝牙感应
    private String type;
    private String serviceType;
    private String selected;// 是否是当前选中的车
    private String tServiceStatus;
    /**
     * Service start and end dates and remaining days are kept as text and are not parsed or
     * cross-checked, so tServiceRemainDays need not agree with the two dates.
     */
    private String tServiceStartDate;
    private String tServiceEndDate;
    private String tServiceRemainDays;// TBox服务剩余天数
    private String eCallServiceStatus;
    private String eCallServiceStartDate;
    private String eCallServiceEndDate;
    private String eCallServiceRemainDays; // eCall服务剩余天数
    private String conflict; // 是否冲突
    private String conflictMsg;
    private String ownerModel;
    private String config; // 配置信息
    private String canSignalType; //支持CAN信号列表
    private String airConditionModel;
    private String vTypeName; //车辆名称
    /**
     * hasScyPwd is an int and reads 0 until set.
     */
    private int hasScyPwd;
    /**
     * Share times are plain longs with no unit conversion; nothing here checks that shareStopTime
     * comes after shareStartTime.
     */
    private long shareStartTime;
    private long shareStopTime;
    /**
     * The permanence flags are separate strings and do not alter the matching end dates.
     */
    private String isTsforever;//是否永久
    private String isEcallForever;//是否永久
    private String drvWinLrnSts;//主驾车窗防夹学习状态
    private String passWinLrnSts;//副驾车窗防夹学习状态
    private String trip;//是否开启行程



    /**
     * Returns 0 when no share start time was set.
     */
    public long getShareStartTime() {
        return shareStartTime;
    }

    public void setShareStartTime(long shareStartTime) {
        this.shareStartTime = shareStartTime;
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

    public long getShareStopTime() {
        return shareStopTime;
    }

    /**
     * Stored as given, even if it is earlier than shareStartTime.
     */
    public void setShareStopTime(long shareStopTime) {
        this.shareStopTime = shareStopTime;
    }


    public String getVin() {
        return vin;
    }

    /**
     * The VIN string is stored without any format or length check.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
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

    public int getEtype() {
        return etype;
    }

    public void setEtype(int etype) {
        this.etype = etype;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Returns the same TSPVehicleStatusBean instance that was set, or null.
     */
    public TSPVehicleStatusBean getVehicleSts() {
        return vehicleSts;
    }

    public void setVehicleSts(TSPVehicleStatusBean vehicleSts) {
        this.vehicleSts = vehicleSts;
    }

    public TSPVehicleCommandBean getCommand() {
        return command;
    }

    /**
     * Keeps the passed command reference; passing null clears it.
     */
    public void setCommand(TSPVehicleCommandBean command) {
        this.command = command;
    }

    public int getHasScyPwd() {
        return hasScyPwd;
    }

    public void setHasScyPwd(int hasScyPwd) {
        this.hasScyPwd = hasScyPwd;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * Accessor names keep the field's lowercase first letter after get or set, as in
     * gettServiceStatus, so renaming the field means renaming these methods for callers too.
     */
    public String gettServiceStatus() {
        return tServiceStatus;
    }

    public void settServiceStatus(String tServiceStatus) {
        this.tServiceStatus = tServiceStatus;
    }

    public String gettServiceStartDate() {
        return tServiceStartDate;
    }

    public void settServiceStartDate(String tServiceStartDate) {
        this.tServiceStartDate = tServiceStartDate;
    }

    public String gettServiceEndDate() {
        return tServiceEndDate;
    }

    public void settServiceEndDate(String tServiceEndDate) {
        this.tServiceEndDate = tServiceEndDate;
    }

    public String geteCallServiceStatus() {
        return eCallServiceStatus;
    }

    public void seteCallServiceStatus(String eCallServiceStatus) {
        this.eCallServiceStatus = eCallServiceStatus;
    }

    public String geteCallServiceStartDate() {
        return eCallServiceStartDate;
    }

    public void seteCallServiceStartDate(String eCallServiceStartDate) {
        this.eCallServiceStartDate = eCallServiceStartDate;
    }

    public String geteCallServiceEndDate() {
        return eCallServiceEndDate;
    }

    public void seteCallServiceEndDate(String eCallServiceEndDate) {
        this.eCallServiceEndDate = eCallServiceEndDate;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    /**
     * getvTypeName follows the spelling of the field vTypeName; that field is separate from vtype
     * and modelName, and none of them is derived from another.
     */
    public String getvTypeName() {
        return vTypeName;
    }

    public void setvTypeName(String vTypeName) {
        this.vTypeName = vTypeName;
    }

    /**
     * Returns the remaining days exactly as stored text, not computed from tServiceEndDate.
     */
    public String gettServiceRemainDays() {
        return tServiceRemainDays;
    }

    public void settServiceRemainDays(String tServiceRemainDays) {
        this.tServiceRemainDays = tServiceRemainDays;
    }

    public String geteCallServiceRemainDays() {
        return eCallServiceRemainDays;
    }

    public void seteCallServiceRemainDays(String eCallServiceRemainDays) {
        this.eCallServiceRemainDays = eCallServiceRemainDays;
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

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * conflict and conflictMsg are set independently; neither setter touches the other field.
     */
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

    public String getOwnerModel() {
        return ownerModel;
    }

    public void setOwnerModel(String ownerModel) {
        this.ownerModel = ownerModel;
    }

    /**
     * Returns the CAN signal list as a single string; any splitting into entries is left to the
     * caller.
     */
    public String getCanSignalType() {
        return canSignalType;
    }

    public void setCanSignalType(String canSignalType) {
        this.canSignalType = canSignalType;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getShareModel() {
        return shareModel;
    }

    public void setShareModel(String shareModel) {
        this.shareModel = shareModel;
    }

    public String getBluetoothBind() {
        return bluetoothBind;
    }

    public void setBluetoothBind(String bluetoothBind) {
        this.bluetoothBind = bluetoothBind;
    }

    public String getShareAuthSwitch() {
        return shareAuthSwitch;
    }

    public void setShareAuthSwitch(String shareAuthSwitch) {
        this.shareAuthSwitch = shareAuthSwitch;
    }

    public String getRemote() {
        return remote;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getBluetoothKey() {
        return bluetoothKey;
    }

    public void setBluetoothKey(String bluetoothKey) {
        this.bluetoothKey = bluetoothKey;
    }

    /**
     * The accessor names keep the field's spelling bluetootInduction.
     */
    public String getBluetootInduction() {
        return bluetootInduction;
    }

    public void setBluetootInduction(String bluetootInduction) {
        this.bluetootInduction = bluetootInduction;
    }

    /**
     * These window learning states share names with fields in CarStatusBean, but nothing here
     * copies values between the two classes.
     */
    public String getDrvWinLrnSts() {
        return drvWinLrnSts;
    }

    public void setDrvWinLrnSts(String drvWinLrnSts) {
        this.drvWinLrnSts = drvWinLrnSts;
    }

    public String getPassWinLrnSts() {
        return passWinLrnSts;
    }

    public void setPassWinLrnSts(String passWinLrnSts) {
        this.passWinLrnSts = passWinLrnSts;
    }

    public String getTrip() {
        return trip;
    }

    /**
     * trip is a string flag stored as given, null until set.
     */
    public void setTrip(String trip) {
        this.trip = trip;
    }
}
