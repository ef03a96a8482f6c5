/*
 * Holds one vehicle's record as a mutable bean, with most values kept as strings and exposed
 * through plain getters and setters. A few getters derive a value instead of returning a field as
 * stored. The display plate falls back to a masked VIN. The tServiceStatus code is narrowed to a
 * fixed set of ints. An empty type defaults to "1" and is parsed into the int that drives the
 * Bluetooth check. The sharing expiry check and the expiry notification text both read ownership
 * and shareStopTime, and the text reuses the display plate.
 */
package com.bravobex.truck.database.vehicle;

import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;

/**
 * 车辆对象模型
 */
public class VehicleBo {
    /**
     * vin码
     */
    private String vin;
    /**
     * 车辆标识符
     */
    private String vType;
    /**
     * 昵称
     */
    private String name;
    /**
     * 车牌号
     */
    private String carNumber;
    /**
     * 经度
     */
    private double lon;
    /**
     * 纬度
     */
    private double lat;
    /**
     * 最后回告时间
     */
    private String lastRpTime;
    /**
     * 托车时服务状态
     */
    private String serviceType;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 车型
     */
    private String carStyle;
    /**
     * 是否设置安全密码
     */
    private String hasScyPwd;
    /**
     * 主客标识
     */
    private String hostGuest;
    /**
     * 品牌
     */
    private String brandName;
    /**
     * 托车服务状态
     */
    private String tServiceStatus;
    /**
     * 托车服务开始时间
     */
    private String tServiceStart;
    /**
     * 托车服务结束时间
     */
    private String tServiceEnd;
    /**
     * eCall服务状态
     */
    private String eCallServiceStatus;
    /**
     * eCall服务开始时间
     */
    private String eCallServiceStart;
    /**
     * eCall服务结束时间
     */
    private String eCallServiceEnd;
    /**
     * 车型名称
     */
    private String vTypeName;
    /**
     * 托车服务剩余天数
     */
    private String tRemainDays;
    /**
     * 是否ecall永久服务
     */
    private String isEcallForever;
    /**
     * 是否托车服务永久
     */
    private String isTsforever;
    /**
     * 发动机号
     */
    private String engineNo;
    /**
     * ecall剩余天数
     */
    private String eCallRemainDays;
    /**
     * 车辆所有权类型
     */
    private String ownership;
    /**
     * 分享数量
     */
    private String shareCount;
    /**
     * 分享ID
     */
    private String shareId;
    /**
     * 分享模式
     */
    private String shareModel;
    /**
     * 是否开启分享鉴权
     */
    private String shareAuthSwitch;
    /**
     * 车主分享
     */
    private String ownerModel;
    /**
     * 创建时间
     */
    private String createTime;

    //车辆类型(0:蓝牙一代 1 :TBOX,2 :蓝牙二代）
    private String type;

    private String airConditionModel;
    /**
     * 分享开始时间
     */
    private long shareStartTime;
    /**
     * 分享结束时间
     */
    private long shareStopTime;

    private String conflict;

    private String conflictMsg;
    /**
     * candbc信号量级
     */
    private String canSignalType;
    /**
     * 车配置
     */
    private String config;

    private String remote;

    private String appointment;

    /**
     * Starts as "0" rather than null, so getBluetoothBind returns "0" until setBluetoothBind is
     * called.
     */
    private String bluetoothBind = "0";

    //蓝牙钥匙相关
    private String bluetoothKey;

    private String bluetootInduction;

    private String trip;

    private int etype;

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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getvType() {
        return vType;
    }

    public void setvType(String vType) {
        this.vType = vType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns carNumber when it is not empty; otherwise falls back to the VIN, masked to "*" plus
     * its last four characters when it is longer than seven. For example, a 17-character VIN
     * ending in 5678 becomes "*5678", while a VIN of seven or fewer characters is returned
     * unchanged.
     */
    public String getCurVehicleNum() {
        if (StringUtils.isEmpty(carNumber)) {
            String vin = this.vin;
            // vin.length() is called here, so vin must be non-null whenever carNumber is empty.
            if (vin.length() > 7) {
                // substring(length - 4, length) keeps exactly the last four characters; with the
                // threshold of seven, only VINs of eight or more characters are masked.
                vin = "*" + vin.substring(vin.length() - 4, vin.length());
            }
            return vin;
        }
        return carNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * lon and lat are primitives, so an unset position reads as 0.0 rather than null.
     */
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

    public String getLastRpTime() {
        return lastRpTime;
    }

    public void setLastRpTime(String lastRpTime) {
        this.lastRpTime = lastRpTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCarStyle() {
        return carStyle;
    }

    public void setCarStyle(String carStyle) {
        this.carStyle = carStyle;
    }

    public String getHasScyPwd() {
        return hasScyPwd;
    }

    public void setHasScyPwd(String hasScyPwd) {
        this.hasScyPwd = hasScyPwd;
    }

    public String getHostGuest() {
        return hostGuest;
    }

    public void setHostGuest(String hostGuest) {
        this.hostGuest = hostGuest;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Returns the raw string as stored; getTserviceStatus gives the normalized int form of the
     * same field.
     */
    public String gettServiceStatus() {
        return tServiceStatus;
    }

    public void settServiceStatus(String tServiceStatus) {
        this.tServiceStatus = tServiceStatus;
    }

    public String gettServiceStart() {
        return tServiceStart;
    }

    public void settServiceStart(String tServiceStart) {
        this.tServiceStart = tServiceStart;
    }

    public String gettServiceEnd() {
        return tServiceEnd;
    }

    public void settServiceEnd(String tServiceEnd) {
        this.tServiceEnd = tServiceEnd;
    }

    public String geteCallServiceStatus() {
        return eCallServiceStatus;
    }

    public void seteCallServiceStatus(String eCallServiceStatus) {
        this.eCallServiceStatus = eCallServiceStatus;
    }

    public String geteCallServiceStart() {
        return eCallServiceStart;
    }

    public void seteCallServiceStart(String eCallServiceStart) {
        this.eCallServiceStart = eCallServiceStart;
    }

    public String geteCallServiceEnd() {
        return eCallServiceEnd;
    }

    public void seteCallServiceEnd(String eCallServiceEnd) {
        this.eCallServiceEnd = eCallServiceEnd;
    }

    /**
     * Narrows the raw tServiceStatus string to an int: only "1", "2", "4" and "6" map to the same
     * number, and an empty value or any other code (for example "3" or "5x") yields 5, so callers
     * always get one of 1, 2, 4, 5 or 6.
     */
    public int getTserviceStatus() {
        if (StringUtils.isEmpty(tServiceStatus)) {
            return 5;
        } else if ("4".equals(tServiceStatus)) {
            return 4;
        } else if ("6".equals(tServiceStatus)) {
            return 6;
        } else if ("2".equals(tServiceStatus)) {
            return 2;
        } else if ("1".equals(tServiceStatus)) {
            return 1;
        } else {
            return 5;
        }
    }

    public String getvTypeName() {
        return vTypeName;
    }

    public void setvTypeName(String vTypeName) {
        this.vTypeName = vTypeName;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String geteCallRemainDays() {
        return eCallRemainDays;
    }

    public void seteCallRemainDays(String eCallRemainDays) {
        this.eCallRemainDays = eCallRemainDays;
    }

    public String gettRemainDays() {
        return tRemainDays;
    }

    public void settRemainDays(String tRemainDays) {
        this.tRemainDays = tRemainDays;
    }

    /**
     * An empty type is reported as "1", so getVehicleType and isBleCar treat a vehicle with no
     * type as the type-1 case rather than failing to parse.
     */
    public String getType() {
        if (StringUtils.isEmpty(type)) {
            return "1";
        } else
            return type;
    }

    /**
     * Setting an empty value does not make getType return it; getType then reports "1" instead.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getShareAuthSwitch() {
        return shareAuthSwitch;
    }

    public void setShareAuthSwitch(String shareAuthSwitch) {
        this.shareAuthSwitch = shareAuthSwitch;
    }

    public long getShareStartTime() {
        return shareStartTime;
    }

    public void setShareStartTime(long shareStartTime) {
        this.shareStartTime = shareStartTime;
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

    public String getOwnerModel() {
        return ownerModel;
    }

    public void setOwnerModel(String ownerModel) {
        this.ownerModel = ownerModel;
    }

    public String getShareModel() {
        return shareModel;
    }

    public void setShareModel(String shareModel) {
        this.shareModel = shareModel;
    }

    /**
     * 0蓝牙一代 1 tbox 2 蓝牙二代
     * @return
     */
    public int getVehicleType() {
        // Starts at 1 so that a non-numeric type (for example "x") leaves the result at 1 after
        // the parse throws; numbers outside 0 to 2, such as "7", are returned exactly as parsed.
        int i = 1;
        try {
            // getType is used rather than the field, so an empty type parses as 1 instead of
            // throwing.
            i = Integer.parseInt(getType());
        } catch (Exception e) {
            // 无法解析时按tbox处理
        }

        return i;
    }

    public int getEtype() {
        return 0;
    }

    /**
     * 是否为蓝牙一代或者蓝牙二代车辆
     * @return
     */
    public boolean isBleCar() {
        // True only for vehicle types 0 and 2; type 1, an unset type (read as 1) and any other
        // number give false. getVehicleType is called once per comparison, so type is parsed again
        // each time.
        return (getVehicleType() == 0 || getVehicleType() == 2);
    }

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

    public void setEtype(int etype) {
        this.etype = etype;
    }

    public String getBluetoothBind() {
        return bluetoothBind;
    }

    public void setBluetoothBind(String bluetoothBind) {
        this.bluetoothBind = bluetoothBind;
    }

    /**
     * Defaults to 0, which both isAboutToExpire and getAlwaysNotificationStr treat as no stop time
     * being set.
     */
    public long getShareStopTime() {
        return shareStopTime;
    }

    public void setShareStopTime(long shareStopTime) {
        this.shareStopTime = shareStopTime;
    }

    /**
     * 分享的车辆（ownership为1）设置了非负的分享结束时间时返回true
     */
    public boolean isAboutToExpire() {
        // Returns true only when ownership is exactly "1" and shareStopTime is greater than zero;
        // an empty ownership, any other ownership value, a zero stop time or a negative one all
        // give false.
        if (StringUtils.isEmpty(ownership)) {
            return false;
        }

        /*未分享*/
        if (!"1".equals(ownership)) {
            return false;
        }

        if (shareStopTime == 0)
            return false;

        if (shareStopTime < 0)
            return false;

        return true;
    }

    /**
     * Returns an empty string only when shareStopTime is 0. Any other value, including a negative
     * one that isAboutToExpire rejects, is formatted by TimeUtils with the pattern yyyy-MM-dd and
     * placed in a message that ends with a newline.
     */
    public String getAlwaysNotificationStr() {
        if (shareStopTime == 0)
            return "";

        String time = TimeUtils.longToString(shareStopTime, "yyyy-MM-dd");
        // The message names the vehicle through getCurVehicleNum, so it shows the masked VIN when
        // no plate number is set.
        String tip = "车辆" + getCurVehicleNum() + "的分享将在" + time + "过期，如需继续使用，请让车主修改分享有效期。\n";
        return tip;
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

    public String getBluetootInduction() {
        return bluetootInduction;
    }

    public void setBluetootInduction(String bluetootInduction) {
        this.bluetootInduction = bluetootInduction;
    }

    public String getTrip() {
        return trip;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }
}
