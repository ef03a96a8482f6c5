/*
 * Pairs one date string with its list of arrival slots; timeList is null until set, and an empty
 * list gives the date no slots.
 */
package com.bravobex.truck.business.mine.reservation.model;

import java.util.List;

/**
 * One service date (yyyy-MM-dd) with its arrival slots.
 */
public class TimeToShopDateBean {

    private String date;
    private List<TimeToShopTimeBean> timeList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<TimeToShopTimeBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<TimeToShopTimeBean> timeList) {
        this.timeList = timeList;
    }
}
