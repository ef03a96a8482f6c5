/*
 * Holds the reasons as a list of plain strings on top of the base reply fields.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * 取消预约原因: list holds the reason texts.
 */
public class GetCancelReasonResponse extends JsonBaseResponse {

    /**
     * Null until set.
     */
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
