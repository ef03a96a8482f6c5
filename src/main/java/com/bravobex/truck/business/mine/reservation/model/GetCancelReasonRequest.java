/*
 * Request type with no fields of its own; constructing it only runs the JsonBaseRequest
 * constructor.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 获取取消预约原因请求
 */
public class GetCancelReasonRequest extends JsonBaseRequest {

    public GetCancelReasonRequest() {
        super();

    }
}
