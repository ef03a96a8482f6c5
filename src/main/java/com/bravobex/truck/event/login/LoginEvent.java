/*
 * Holds a LoginResponse in a package-private field that stays null until setLoginResponse runs;
 * the getter returns that same reference.
 */
package com.bravobex.truck.event.login;

import com.bravobex.truck.base.bean.SSO.LoginResponse;

/**
 * @describe:监听设置
 */

public class LoginEvent {
    LoginResponse loginResponse;

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }
}
