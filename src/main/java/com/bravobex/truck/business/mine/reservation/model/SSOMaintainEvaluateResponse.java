/*
 * Adds nothing of its own; all it carries comes from JsonBaseResponse.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class SSOMaintainEvaluateResponse extends JsonBaseResponse {

}
