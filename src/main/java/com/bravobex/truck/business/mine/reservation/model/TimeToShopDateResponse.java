/*
 * Parsed reply for the dealer service-date request. fastjson fills the inherited error fields and
 * the date list through these setters.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

public class TimeToShopDateResponse extends JsonBaseResponse {

    /**
     * Null when the reply has no list field, including on every locally built error response.
     */
    private List<TimeToShopDateBean> list;

    public List<TimeToShopDateBean> getList() {
        return list;
    }

    public void setList(List<TimeToShopDateBean> list) {
        this.list = list;
    }
}
