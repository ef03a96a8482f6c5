/*
 * Supplies old and new phone and SMS code; receives success, token refresh and re-login callbacks.
 */
package com.bravobex.truck.business.mine.listener.login;

public interface IChangeSSOPhoneView {
    String getOldPhone();
    String getNewPhone();
    String getSms();
    void changePhoneSuccess();
    void refreshSSOToken(boolean isRegister);
    void againLogin(boolean isRegister);
}
