/*
 * Serializable holder for one POI search history entry. Its fields are all Strings with plain
 * getters and setters, and nothing is checked or converted.
 */
package com.bravobex.truck.database.map;

import java.io.Serializable;

/**
 * POI 搜索历史（POI_SEARCH_HISTORY 表）
 */
public class PoiSearchHistoryBo implements Serializable {

    private String searchName; // 搜索名称
    /**
     * The creation time is kept as text, so sorting by it works only as far as its format sorts as
     * text.
     */
    private String createTime;
    private String userId;
    private String type;
    private String poiId;
    /**
     * Longitude and latitude are Strings and have to be parsed before any numeric use.
     */
    private String lon; // 经度
    private String lat; // 纬度
    private String phone;
    /**
     * Address and phone are stored as given and may be null when the entry lacks them.
     */
    private String address;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
