/*
 * Carries the dealer id whose service dates are requested. TimeToShopDateModel reads only this
 * field to build the query URL.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class TimeToShopDateRequest extends JsonBaseRequest {
    /**
     * Goes into the request URL as the dealerId parameter; it is not sent as a body.
     */
    private String dealerId; // 经销商ID

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }
}
