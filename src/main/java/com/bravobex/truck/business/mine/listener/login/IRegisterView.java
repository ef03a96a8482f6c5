/*
 * Supplies account and password for registration and receives a success notice.
 */
package com.bravobex.truck.business.mine.listener.login;

public interface IRegisterView {
    String getRegisterAccount();

    String getRegisterPassword();

    void RegisterSuccess();
}
