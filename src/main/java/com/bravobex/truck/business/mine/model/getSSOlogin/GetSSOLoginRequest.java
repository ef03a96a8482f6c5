/*
 * Request type for the SSO login lookup. It declares nothing beyond JsonBaseRequest.
 */
package com.bravobex.truck.business.mine.model.getSSOlogin;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class GetSSOLoginRequest extends JsonBaseRequest {
}
