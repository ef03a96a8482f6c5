/*
 * Login flow callbacks: failure, a dialog message, an activity switch by type, a conflicting
 * account, a service notice, token refresh and re-login.
 */
package com.bravobex.truck.business.mine.listener.login;

public interface ILoginView {

    void loginFailed();

    void showCustomerDialog(String content);

    void skipActivity(int type);

    void getConflictAccount(String accountType, String account);

    void notifyToService();

    void refreshSSOToken(boolean isLogin);

    void againLogin(boolean isLogin);
}
