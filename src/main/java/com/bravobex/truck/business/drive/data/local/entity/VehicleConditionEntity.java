/*
 * Holds a snapshot of one vehicle's reported condition, stored by Room as a row of table
 * vechicle_condition keyed by vin. Room creates it with the public no-argument constructor, fills
 * it through the setters and reads it back through the getters. Status values come in two shapes.
 * Ints cover the door and window positions, the door lock, the trunk and vehTotDistanceSts, and
 * Strings cover lights, tires, fuel and most other states, so unset values differ (0 versus null).
 * It extends BaseObservable, but its setters only assign and send no change notifications.
 */
package com.bravobex.truck.business.drive.data.local.entity;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "vechicle_condition")
public class VehicleConditionEntity extends BaseObservable {
    /**
     * Primary key and the only String column marked NOT NULL. One row is kept per vin, so a second
     * insert for the same vin collides with the existing row.
     */
    @PrimaryKey
    @NonNull
    private String vin;
    /**
     * lastUpdate and uploadTime are separate long timestamps. Nothing in this class sets one from
     * the other, and both read 0 until set.
     */
    private long lastUpdate;
    //行驶总里程
    private String vehTotDistance;

    //车门开闭状态
    private int drvDoorSts;
    /**
     * Each door has its own int status. An unset door reads 0, which looks the same as a reported
     * 0.
     */
    private int rlDoorSts;
    private int passDoorSts;
    private int rrDoorSts;
    //车门锁状态
    private int drvDoorLockSts;
    //后备箱状态
    private int trunkSts;
    //前舱盖状态
    private String hoodsts;

    //灯光状态
    private String beamSts;
    private String frontFogLamp; //前雾灯
    private String rearFogLamp;//后雾灯
    private String dippedHeadlight;//近光灯
    private String highBeam;//远光灯
    private String leftTurnSignal;//左转向信号
    private String rightTurnSignal;//右转向信号

    //防夹临界状态
    private String rlWinLrnSts; //左后窗防夹临界状态
    private String rrWinLrnSts; //右后窗防夹临界状态

    private String drvWinLrnSts; //主驾防夹临界学习状态
    private String passWinLrnSts; //副驾防夹临界学习状态

    //车窗开闭状态
    private int drvWinPosnSts;
    /**
     * Window positions are ints like the doors, while the anti-pinch learning states above are
     * Strings.
     */
    private int rlWinPosnSts;
    private int passWinPosnSts;
    private int rrWinPosnSts;
    private int srPosnSts;//天窗

    private long uploadTime;

    //定位信息
    private double lon;
    /**
     * Coordinates are doubles defaulting to 0.0, so a row that was never given a position reports
     * lon 0.0 and lat 0.0 rather than null.
     */
    private double lat;

    //胎压信息
    //左前轮胎压
    private String drvTirePress;
    private String drvTirePressState;
    //左后轮胎压
    private String rlTirePress;
    private String rlTirePressState;
    //左前轮胎温
    private String drvTireTemp;
    private String drvTireTempState;
    //左后轮胎温
    private String rlTireTemp;
    private String rlTireTempState;

    /**
     * The pass and rr tire fields follow the same pattern as drv and rl: a value string plus a
     * separate state string for each pressure and each temperature reading.
     */
    private String passTirePress;
    private String passTirePressState;
    private String rrTirePress;
    private String rrTirePressState;
    private String passTireTemp;
    private String passTireTempState;
    private String rrTireTemp;
    private String rrTireTempState;

    private String aveFuel;//平均油耗
    private String aveBatt;//平均能耗
    private String remainFuel;//剩余油量
    private String remainFuelState;//剩余油量状态
    private String rearDefrostState;
    private String airCleanerState;//PM2.5状态
    private String seatHeatingMainState;
    private String seatHeatingDeputyState;
    private String cdngoff;//冷凝器风扇状态
    private String tireSts;

    private String engSts;//电源状态
    /**
     * vehTotDistanceSts is an int kept beside the String vehTotDistance, so the distance text and
     * its status are set independently.
     */
    private int vehTotDistanceSts;
    private String hcuEvcontnsdistance;

    /**
     * Only constructor. Room creates the object through it and then fills each column through the
     * setters, so every field starts at its Java default until then.
     */
    public VehicleConditionEntity(){

    }


    @NonNull
    public String getVin() {
        return vin;
    }

    /**
     * Assigns without checking, so a null passed in is kept here and only fails when Room writes
     * the row.
     */
    public void setVin(@NonNull String vin) {
        this.vin = vin;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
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

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }


    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }


    /**
     * Formats lon with String.valueOf(double): 116.5 becomes "116.5" and the unset default becomes
     * "0.0". It has no backing field, so Room does not treat it as a column.
     */
    public String getLonString() {
        return String.valueOf(lon);
    }

    /**
     * Same formatting for lat, so 39.9 gives "39.9". Like getLonString, it is derived on each call
     * and not persisted.
     */
    public String getLatString() {
        return String.valueOf(lat);
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Distance is kept as text, so callers must parse it before any arithmetic. It is null until
     * set.
     */
    public String getVehTotDistance() {
        return vehTotDistance;
    }

    public void setVehTotDistance(String vehTotDistance) {
        this.vehTotDistance = vehTotDistance;
    }

    public int getVehTotDistanceSts() {
        return vehTotDistanceSts;
    }

    public void setVehTotDistanceSts(int vehTotDistanceSts) {
        this.vehTotDistanceSts = vehTotDistanceSts;
    }

    /**
     * remainFuel and remainFuelState are independent strings. Setting one leaves the other
     * unchanged, so a caller updating fuel should set both.
     */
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
     * Door status getters return the raw stored int with no mapping to named states.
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

    /**
     * Lights are Strings, unlike the int door states, so an unset light reads null rather than 0.
     */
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

    /**
     * aveFuel and aveBatt are returned exactly as stored, with no unit conversion or parsing.
     */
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
     * tireSts is a single string held apart from the per-tire state fields. Setting it does not
     * touch them, and setting them does not touch it.
     */
    public String getTireSts() {
        return tireSts;
    }

    public void setTireSts(String tireSts) {
        this.tireSts = tireSts;
    }

    /**
     * The field name is also the Room column name. Renaming cdngoff, or any other persisted field,
     * renames its column, and an existing database would then need a schema migration.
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


    /**
     * hoodsts is a String, although the trunk and doors use ints, so code comparing it with those
     * states must handle the two types.
     */
    public String getHoodsts() {
        return hoodsts;
    }

    public void setHoodsts(String hoodsts) {
        this.hoodsts = hoodsts;
    }


    /**
     * Stored and returned as plain text. The class attaches no unit or parsing to it.
     */
    public String getHcuEvcontnsdistance() {
        return hcuEvcontnsdistance;
    }

    public void setHcuEvcontnsdistance(String hcuEvcontnsdistance) {
        this.hcuEvcontnsdistance = hcuEvcontnsdistance;
    }


    /**
     * engSts is a String, so an unset value is null, and callers check it by string comparison
     * rather than by number.
     */
    public String getEngSts() {
        return engSts;
    }

    public void setEngSts(String engSts) {
        this.engSts = engSts;
    }


    /**
     * drvWinLrnSts and passWinLrnSts complete the four window learning states. The accessors for
     * rlWinLrnSts and rrWinLrnSts sit near the top of the class.
     */
    public String getDrvWinLrnSts() {
        return drvWinLrnSts;
    }

    public void setDrvWinLrnSts(String drvWinLrnSts) {
        this.drvWinLrnSts = drvWinLrnSts;
    }

    /**
     * Plain assignment like the other setters. A null clears the stored state, and Room writes
     * that null to the column.
     */
    public String getPassWinLrnSts() {
        return passWinLrnSts;
    }

    public void setPassWinLrnSts(String passWinLrnSts) {
        this.passWinLrnSts = passWinLrnSts;
    }



}
