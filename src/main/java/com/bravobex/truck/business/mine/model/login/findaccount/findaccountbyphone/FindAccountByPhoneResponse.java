package com.bravobex.truck.business.mine.model.login.findaccount.findaccountbyphone;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply of the find-account phone check (base fields only).
 */
public class FindAccountByPhoneResponse extends JsonBaseResponse {


}
