/*
 * Groups a vehicle condition snapshot with battery settings, recharge status and a lastUpdate time
 * in one mutable holder. The parts are independent references set separately, so any of them may
 * be null while others are filled. The class does not check that they belong to the same vehicle
 * or moment.
 */
package com.bravobex.truck.business.drive.data.bean;

import com.bravobex.truck.business.drive.data.local.entity.BatteryRechargeEntity;
import com.bravobex.truck.business.drive.data.local.entity.BatterySettingEntity;
import com.bravobex.truck.business.drive.data.local.entity.VehicleConditionEntity;

public class VehicleConditionBean {

    private VehicleConditionEntity vehicleCondition;
    private BatterySettingEntity batterySettings;
    /**
     * Stored as a long with no unit fixed here; the unit is whatever the caller sets.
     */
    private long lastUpdate;
    private BatteryRechargeEntity rechargeStatus;

    public VehicleConditionEntity getVehicleCondition() {
        return vehicleCondition;
    }

    public void setVehicleCondition(VehicleConditionEntity vehicleCondition) {
        this.vehicleCondition = vehicleCondition;
    }

    public BatterySettingEntity getBatterySettings() {
        return batterySettings;
    }

    public void setBatterySettings(BatterySettingEntity batterySettings) {
        this.batterySettings = batterySettings;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public BatteryRechargeEntity getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(BatteryRechargeEntity rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    /**
     * Output relies on each entity's own toString, so its detail depends on those classes, and
     * parts that are not set print as "null".
     */
    @Override
    public String toString() {
        return "VehicleConditionBean{" +
                "vehicleCondition=" + vehicleCondition +
                ", batterySettings=" + batterySettings +
                ", lastUpdate=" + lastUpdate +
                ", rechargeStatus=" + rechargeStatus +
                '}';
    }
}
