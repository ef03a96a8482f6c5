/*
 * Carries one snapshot of a vehicle's reported state: a position as two doubles, an upload time as
 * a long, and readings for tires, doors, locks, windows, lamps, seats, fuel, battery, distance and
 * engine. Every field is private and is read or written through its own getter and setter. These
 * copy the value in or out with no checks, parsing or links to other fields, so the order of calls
 * never matters. Text readings start as null and numeric ones as 0 until set. The class implements
 * Serializable, so whole snapshots can go through Java serialization.
 */
package com.bravobex.truck.base.bean;

import java.io.Serializable;

/**
 * Nothing here is synchronized, so any thread coordination for a shared instance has to come from
 * the caller.
 */
public class CarStatusBean implements Serializable {

    /**
     * Both coordinates default to 0.0, so a snapshot whose position was never set reads as 0.0,
     * 0.0 and cannot be told apart from a real reading at that point by these fields alone.
     */
    private double lon;  // 定位经度
    private double lat;  // 定位纬度

    /**
     * Stored as a raw long with no unit or clock conversion here; it stays 0 until setUploadTime
     * is called.
     */
    private long uploadTime;

    /**
     * Each tire measurement is kept as text beside a separate State string, for example
     * drvTirePress with drvTirePressState; neither is parsed or compared here, so a caller that
     * needs a number must parse the text and handle null or malformed values itself.
     */
    private String drvTirePress;
    private String drvTirePressState;
    private String drvTireTemp;
    private String drvTireTempState;
    private String rlTirePress;
    private String rlTirePressState;
    private String rlTireTemp;
    private String rlTireTempState;
    /**
     * Distance, average consumption and battery readings are also held as strings rather than
     * numbers, so their format is whatever the setter received.
     */
    private String hcuEvcontnsdistance;
    private String aveFuel;
    private String aveBatt;
    /**
     * Door, lock, trunk, window position and srPosnSts values are ints, so an unset one reads 0,
     * which this class does not distinguish from a reported 0.
     */
    private int drvDoorSts;
    private int rlDoorSts;
    private int passDoorSts;
    private int rrDoorSts;
    private int drvDoorLockSts;
    /**
     * The total distance text and its int status are independent fields; setting one never changes
     * the other.
     */
    private String vehTotDistance;
    private int vehTotDistanceSts;
    /**
     * Remaining fuel follows the same text-plus-state pairing as the tire fields.
     */
    private String remainFuel;
    private String remainFuelState;
    private String passTirePress;
    private String passTirePressState;
    private String passTireTemp;
    private String passTireTempState;
    private String rrTirePress;
    private String rrTirePressState;
    private String rrTireTemp;
    private String rrTireTempState;
    private int trunkSts;
    /**
     * Lamp, signal, seat heating, air cleaner, defrost, hood, tire and engine states are strings
     * that stay null until set, unlike the int door and window states.
     */
    private String beamSts;
    private String frontFogLamp;
    private String rearFogLamp;
    private String dippedHeadlight;
    private String highBeam;
    private String leftTurnSignal;
    private String rightTurnSignal;
    private int drvWinPosnSts;
    private int rlWinPosnSts;
    private int passWinPosnSts;
    private int rrWinPosnSts;
    /**
     * Window learning states are strings for all four windows, while the window positions just
     * above are ints, so the two groups need different handling when copied or compared.
     */
    private String drvWinLrnSts;
    private String passWinLrnSts;
    private String rlWinLrnSts;
    private String rrWinLrnSts;
    private int srPosnSts;
    /**
     * cdngoff is kept under this name as given and, like its neighbours, is only stored and
     * returned.
     */
    private String cdngoff;
    private String seatHeatingMainState;
    private String seatHeatingDeputyState;
    private String airCleanerState;
    private String rearDefrostState;
    private String hoodsts;
    /**
     * tireSts is its own field and is not derived from the per-wheel pressure and temperature
     * values, so updating those leaves it unchanged.
     */
    private String tireSts;
    private String engSts;

    /**
     * Returns the stored reference directly, or null if setRlWinLrnSts has not been called.
     */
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

    /**
     * Returns 0 for a snapshot whose upload time was never set.
     */
    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
    public double getLon() {
        return lon;
    }

    /**
     * Accepts any double, including NaN and values outside the usual longitude range; no range
     * check is made.
     */
    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    /**
     * As with setLon, latitude is stored unchecked, so a value beyond plus or minus 90 is kept as
     * given.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }
    public String getVehTotDistance() {
        return vehTotDistance;
    }

    public void setVehTotDistance(String vehTotDistance) {
        // Overwrites the previous text, including with null.
        this.vehTotDistance = vehTotDistance;
    }

    public int getVehTotDistanceSts() {
        return vehTotDistanceSts;
    }

    public void setVehTotDistanceSts(int vehTotDistanceSts) {
        this.vehTotDistanceSts = vehTotDistanceSts;
    }

    public String getRemainFuel() {
        return remainFuel;
    }

    public void setRemainFuel(String remainFuel) {
        this.remainFuel = remainFuel;
    }

    public String getRemainFuelState() {
        return remainFuelState;
    }

    public void setRemainFuelState(String remainFuelState) {
        this.remainFuelState = remainFuelState;
    }

    /**
     * Returns the raw text; for example, a stored "230" comes back as the string "230", not as a
     * number.
     */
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

    /**
     * Returns the int exactly as last set, or 0 before any set.
     */
    public int getDrvDoorSts() {
        return drvDoorSts;
    }

    public void setDrvDoorSts(int drvDoorSts) {
        this.drvDoorSts = drvDoorSts;
    }

    public int getRlDoorSts() {
        return rlDoorSts;
    }

    public void setRlDoorSts(int rlDoorSts) {
        this.rlDoorSts = rlDoorSts;
    }

    public int getPassDoorSts() {
        return passDoorSts;
    }

    public void setPassDoorSts(int passDoorSts) {
        this.passDoorSts = passDoorSts;
    }

    public int getRrDoorSts() {
        return rrDoorSts;
    }

    public void setRrDoorSts(int rrDoorSts) {
        this.rrDoorSts = rrDoorSts;
    }

    public int getDrvDoorLockSts() {
        return drvDoorLockSts;
    }

    public void setDrvDoorLockSts(int drvDoorLockSts) {
        this.drvDoorLockSts = drvDoorLockSts;
    }

    public int getTrunkSts() {
        return trunkSts;
    }

    public void setTrunkSts(int trunkSts) {
        this.trunkSts = trunkSts;
    }

    public String getBeamSts() {
        return beamSts;
    }

    public void setBeamSts(String beamSts) {
        this.beamSts = beamSts;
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

    /**
     * Window position is returned unchanged; the class puts no bound on it, so negative or large
     * values pass through.
     */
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

    /**
     * srPosnSts is returned as last set, 0 by default.
     */
    public int getSrPosnSts() {
        return srPosnSts;
    }

    public void setSrPosnSts(int srPosnSts) {
        this.srPosnSts = srPosnSts;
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

    /**
     * Reads tireSts only; it does not look at the four per-wheel fields.
     */
    public String getTireSts() {
        return tireSts;
    }

    public void setTireSts(String tireSts) {
        this.tireSts = tireSts;
    }

    /**
     * Returns cdngoff as stored, null until set.
     */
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

    public String getHoodsts() {
        return hoodsts;
    }

    public void setHoodsts(String hoodsts) {
        this.hoodsts = hoodsts;
    }

    /**
     * Returns the text held in hcuEvcontnsdistance; unlike vehTotDistance, it has no companion
     * status field.
     */
    public String getHcuEvcontnsdistance() {
        return hcuEvcontnsdistance;
    }

    public void setHcuEvcontnsdistance(String hcuEvcontnsdistance) {
        this.hcuEvcontnsdistance = hcuEvcontnsdistance;
    }

    /**
     * Returns engSts as stored, null until set.
     */
    public String getEngSts() {
        return engSts;
    }

    public void setEngSts(String engSts) {
        this.engSts = engSts;
    }

    /**
     * The driver and passenger window learning accessors behave like the rear ones above: they
     * plainly store and return a string.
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
}
