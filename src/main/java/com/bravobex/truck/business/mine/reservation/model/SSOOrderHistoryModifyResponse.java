/*
 * Reply to an appointment edit, adding nothing to JsonBaseResponse's fields.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class SSOOrderHistoryModifyResponse extends JsonBaseResponse {
}
