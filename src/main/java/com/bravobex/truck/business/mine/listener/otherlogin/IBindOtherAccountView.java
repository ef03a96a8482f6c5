/*
 * Receives the result of binding another account: success with the selected type, or an error code
 * with the full response.
 */
package com.bravobex.truck.business.mine.listener.otherlogin;

import com.bravobex.truck.business.mine.model.otherlogin.bindotheraccount.BindOtherAccountResponse;

public interface IBindOtherAccountView {
    void BindOtherAccountSuccess(int selectType);
    void BindOtherAccountErr(int code, BindOtherAccountResponse response);
}
