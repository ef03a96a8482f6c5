package com.bravobex.truck.business.mine.model.login.verifyssosms;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply of the SMS code check (base fields only).
 */
public class VerifySSOSmsCodeResponse extends JsonBaseResponse {


}
