/*
 * Supplies SMS code and flag; receives verification success, token refresh and re-login callbacks.
 */
package com.bravobex.truck.business.mine.listener.login;

public interface IVerifySmsView {

    String getSms();

    String getFlag();

    void verifySmsSuccess();

    void refreshSSOToken(boolean isLogin);

    void againLogin(boolean isLogin);
}
