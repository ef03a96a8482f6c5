/*
 * Maps one row of the Room table diagnose_report to a plain mutable object keyed by reportId. Room
 * builds it through the implicit no-argument constructor, fills it through the setters and reads
 * it back through the getters, so every private persisted field depends on its getter/setter pair.
 * Fields marked @NonNull become NOT NULL columns, and the rest accept null. toString is the only
 * method that does more than read or write a single field.
 */
package com.bravobex.truck.business.drive.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "diagnose_report")
public class DiagnoseReportEntity  {
    /**
     * Primary key column. A second row with an equal reportId collides with the first, and the
     * insert's conflict strategy decides what happens then.
     */
    @PrimaryKey
    @ColumnInfo
    @NonNull
    private String reportId;
    /**
     * As a primitive long, this column can never hold null, and an unset value is stored as 0.
     */
    @ColumnInfo
    @NonNull
    private long sendTime;
    @ColumnInfo
    @NonNull
    private String checkResult;
    @ColumnInfo
    @NonNull
    private long checkTime;
    @ColumnInfo
    private String score;
    @ColumnInfo
    private String level;
    @ColumnInfo
    @NonNull
    private String userId;
    @ColumnInfo
    @NonNull
    private String vin;
    private String can;
    private String brand;
    private String style;
    private String config;
    private String color;
    private long diagTime;
    /**
     * Counts and mileages are stored as String, so comparisons or arithmetic on them need parsing
     * first. A null means the value was never set.
     */
    private String diagnosisNum;
    private String faultNum;
    private String currentMileage;
    private String maintainNext;
    private String mileageNext;
    private String mileageOlder;
    private String type;

    public String getReportId() {
        return reportId;
    }

    /**
     * Only assigns. A null passed in is not rejected here, but it fails when Room writes the row,
     * because reportId is the NOT NULL key.
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCan() {
        return can;
    }

    public void setCan(String can) {
        this.can = can;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getDiagTime() {
        return diagTime;
    }

    public void setDiagTime(long diagTime) {
        this.diagTime = diagTime;
    }

    public String getDiagnosisNum() {
        return diagnosisNum;
    }

    public void setDiagnosisNum(String diagnosisNum) {
        this.diagnosisNum = diagnosisNum;
    }

    public String getFaultNum() {
        return faultNum;
    }

    public void setFaultNum(String faultNum) {
        this.faultNum = faultNum;
    }

    public String getCurrentMileage() {
        return currentMileage;
    }

    public void setCurrentMileage(String currentMileage) {
        this.currentMileage = currentMileage;
    }

    public String getMaintainNext() {
        return maintainNext;
    }

    public void setMaintainNext(String maintainNext) {
        this.maintainNext = maintainNext;
    }

    public String getMileageNext() {
        return mileageNext;
    }

    public void setMileageNext(String mileageNext) {
        this.mileageNext = mileageNext;
    }

    public String getMileageOlder() {
        return mileageOlder;
    }

    public void setMileageOlder(String mileageOlder) {
        this.mileageOlder = mileageOlder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a one-line dump of every field. sendTime and checkTime are wrapped in single quotes
     * like text, while diagTime is not: a value of 1000 prints as sendTime='1000' but
     * diagTime=1000.
     */
    @Override
    public String toString() {
        return "DiagnoseReportEntity{" +
                "reportId='" + reportId + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", checkResult='" + checkResult + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", score='" + score + '\'' +
                ", level='" + level + '\'' +
                ", userId='" + userId + '\'' +
                ", vin='" + vin + '\'' +
                ", can='" + can + '\'' +
                ", brand='" + brand + '\'' +
                ", style='" + style + '\'' +
                ", config='" + config + '\'' +
                ", color='" + color + '\'' +
                ", diagTime=" + diagTime +
                ", diagnosisNum='" + diagnosisNum + '\'' +
                ", faultNum='" + faultNum + '\'' +
                ", currentMileage='" + currentMileage + '\'' +
                ", maintainNext='" + maintainNext + '\'' +
                ", mileageNext='" + mileageNext + '\'' +
                ", mileageOlder='" + mileageOlder + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
