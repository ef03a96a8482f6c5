/*
 * Holds the reservation no-proxy-city answer that fastjson fills through the setters. It adds a
 * list of cities and an object carrying the current city version to the fields inherited from
 * JsonBaseResponse.
 */
package com.bravobex.truck.business.mine.dirvetest.model.GetReservationNoCityModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

/**
 * 描述:获取预约无代理城市信息接口返回数据
 */
public class GetShopReservationNoCityResponse extends JsonBaseResponse {

    /**
     * Left null by fastjson when the JSON has no object field, and likewise for list below.
     */
    private ObjectBean object;
    private List<ShopNoCity> list;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<ShopNoCity> getList() {
        return list;
    }

    public void setList(List<ShopNoCity> list) {
        this.list = list;
    }

    public  static class ObjectBean {

        private String currentCityVersion;

        public String getCurrentCityVersion() {
            return currentCityVersion;
        }

        public void setCurrentCityVersion(String currentCityVersion) {
            this.currentCityVersion = currentCityVersion;
        }
    }
}
