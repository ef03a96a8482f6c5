/*
 * Adds a list of cars to the common response fields. Each ListBean describes one car only as
 * strings: its VIN, icon, purchase date, brand, year model and configuration.
 */
package com.bravobex.truck.business.service.carmanage.model.getcarList;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * Cars bound to the account, one ListBean per car.
 */
public class GetCarListResponse extends JsonBaseResponse {
    /**
     * Stays null until setList is called, so readers must handle both null and an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * This is the value that the VIN-based requests in this document, such as
         * GetMyCarInfoRequest and UnBindCarRequest, take.
         */
        private String vin;
        private String carIcon;
        /**
         * Kept as a String with no parsing, so the date format is whatever was set.
         */
        private String purchaseDate;
        private String brand;
        private String yearModel;
        private String config;

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getCarIcon() {
            return carIcon;
        }

        public void setCarIcon(String carIcon) {
            this.carIcon = carIcon;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getYearModel() {
            return yearModel;
        }

        public void setYearModel(String yearModel) {
            this.yearModel = yearModel;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

    }
}
