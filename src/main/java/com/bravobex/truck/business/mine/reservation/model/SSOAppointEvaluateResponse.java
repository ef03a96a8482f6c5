package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * 评价-Response
 */
public class SSOAppointEvaluateResponse extends JsonBaseResponse {

}
