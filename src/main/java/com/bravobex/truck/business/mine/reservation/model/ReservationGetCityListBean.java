package com.bravobex.truck.business.mine.reservation.model;

/**
 * One city of the dealer city list (wuyou/get-dealer-citylist); sortLetters holds its pinyin, set locally.
 */
public class ReservationGetCityListBean {

    private String cityName;
    private String sortLetters;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
