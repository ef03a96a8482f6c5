/*
 * Receives the third-party login result from OtherLoginModel, with the progress dialog it showed.
 */
package com.bravobex.truck.business.mine.model.otherlogin.otherlogin;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * Function:第三方登录
 *
 */
public interface OtherLoginListener {
    void onOtherLoginListener(NetProgressDialog progressDialog, OtherLoginResponse response);
}
