/*
 * Serves as the fastjson target for the dealer list reply. Besides the base error fields, it
 * carries an object naming the selected city and the list of dealer beans, each filled through its
 * setter from the matching JSON property.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

public class SSOGetDealerListResponse extends JsonBaseResponse {


    private ObjectBean object;
    private List<ReservationDealaeListBean> list;


    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<ReservationDealaeListBean> getList() {
        return list;
    }

    public void setList(List<ReservationDealaeListBean> list) {
        this.list = list;
    }

    public static class ObjectBean {
        private String selectedCity;

        public String getSelectedCity() {
            return selectedCity;
        }

        public void setSelectedCity(String selectedCity) {
            this.selectedCity = selectedCity;
        }
    }


}
