/*
 * Serves as the fastjson target for the dealer city list reply. On top of the base error fields,
 * it holds an object with the current city version and a list of city beans, which are filled
 * through setters matching the JSON property names.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

public class SSOGetDealerCityListResponse extends JsonBaseResponse {

    private ObjectBean object;
    private List<ReservationGetCityListBean> list;


    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<ReservationGetCityListBean> getList() {
        return list;
    }

    public void setList(List<ReservationGetCityListBean> list) {
        this.list = list;
    }

    public static class ObjectBean {

        private String currentCityVersion;

        public String getCurrentCityVersion() {
            return currentCityVersion;
        }

        public void setCurrentCityVersion(String currentCityVersion) {
            this.currentCityVersion = currentCityVersion;
        }
    }


}
