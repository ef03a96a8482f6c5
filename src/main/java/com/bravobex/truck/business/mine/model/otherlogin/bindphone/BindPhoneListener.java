/*
 * Receives the bind-phone result from BindPhoneModel, together with the progress dialog it showed.
 */
package com.bravobex.truck.business.mine.model.otherlogin.bindphone;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * Function:第三方绑定
 *
 */
public interface BindPhoneListener {
    void onBindPhoneListener(BindPhoneResponse response, NetProgressDialog progressDialog);
}
