/*
 * Logout request type; it adds no fields to JsonBaseRequest.
 */
package com.bravobex.truck.business.mine.model.login.ssologout;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class SSOLogoutRequest extends JsonBaseRequest {
}
