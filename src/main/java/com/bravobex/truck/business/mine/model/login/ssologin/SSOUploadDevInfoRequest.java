/*
 * Holds the device description as string fields for fastjson. SSOUploadDevInfoModel fills it
 * through the setters and fastjson reads it back through the getters when serializing. The
 * timestamp is computed once, when the object is built. IDFA, UUID, deviceVer, osName and the
 * memory and battery fields are not set by SSOUploadDevInfoModel, so they stay null unless some
 * other caller sets them. Getters marked @JSONField fix the JSON key to the exact spelling given
 * in the annotation instead of the name fastjson would derive from the getter.
 */
package com.bravobex.truck.business.mine.model.login.ssologin;

import com.alibaba.fastjson.annotation.JSONField;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.tools.TimeUtils;

public class SSOUploadDevInfoRequest extends JsonBaseRequest {
    /**
     * IDFA and UUID are never filled by SSOUploadDevInfoModel, so in its requests they stay null.
     */
    private String IDFA;
    private String UUID;

    /**
     * Whatever TimeUtils.getCurrentTimestamp returns is divided by 1000 with long division, which
     * drops the remainder; for example 12345678 becomes "12345". The value is taken at
     * construction, so a request object that is kept and sent later still carries its creation
     * time.
     */
    private String timestamp = "" + (TimeUtils.getCurrentTimestamp()) / 1000L;
    private String cVer;
    private String platform;

    private String width;
    private String height;
    /**
     * deviceVer and osName are declared here, but the upload model writes the model and OS version
     * into model and osVer instead.
     */
    private String deviceVer; //设备型号
    private String osName; //设备操作系统
    private String osVer; //系统版本

    /**
     * The memory and battery fields are not filled by SSOUploadDevInfoModel and are left out of
     * its JSON while they are null.
     */
    private String memCapacity; //内存
    private String memAvailable;


    private String batteryElectric; //电池电量
    private String batteryStatus; //电池状态


    private String language;//语言
    private String country; //国家
    /**
     * Each identifier below arrives from the model as text. A lookup that returned null arrives as
     * "null", except the few fields that are filled only behind a permission check.
     */
    private String AndroidID;
    private String IMEI;
    private String IMSI;
    private String wifiMAC;
    private String deviceSerial;
    private String simSerial;

    private String mnc;
    private String carrier;

    private String IP;

    private String wifiIP;
    private String GPRSIP;
    private String model;
    private String buildBrand;
    private String buildHost;
    private String buildTags;
    private String buildTime;
    private String buildUser;
    private String buildVerRelease;
    private String buildVerCodename;
    private String buildVerIcremental;
    private String buildVerSDK;
    private String buildID;
    /**
     * Holds the first two ABI entries run together, as built in the model.
     */
    private String supportedABIS;
    private String manufacturer;
    private String bootloader;
    private String screenDisplayID;
    private String displayVersion;
    private String GSFID;
    /**
     * Filled only when BLUETOOTH is granted.
     */
    private String blueboothMAC;
    private String psuedoUniqueID;

    private String fingerprint;
    private String hardware;

    private String product;
    private String device;

    private String board;
    private String radioVer;

    /**
     * With its getter present, the timestamp is serialized under the key timestamp.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getcVer() {
        return cVer;
    }

    public void setcVer(String cVer) {
        this.cVer = cVer;
    }

    /**
     * Always given "Android" by SSOUploadDevInfoModel.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    //设备平台	string	是
    public String getPlatform() {
        return platform;
    }


    //手机IMEI	string	是
    @JSONField(name = "IMEI")
    public String getIMEI() {
        return IMEI;
    }

    //广告标示符，iOS上为IDFA	string	是
    @JSONField(name = "IDFA")
    public String getIDFA() {
        return IDFA;
    }

    public void setIDFA(String IDFA) {
        this.IDFA = IDFA;
    }

    @JSONField(name = "UUID")
    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    @JSONField(name = "IMSI")
    public String getIMSI() {
        return IMSI;
    }

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Receives the DensityUtil screen width as text.
     */
    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    /**
     * Receives the real screen height from DensityUtil as text, not the plain height.
     */
    public void setHeight(String height) {
        this.height = height;
    }

    public String getDeviceVer() {
        return deviceVer;
    }

    public void setDeviceVer(String deviceVer) {
        this.deviceVer = deviceVer;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsVer() {
        return osVer;
    }

    /**
     * Holds DeviceUtils.getOSVersion as text.
     */
    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public String getMemCapacity() {
        return memCapacity;
    }

    public void setMemCapacity(String memCapacity) {
        this.memCapacity = memCapacity;
    }

    public String getMemAvailable() {
        return memAvailable;
    }

    public void setMemAvailable(String memAvailable) {
        this.memAvailable = memAvailable;
    }

    public String getBatteryElectric() {
        return batteryElectric;
    }

    public void setBatteryElectric(String batteryElectric) {
        this.batteryElectric = batteryElectric;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Annotated so the key stays "AndroidID" and is not derived from the getter name.
     */
    @JSONField(name = "AndroidID")
    public String getAndroidID() {
        return AndroidID;
    }

    /**
     * The parameter is lower-case, but the value is stored in the upper-case AndroidID field that
     * the getter returns.
     */
    public void setAndroidID(String androidID) {
        AndroidID = androidID;
    }

    public String getWifiMAC() {
        return wifiMAC;
    }

    public void setWifiMAC(String wifiMAC) {
        this.wifiMAC = wifiMAC;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getSimSerial() {
        return simSerial;
    }

    /**
     * The value stored here is whatever was set last.
     */
    public void setSimSerial(String simSerial) {
        this.simSerial = simSerial;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /**
     * The key stays "IP", as the annotation gives it.
     */
    @JSONField(name = "IP")
    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getWifiIP() {
        return wifiIP;
    }

    public void setWifiIP(String wifiIP) {
        this.wifiIP = wifiIP;
    }

    /**
     * The key stays "GPRSIP", as the annotation gives it.
     */
    @JSONField(name = "GPRSIP")
    public String getGPRSIP() {
        return GPRSIP;
    }

    public void setGPRSIP(String GPRSIP) {
        this.GPRSIP = GPRSIP;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBuildBrand() {
        return buildBrand;
    }

    public void setBuildBrand(String buildBrand) {
        this.buildBrand = buildBrand;
    }

    public String getBuildHost() {
        return buildHost;
    }

    public void setBuildHost(String buildHost) {
        this.buildHost = buildHost;
    }

    public String getBuildTags() {
        return buildTags;
    }

    public void setBuildTags(String buildTags) {
        this.buildTags = buildTags;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    public String getBuildUser() {
        return buildUser;
    }

    public void setBuildUser(String buildUser) {
        this.buildUser = buildUser;
    }

    public String getBuildVerRelease() {
        return buildVerRelease;
    }

    public void setBuildVerRelease(String buildVerRelease) {
        this.buildVerRelease = buildVerRelease;
    }

    public String getBuildVerCodename() {
        return buildVerCodename;
    }

    public void setBuildVerCodename(String buildVerCodename) {
        this.buildVerCodename = buildVerCodename;
    }

    public String getBuildVerIcremental() {
        return buildVerIcremental;
    }

    public void setBuildVerIcremental(String buildVerIcremental) {
        this.buildVerIcremental = buildVerIcremental;
    }

    public String getBuildVerSDK() {
        return buildVerSDK;
    }

    public void setBuildVerSDK(String buildVerSDK) {
        this.buildVerSDK = buildVerSDK;
    }

    public String getBuildID() {
        return buildID;
    }

    public void setBuildID(String buildID) {
        this.buildID = buildID;
    }

    public String getSupportedABIS() {
        return supportedABIS;
    }

    /**
     * Gets the two ABI names already joined, not a list.
     */
    public void setSupportedABIS(String supportedABIS) {
        this.supportedABIS = supportedABIS;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getBootloader() {
        return bootloader;
    }

    public void setBootloader(String bootloader) {
        this.bootloader = bootloader;
    }

    public String getScreenDisplayID() {
        return screenDisplayID;
    }

    public void setScreenDisplayID(String screenDisplayID) {
        this.screenDisplayID = screenDisplayID;
    }

    public String getDisplayVersion() {
        return displayVersion;
    }

    public void setDisplayVersion(String displayVersion) {
        this.displayVersion = displayVersion;
    }

    /**
     * Stays null, and so is omitted, unless the GSF permission was granted when the model filled
     * the request.
     */
    @JSONField(name = "GSFID")
    public String getGSFID() {
        return GSFID;
    }

    public void setGSFID(String GSFID) {
        this.GSFID = GSFID;
    }

    public String getBlueboothMAC() {
        return blueboothMAC;
    }

    /**
     * Written only behind the BLUETOOTH permission check in both upload variants.
     */
    public void setBlueboothMAC(String blueboothMAC) {
        this.blueboothMAC = blueboothMAC;
    }

    public String getPsuedoUniqueID() {
        return psuedoUniqueID;
    }

    /**
     * Receives DeviceUtils.getPsuedoUniqueID as text, with no permission check.
     */
    public void setPsuedoUniqueID(String psuedoUniqueID) {
        this.psuedoUniqueID = psuedoUniqueID;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getRadioVer() {
        return radioVer;
    }

    /**
     * Receives DeviceUtils.getRadioVersion as text. A null result is sent as "null".
     */
    public void setRadioVer(String radioVer) {
        this.radioVer = radioVer;
    }
}
