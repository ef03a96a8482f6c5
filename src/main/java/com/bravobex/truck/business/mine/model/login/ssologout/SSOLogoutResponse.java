/*
 * Logout result; it carries only the fields inherited from JsonBaseResponse.
 */
package com.bravobex.truck.business.mine.model.login.ssologout;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class SSOLogoutResponse extends JsonBaseResponse {


}
