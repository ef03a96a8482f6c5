/*
 * Groups car condition, charge settings, battery state and a last-update value in one Serializable
 * bean, each reachable through a plain getter and setter.
 */
package com.bravobex.truck.base.bean;

import java.io.Serializable;

/**
 * 车辆信息查询响应的数据bean
 */
public class TSPVehicleStatusBean implements Serializable {

    private CarStatusBean carStatus;//车况状态
    private BatterySettingsBean chargeSettings;//充电设置数据
    /**
     * As a primitive long this reads 0, never null, when no value was set, so 0 is the only sign
     * of a missing timestamp.
     */
    private long lastUpdate;//上一次更新数据时间
    private BattStsBean battSts;//电池状态

    public CarStatusBean getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(CarStatusBean carStatus) {
        this.carStatus = carStatus;
    }

    public BatterySettingsBean getChargeSettings() {
        return chargeSettings;
    }

    public void setChargeSettings(BatterySettingsBean chargeSettings) {
        this.chargeSettings = chargeSettings;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public BattStsBean getBattSts() {
        return battSts;
    }

    public void setBattSts(BattStsBean battSts) {
        this.battSts = battSts;
    }
}
