/*
 * Reply wrapper that adds one list of OrderHistoryListBean entries to JsonBaseResponse; the field
 * stays null until set, so check it before iterating.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * 预约记录列表: list holds the appointments.
 */
public class SSOOrderHistoryListResponse extends JsonBaseResponse {

    private List<OrderHistoryListBean> list;

    public List<OrderHistoryListBean> getList() {
        return list;
    }

    public void setList(List<OrderHistoryListBean> list) {
        this.list = list;
    }
}
