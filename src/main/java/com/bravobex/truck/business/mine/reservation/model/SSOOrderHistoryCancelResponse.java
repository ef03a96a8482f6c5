package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Adds no fields to JsonBaseResponse; errorCode 0 marks a cancelled appointment.
 */
public class SSOOrderHistoryCancelResponse extends JsonBaseResponse {
}
