/*
 * Holds an SSOUserBean under the loginResponse name in a package-private field that is null until
 * the setter runs.
 */
package com.bravobex.truck.event.login;

import com.bravobex.truck.base.bean.SSO.SSOUserBean;

/**
 * @describe:监听设置
 */

public class SSOLoginEvent {
    SSOUserBean loginResponse;

    public SSOUserBean getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(SSOUserBean loginResponse) {
        this.loginResponse = loginResponse;
    }
}
