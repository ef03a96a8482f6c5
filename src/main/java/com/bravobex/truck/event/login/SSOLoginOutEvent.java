/*
 * Holds an SSOLogoutResponse in a package-private field that stays null until setLoginOutResponse
 * is called; getLoginOutResponse returns that same reference unchanged.
 */
package com.bravobex.truck.event.login;

import com.bravobex.truck.business.mine.model.login.ssologout.SSOLogoutResponse;

/**
 * @describe:监听设置
 */

public class SSOLoginOutEvent {
    SSOLogoutResponse loginOutResponse;

    public SSOLogoutResponse getLoginOutResponse() {
        return loginOutResponse;
    }

    public void setLoginOutResponse(SSOLogoutResponse loginOutResponse) {
        this.loginOutResponse = loginOutResponse;
    }
}
