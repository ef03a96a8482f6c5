/*
 * Receives the selected account type once unbinding another account succeeds.
 */
package com.bravobex.truck.business.mine.listener.otherlogin;

public interface IUnBindOtherAccountView {
    void UnBindOtherAccountSuccess(int selectType);
}
