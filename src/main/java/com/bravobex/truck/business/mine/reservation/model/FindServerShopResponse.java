/*
 * Data holder that FindServerShopModel fills from the dealer-list reply with fastjson. It adds a
 * city object and a list of ReservationDealaeListBean entries to the inherited error fields.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

/**
 * 查找附近的4s店的响应实体类
 */
public class FindServerShopResponse extends JsonBaseResponse {
    /**
     * object : {"selectedCity":"当前查看城市"}
     * list : 经销商列表
     */

    private ObjectBean object;
    /**
     * Stays null, not empty, when the reply has no list key.
     */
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

    /**
     * Wraps the single selectedCity value, which is null when the reply omits it.
     */
    public static class ObjectBean {
        /**
         * selectedCity : 当前查看城市
         */

        private String selectedCity;

        public String getSelectedCity() {
            return selectedCity;
        }

        public void setSelectedCity(String selectedCity) {
            this.selectedCity = selectedCity;
        }
    }

}
