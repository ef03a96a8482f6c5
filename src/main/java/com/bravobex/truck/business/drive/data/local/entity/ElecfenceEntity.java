/*
 * Room row for one electronic fence, keyed by a non-null string id: a centre point (lat, lon), a
 * radius in whole kilometres, an enable flag and the owning vin and userId. The radius is an int,
 * so 3 means a 3 km circle and 1.5 km cannot be stored. The class implements Serializable without
 * a serialVersionUID, so the computed one changes when fields are added or removed, and older
 * serialized copies then fail to read.
 */
package com.bravobex.truck.business.drive.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table elecfence: one electronic fence (circle of radius km around lat/lon). The same bean
 * is read from and sent to the server (GetElecfenceListResponse, SaveElecfenceRequest).
 */
@Entity(tableName = "elecfence")
public class ElecfenceEntity implements Serializable {
    /**
     * Room needs a non-null value for a String key, so id must be set before the row is inserted.
     */
    @PrimaryKey
    @NonNull
    private String id;
    //围栏名称
    private String name;
    private long lastUpdate;
    //是否启用 1 启用 0 停用
    private int valid;
    /**
     * Together with lat this gives the fence centre; no range is checked, so any double is stored
     * as given.
     */
    private double lon;
    private double lat;
    //半径 (km)
    private int radius;
    private String description;
    private String address;
    private long createTime;
    /**
     * Vehicle and user that own the fence; unlike id, both may be null.
     */
    private String vin;
    private String userId;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getValid() {
        return valid;
    }

    /**
     * Any int is accepted, but only 1 (on) and 0 (off) have a meaning.
     */
    public void setValid(int valid) {
        this.valid = valid;
    }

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

    public int getRadius() {
        return radius;
    }

    /**
     * Whole kilometres: 2 gives a 2 km circle around (lat, lon).
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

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
}
