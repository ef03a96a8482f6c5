/*
 * Supplies phone, code, and old and new passwords, and receives success, token refresh or re-login
 * callbacks carrying a flag.
 */
package com.bravobex.truck.business.mine.listener.login;

public interface IChangeSSOLoginPasswordView {
    String getPhone();
    String getCode();
    String getOldPassword();
    String getNewPassword();
    void changeLoginPasswordSuccess();
    void refreshSSOToken(boolean isRegister);
    void againLogin(boolean isRegister);
}
