/*
 * Holds one snapshot of a vehicle's reported status as a plain mutable bean. Each value is stored
 * exactly as it is set, with no parsing, range checks or defaults beyond Java's own: null for
 * String fields, 0 for int fields. Callers fill it through the setters and read it back through
 * the getters. The only logic is isEngineOn, which tests the engine status text, and toString,
 * which renders most fields as name=value lines. Nothing is synchronized, so one instance shared
 * across threads needs outside coordination.
 */
package com.bravobex.truck.database.vehicle;

/**
 * 定义: 车辆状态值
 *
 */
public class VehicleStatusBo {

    /**
     * Identifies the vehicle, but nothing here checks its format or that it was set, so a
     * never-set instance returns null from getVin and prints vin=null.
     */
    private String vin;
    /**
     * Kept as whatever text was received, so ordering or comparing two snapshots by time is left
     * to the caller; any string is accepted, including an empty one.
     */
    private String uploadTime;
    /**
     * Distance appears twice with different types: mileage here is a String, while
     * vehTotDistanceSts below is an int, so comparing the two needs one of them converted first.
     */
    private String mileage;
    private String fuelLevel;
    /**
     * Each measured value in these groups is paired with a separate ...State string, and the class
     * never ties the pair together: setting a pressure or temperature leaves its state field
     * unchanged, and either may be null while the other is set.
     */
    private String fuelLevelState;
    private String drvTirePress;
    private String drvTirePressState;
    private String passTirePress;
    private String passTirePressState;
    private String rlTirePress;
    private String rlTirePressState;
    private String rrTirePress;
    private String rrTirePressState;
    /**
     * driverDoorSts through trunkSts, the ...WinPosnSts fields, srPosnSts, vehTotDistanceSts and
     * drvDoorLockSts are ints and default to 0 on a new instance, so a 0 read back cannot tell an
     * unset value from a reported 0.
     */
    private int driverDoorSts;
    private int passengerDoorSts;
    private int rlDoorSts;
    private int rrDoorSts;
    private int trunkSts;
    /**
     * userId sits among the vehicle signals but is just another stored string; toString prints it
     * after rrDoorSts, not in the order the fields are declared.
     */
    private String userId;
    /**
     * The lamp and signal fields are Strings, unlike the int door statuses, so their encoding is
     * whatever text the setter was given.
     */
    private String frontFogLamp;
    private String rearFogLamp;
    private String dippedHeadlight;
    private String highBeam;
    private String leftTurnSignal;
    private String rightTurnSignal;
    /**
     * Stored and printed like the other text fields; no method in this class reads its value.
     */
    private String cdngoff;

    // 主驾驶座椅加热状态
    private String seatHeatingMainState;

    // 副驾驶座椅加热状态
    private String seatHeatingDeputyState;
    // 空气净化
    private String airCleanerState;
    private String rearDefrostState;
    /**
     * Window positions are ints while the matching ...WinLrnSts fields further down are Strings,
     * so code copying between the two groups must convert types.
     */
    private int drvWinPosnSts;
    private int rlWinPosnSts;
    private int passWinPosnSts;
    private int rrWinPosnSts;
    private int srPosnSts;
    private int vehTotDistanceSts;
    /**
     * remainFuelSts and fuelLevel are both text and kept independently; neither is derived from
     * the other here.
     */
    private String remainFuelSts;
    private String drvTireTemp;
    private String drvTireTempState;
    private String rlTireTemp;
    private String rlTireTempState;
    private String passTireTemp;
    private String passTireTempState;
    private String rrTireTemp;
    private String rrTireTempState;
    /**
     * A single text value kept alongside the per-position tire fields; nothing here computes it
     * from them or updates it when they change.
     */
    private String tireSts;
    private String aveFuel;
    private String aveBatt;
    /**
     * Coordinates are held as text, so precision stays exactly as supplied and any numeric use
     * needs the caller to parse; lon and lat are set separately, so one can be present without the
     * other.
     */
    private String lon;
    private String lat;
    private String hcuEvcontnsdistance;
    private String hoodsts;
    /**
     * The only field any logic in this class reads, through isEngineOn.
     */
    private String engSts;
    private int drvDoorLockSts;
    /**
     * The four ...WinLrnSts fields are not written by toString, so their values never show up in
     * its output.
     */
    private String drvWinLrnSts;
    private String rlWinLrnSts;
    private String rrWinLrnSts;
    private String passWinLrnSts;

    public String getVin() {
        return vin;
    }

    /**
     * Setters only assign: passing null clears the field and the next getter returns null, with no
     * validation in between.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(String fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public String getFuelLevelState() {
        return fuelLevelState;
    }

    public void setFuelLevelState(String fuelLevelState) {
        this.fuelLevelState = fuelLevelState;
    }

    public String getDrvTirePress() {
        return drvTirePress;
    }

    public void setDrvTirePress(String drvTirePress) {
        this.drvTirePress = drvTirePress;
    }

    public String getDrvTirePressState() {
        return drvTirePressState;
    }

    public void setDrvTirePressState(String drvTirePressState) {
        this.drvTirePressState = drvTirePressState;
    }

    public String getPassTirePress() {
        return passTirePress;
    }

    public void setPassTirePress(String passTirePress) {
        this.passTirePress = passTirePress;
    }

    public String getPassTirePressState() {
        return passTirePressState;
    }

    public void setPassTirePressState(String passTirePressState) {
        this.passTirePressState = passTirePressState;
    }

    public String getRlTirePress() {
        return rlTirePress;
    }

    public void setRlTirePress(String rlTirePress) {
        this.rlTirePress = rlTirePress;
    }

    public String getRlTirePressState() {
        return rlTirePressState;
    }

    public void setRlTirePressState(String rlTirePressState) {
        this.rlTirePressState = rlTirePressState;
    }

    public String getRrTirePress() {
        return rrTirePress;
    }

    public void setRrTirePress(String rrTirePress) {
        this.rrTirePress = rrTirePress;
    }

    public String getRrTirePressState() {
        return rrTirePressState;
    }

    public void setRrTirePressState(String rrTirePressState) {
        this.rrTirePressState = rrTirePressState;
    }

    public int getDriverDoorSts() {
        return driverDoorSts;
    }

    /**
     * Accepts any int, negative values included; no range is enforced for door statuses.
     */
    public void setDriverDoorSts(int driverDoorSts) {
        this.driverDoorSts = driverDoorSts;
    }

    public int getPassengerDoorSts() {
        return passengerDoorSts;
    }

    public void setPassengerDoorSts(int passengerDoorSts) {
        this.passengerDoorSts = passengerDoorSts;
    }

    public int getRlDoorSts() {
        return rlDoorSts;
    }

    public void setRlDoorSts(int rlDoorSts) {
        this.rlDoorSts = rlDoorSts;
    }

    public int getRrDoorSts() {
        return rrDoorSts;
    }

    public void setRrDoorSts(int rrDoorSts) {
        this.rrDoorSts = rrDoorSts;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * trunkSts is read and written here but toString does not print it, so log lines built from
     * toString will not show the trunk value.
     */
    public int getTrunkSts() {
        return trunkSts;
    }

    public void setTrunkSts(int trunkSts) {
        this.trunkSts = trunkSts;
    }

    public String getFrontFogLamp() {
        return frontFogLamp;
    }

    public void setFrontFogLamp(String frontFogLamp) {
        this.frontFogLamp = frontFogLamp;
    }

    public String getRearFogLamp() {
        return rearFogLamp;
    }

    public void setRearFogLamp(String rearFogLamp) {
        this.rearFogLamp = rearFogLamp;
    }

    public String getDippedHeadlight() {
        return dippedHeadlight;
    }

    public void setDippedHeadlight(String dippedHeadlight) {
        this.dippedHeadlight = dippedHeadlight;
    }

    public String getHighBeam() {
        return highBeam;
    }

    public void setHighBeam(String highBeam) {
        this.highBeam = highBeam;
    }

    public String getLeftTurnSignal() {
        return leftTurnSignal;
    }

    public void setLeftTurnSignal(String leftTurnSignal) {
        this.leftTurnSignal = leftTurnSignal;
    }

    public String getRightTurnSignal() {
        return rightTurnSignal;
    }

    public void setRightTurnSignal(String rightTurnSignal) {
        this.rightTurnSignal = rightTurnSignal;
    }

    public String getCdngoff() {
        return cdngoff;
    }

    public void setCdngoff(String cdngoff) {
        this.cdngoff = cdngoff;
    }

    public String getSeatHeatingMainState() {
        return seatHeatingMainState;
    }

    public void setSeatHeatingMainState(String seatHeatingMainState) {
        this.seatHeatingMainState = seatHeatingMainState;
    }

    public String getSeatHeatingDeputyState() {
        return seatHeatingDeputyState;
    }

    public void setSeatHeatingDeputyState(String seatHeatingDeputyState) {
        this.seatHeatingDeputyState = seatHeatingDeputyState;
    }

    public String getAirCleanerState() {
        return airCleanerState;
    }

    public void setAirCleanerState(String airCleanerState) {
        this.airCleanerState = airCleanerState;
    }

    public String getRearDefrostState() {
        return rearDefrostState;
    }

    public void setRearDefrostState(String rearDefrostState) {
        this.rearDefrostState = rearDefrostState;
    }

    public int getDrvWinPosnSts() {
        return drvWinPosnSts;
    }

    public void setDrvWinPosnSts(int drvWinPosnSts) {
        this.drvWinPosnSts = drvWinPosnSts;
    }

    public int getRlWinPosnSts() {
        return rlWinPosnSts;
    }

    public void setRlWinPosnSts(int rlWinPosnSts) {
        this.rlWinPosnSts = rlWinPosnSts;
    }

    public int getPassWinPosnSts() {
        return passWinPosnSts;
    }

    public void setPassWinPosnSts(int passWinPosnSts) {
        this.passWinPosnSts = passWinPosnSts;
    }

    public int getRrWinPosnSts() {
        return rrWinPosnSts;
    }

    public void setRrWinPosnSts(int rrWinPosnSts) {
        this.rrWinPosnSts = rrWinPosnSts;
    }

    public int getSrPosnSts() {
        return srPosnSts;
    }

    public void setSrPosnSts(int srPosnSts) {
        this.srPosnSts = srPosnSts;
    }

    public int getVehTotDistanceSts() {
        return vehTotDistanceSts;
    }

    public void setVehTotDistanceSts(int vehTotDistanceSts) {
        this.vehTotDistanceSts = vehTotDistanceSts;
    }

    public String getRemainFuelSts() {
        return remainFuelSts;
    }

    public void setRemainFuelSts(String remainFuelSts) {
        this.remainFuelSts = remainFuelSts;
    }

    public String getDrvTireTemp() {
        return drvTireTemp;
    }

    public void setDrvTireTemp(String drvTireTemp) {
        this.drvTireTemp = drvTireTemp;
    }

    public String getDrvTireTempState() {
        return drvTireTempState;
    }

    public void setDrvTireTempState(String drvTireTempState) {
        this.drvTireTempState = drvTireTempState;
    }

    public String getRlTireTemp() {
        return rlTireTemp;
    }

    public void setRlTireTemp(String rlTireTemp) {
        this.rlTireTemp = rlTireTemp;
    }

    public String getRlTireTempState() {
        return rlTireTempState;
    }

    public void setRlTireTempState(String rlTireTempState) {
        this.rlTireTempState = rlTireTempState;
    }

    public String getPassTireTemp() {
        return passTireTemp;
    }

    public void setPassTireTemp(String passTireTemp) {
        this.passTireTemp = passTireTemp;
    }

    public String getPassTireTempState() {
        return passTireTempState;
    }

    public void setPassTireTempState(String passTireTempState) {
        this.passTireTempState = passTireTempState;
    }

    public String getRrTireTemp() {
        return rrTireTemp;
    }

    public void setRrTireTemp(String rrTireTemp) {
        this.rrTireTemp = rrTireTemp;
    }

    public String getRrTireTempState() {
        return rrTireTempState;
    }

    public void setRrTireTempState(String rrTireTempState) {
        this.rrTireTempState = rrTireTempState;
    }

    public String getTireSts() {
        return tireSts;
    }

    public void setTireSts(String tireSts) {
        this.tireSts = tireSts;
    }

    public String getAveFuel() {
        return aveFuel;
    }

    public void setAveFuel(String aveFuel) {
        this.aveFuel = aveFuel;
    }

    public String getAveBatt() {
        return aveBatt;
    }

    public void setAveBatt(String aveBatt) {
        this.aveBatt = aveBatt;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Returns 0 when no lock status was ever set, the int default.
     */
    public int getDrvDoorLockSts() {
        return drvDoorLockSts;
    }

    public void setDrvDoorLockSts(int drvDoorLockSts) {
        this.drvDoorLockSts = drvDoorLockSts;
    }

    public String getHoodsts() {
        return hoodsts;
    }

    public void setHoodsts(String hoodsts) {
        this.hoodsts = hoodsts;
    }

    public String getHcuEvcontnsdistance() {
        return hcuEvcontnsdistance;
    }

    /**
     * Stored as text even though the name suggests a distance; no numeric conversion happens on
     * set or get.
     */
    public void setHcuEvcontnsdistance(String hcuEvcontnsdistance) {
        this.hcuEvcontnsdistance = hcuEvcontnsdistance;
    }

    public String getEngSts() {
        return engSts;
    }

    public void setEngSts(String engSts) {
        this.engSts = engSts;
    }

    public String getDrvWinLrnSts() {
        return drvWinLrnSts;
    }

    public void setDrvWinLrnSts(String drvWinLrnSts) {
        this.drvWinLrnSts = drvWinLrnSts;
    }

    public String getRlWinLrnSts() {
        return rlWinLrnSts;
    }

    public void setRlWinLrnSts(String rlWinLrnSts) {
        this.rlWinLrnSts = rlWinLrnSts;
    }

    public String getRrWinLrnSts() {
        return rrWinLrnSts;
    }

    public void setRrWinLrnSts(String rrWinLrnSts) {
        this.rrWinLrnSts = rrWinLrnSts;
    }

    public String getPassWinLrnSts() {
        return passWinLrnSts;
    }

    public void setPassWinLrnSts(String passWinLrnSts) {
        this.passWinLrnSts = passWinLrnSts;
    }

    /**
     * True only when engSts is exactly the one-character string "1": null, "0", " 1" and "01" all
     * give false. Calling equals on the literal rather than on engSts means a never-set status
     * returns false instead of throwing NullPointerException.
     */
    public boolean isEngineOn() {
        return "1".equals(engSts);
    }

    @Override
    public String toString() {
        // Builds one line per field as name=value, each ending in a newline, including the last,
        // for the fields from vin to drvDoorLockSts. Unset String fields print as null and unset
        // ints as 0; for example, an instance with only vin set to ABC starts vin=ABC, then
        // uploadTime=null, and later shows driverDoorSts=0. String.valueOf on the int fields gives
        // the same text as plain concatenation.
        return "vin=" + vin + "\n"
                + "uploadTime=" + uploadTime + "\n"
                + "mileage=" + mileage + "\n"
                + "fuelLevel=" + fuelLevel + "\n"
                + "fuelLevelState=" + fuelLevelState + "\n"
                + "drvTirePress=" + drvTirePress + "\n"
                + "drvTirePressState=" + drvTirePressState + "\n"
                + "passTirePress=" + passTirePress + "\n"
                + "passTirePressState=" + passTirePressState + "\n"
                + "rlTirePress=" + rlTirePress + "\n"
                + "rlTirePressState=" + rlTirePressState + "\n"
                + "rrTirePress=" + rrTirePress + "\n"
                + "rrTirePressState=" + rrTirePressState + "\n"
                + "driverDoorSts=" + String.valueOf(driverDoorSts) + "\n"
                + "passengerDoorSts=" +  String.valueOf(passengerDoorSts) + "\n"
                + "rlDoorSts=" + String.valueOf(rlDoorSts) + "\n"
                + "rrDoorSts=" + String.valueOf(rrDoorSts) + "\n"
                + "userId=" + userId + "\n"
                + "frontFogLamp=" + frontFogLamp + "\n"
                + "rearFogLamp=" + rearFogLamp + "\n"
                + "dippedHeadlight=" + dippedHeadlight + "\n"
                + "highBeam=" + highBeam + "\n"
                + "leftTurnSignal=" + leftTurnSignal + "\n"
                + "rightTurnSignal=" + rightTurnSignal + "\n"
                + "cdngoff=" + cdngoff + "\n"
                + "seatHeatingMainState=" + seatHeatingMainState + "\n"
                + "seatHeatingDeputyState=" + seatHeatingDeputyState + "\n"
                + "airCleanerState=" + airCleanerState + "\n"
                + "rearDefrostState=" + rearDefrostState + "\n"
                + "drvWinPosnSts=" + drvWinPosnSts + "\n"
                + "rlWinPosnSts=" + rlWinPosnSts + "\n"
                + "passWinPosnSts=" + passWinPosnSts + "\n"
                + "rrWinPosnSts=" + rrWinPosnSts + "\n"
                + "srPosnSts=" + srPosnSts + "\n"
                + "vehTotDistanceSts=" + vehTotDistanceSts + "\n"
                + "remainFuelSts=" + remainFuelSts + "\n"
                + "drvTireTemp=" + drvTireTemp + "\n"
                + "drvTireTempState=" + drvTireTempState + "\n"
                + "rlTireTemp=" + rlTireTemp + "\n"
                + "rlTireTempState=" + rlTireTempState + "\n"
                + "passTireTemp=" + passTireTemp + "\n"
                + "passTireTempState=" + passTireTempState + "\n"
                + "rrTireTemp=" + rrTireTemp + "\n"
                + "rrTireTempState=" + rrTireTempState + "\n"
                + "tireSts=" + tireSts + "\n"
                + "aveFuel=" + aveFuel + "\n"
                + "aveBatt=" + aveBatt + "\n"
                + "lon=" + lon + "\n"
                + "lat=" + lat + "\n"
                + "hcuEvcontnsdistance=" + hcuEvcontnsdistance + "\n"
                + "hoodsts=" + hoodsts + "\n"
                + "engSts=" + engSts + "\n"
                + "drvDoorLockSts=" + drvDoorLockSts + "\n"
                ;
    }
}
