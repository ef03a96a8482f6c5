package com.bravobex.truck.business.service.carmanage.model.changecarnumber;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply to sso/change-plateno; only the common result fields are read.
 */
public class ChangeCarNumberResponse extends JsonBaseResponse {
}
