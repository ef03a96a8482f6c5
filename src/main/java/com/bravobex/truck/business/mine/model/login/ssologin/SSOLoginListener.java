/*
 * Callback interface receiving the SSO login response together with the progress dialog.
 */
package com.bravobex.truck.business.mine.model.login.ssologin;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOLoginListener {
     void onLoginListener(SSOLoginResponse response, NetProgressDialog dialog);

}
