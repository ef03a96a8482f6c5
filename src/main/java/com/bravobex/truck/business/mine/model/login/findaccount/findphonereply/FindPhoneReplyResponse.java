package com.bravobex.truck.business.mine.model.login.findaccount.findphonereply;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply of the find-account request (base fields only).
 */
public class FindPhoneReplyResponse extends JsonBaseResponse {


}
