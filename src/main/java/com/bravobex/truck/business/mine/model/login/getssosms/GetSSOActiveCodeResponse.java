package com.bravobex.truck.business.mine.model.login.getssosms;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply of the SMS code request (base fields only).
 */
public class GetSSOActiveCodeResponse extends JsonBaseResponse {


}
