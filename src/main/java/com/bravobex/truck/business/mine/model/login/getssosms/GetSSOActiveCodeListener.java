/*
 * Callback interface receiving the SMS captcha response together with the shared progress dialog.
 */
package com.bravobex.truck.business.mine.model.login.getssosms;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetSSOActiveCodeListener {
     void onCodeResponse(GetSSOActiveCodeResponse response, NetProgressDialog dialog);

}
