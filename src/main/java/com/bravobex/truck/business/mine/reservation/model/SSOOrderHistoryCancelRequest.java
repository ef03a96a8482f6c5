/*
 * Request holder with two text fields, the appointment id and the reason; neither has a default,
 * so an unset value stays null.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 取消预约请求: appointment id and the chosen reason.
 */
public class SSOOrderHistoryCancelRequest extends JsonBaseRequest {

    private String id;
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
