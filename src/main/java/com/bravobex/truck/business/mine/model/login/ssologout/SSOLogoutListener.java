/*
 * Callback that receives the single result of an SSO logout request.
 */
package com.bravobex.truck.business.mine.model.login.ssologout;

public interface SSOLogoutListener {
    public void onSSOLogoutListener(SSOLogoutResponse response);
}
