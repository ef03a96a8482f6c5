/*
 * Holds the header fields sent with each BaseRequest. The constructor fills them from fixed
 * defaults, the Android build, app configuration and the current time. A caller can use the
 * setters to override any value after construction.
 */
package com.bravobex.truck.business.drive.data.remote.base;

import android.os.Build;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.TimeUtils;

public class BaseRequestHeader {

    /**
     * fv, v and rs keep these initial values unless a setter changes them. The self-built request
     * classes write the same fv and rs values.
     */
    private String fv = "0202";// 功能码版本号
    private String v = "1.0";// 业务层协议版本号
    private String ts;// 时间戳
    private String fn;// 功能ID
    private String tk;// 用户的Token凭证
    private String i18n;// 语言代码
    private String rs = "2";// 请求来源
    private String brandType;// 品牌类型
    /**
     * The constructor appends the device model, so the value sent reads "Android:" followed by the
     * model name.
     */
    private String osType = "Android";// 移动终端设备的操作系统类型
    private String osVer = "";// 移动终端设备的操作系统版本
    private String mobileId = "";// 移动终端设备的唯一标识
    private String cVer = "";// 客户端版本号

    /**
     * Every value read here is a snapshot. A token or clock change after construction is not
     * reflected until the matching setter is called.
     */
    public BaseRequestHeader(String fn) {
        this.osType = this.osType + ":" + Build.MODEL;
        this.osVer = Build.VERSION.RELEASE;
        this.brandType = "PICKUP";
        this.i18n = "zh-cn";
        this.tk = AppConfig.getInstance().getTokenId();
        this.cVer = CommonUtils.getVersionName();
        this.mobileId = CommonUtils.getDeviceID(AppContext.getInstance());
        // The pattern gives 17 digits: four for the year, two each for month, day, hour, minute
        // and second, then three for milliseconds.
        this.ts = TimeUtils.getCurrentTime("yyyyMMddHHmmssSSS");// 时间戳
        this.fn = fn;
    }

    public String getFv() {
        return fv;
    }

    public void setFv(String fv) {
        this.fv = fv;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public String getI18n() {
        return i18n;
    }

    public void setI18n(String i18n) {
        this.i18n = i18n;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public String getcVer() {
        return cVer;
    }

    public void setcVer(String cVer) {
        this.cVer = cVer;
    }
}
