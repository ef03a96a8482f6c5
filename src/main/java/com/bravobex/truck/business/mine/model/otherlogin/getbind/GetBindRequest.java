package com.bravobex.truck.business.mine.model.otherlogin.getbind;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Query of the third-party accounts bound to the SSO account.
 */
public class GetBindRequest extends JsonBaseRequest {


}
