/*
 * Carries one vehicle owner's settings for a VIN and user ID as a mutable bean, with one getter
 * and setter per field and no validation or derived values. Apart from the boolean fpControl,
 * every value is held as a string and stays null until its setter runs. This includes the
 * appointment time and temperature, the password validity period and the no-more-hint flags.
 */
package com.bravobex.truck.database.vehicle;

/**
 * 车辆车主设置实体对象类
 */
public class VehicleSettingBo {
    //车辆唯一标识
    private String vin;
    /**
     * 用户Id
     */
    private String userId;
    //车辆车主设置status
    /**
     * 指令重发检测开关
     */
    private boolean fpControl;
    /**
     * 空调预约时间
     */
    private String airApptTimeSetting;
    /**
     * 空调预约温度
     */
    private String airApptTempSetting;
    /**
     * 发动机预约时间
     */
    private String engineApptTimeSetting;
    /**
     * 车主密码有效期
     */
    private String scyPwdVaildTime;
    /**
     * 空调不再显示
     */
    private String noMoreHintAir;
    /**
     * 发动机不再显示
     */
    private String noMoreHintEngine;
    /**
     * 充电开启空调不再显示
     */
    private String noMoreHintChargeOpenAir;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Uses the boolean is-prefix; the field is primitive, so it reads false until
     * setFpControl(true) is called.
     */
    public boolean isFpControl() {
        return fpControl;
    }

    public void setFpControl(boolean fpControl) {
        this.fpControl = fpControl;
    }

    /**
     * Stored as given; no time format or range is checked here, so callers that parse it must
     * handle null or malformed values.
     */
    public String getAirApptTimeSetting() {
        return airApptTimeSetting;
    }

    public void setAirApptTimeSetting(String airApptTimeSetting) {
        this.airApptTimeSetting = airApptTimeSetting;
    }

    /**
     * The temperature is kept as a string, not a number, so callers convert it themselves.
     */
    public String getAirApptTempSetting() {
        return airApptTempSetting;
    }

    public void setAirApptTempSetting(String airApptTempSetting) {
        this.airApptTempSetting = airApptTempSetting;
    }

    public String getEngineApptTimeSetting() {
        return engineApptTimeSetting;
    }

    public void setEngineApptTimeSetting(String engineApptTimeSetting) {
        this.engineApptTimeSetting = engineApptTimeSetting;
    }

    public String getScyPwdVaildTime() {
        return scyPwdVaildTime;
    }

    public void setScyPwdVaildTime(String scyPwdVaildTime) {
        this.scyPwdVaildTime = scyPwdVaildTime;
    }

    /**
     * The hint flags are plain strings, and this class does not define which values mean the hint
     * is hidden.
     */
    public String getNoMoreHintAir() {
        return noMoreHintAir;
    }

    public void setNoMoreHintAir(String noMoreHintAir) {
        this.noMoreHintAir = noMoreHintAir;
    }

    public String getNoMoreHintEngine() {
        return noMoreHintEngine;
    }

    public void setNoMoreHintEngine(String noMoreHintEngine) {
        this.noMoreHintEngine = noMoreHintEngine;
    }

    public String getNoMoreHintChargeOpenAir() {
        return noMoreHintChargeOpenAir;
    }

    public void setNoMoreHintChargeOpenAir(String noMoreHintChargeOpenAir) {
        this.noMoreHintChargeOpenAir = noMoreHintChargeOpenAir;
    }
}
