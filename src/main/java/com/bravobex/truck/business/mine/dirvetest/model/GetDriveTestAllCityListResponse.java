package com.bravobex.truck.business.mine.dirvetest.model;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * Reply of wuyou/get-all-city-list: list holds all city names; object.currentCityVersion is stored as the
 * version of the local shop-city table.
 */
public class GetDriveTestAllCityListResponse extends JsonBaseResponse {

    private ObjectBean object;
    private List<String> list;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Carries only currentCityVersion.
     */
    public static class ObjectBean {

        private String currentCityVersion;

        public String getCurrentCityVersion() {
            return currentCityVersion;
        }

        public void setCurrentCityVersion(String currentCityVersion) {
            this.currentCityVersion = currentCityVersion;
        }
    }

    /**
     * One city of the all-city list, built locally from a name; sortLetters holds its pinyin for sorting.
     */
    public static class ShopCity {

        private String cityName;
        private String cityId;
        private String sortLetters;

        public ShopCity() {
        }

        public ShopCity(String cityName, String cityId) {
            this.cityName = cityName;
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
