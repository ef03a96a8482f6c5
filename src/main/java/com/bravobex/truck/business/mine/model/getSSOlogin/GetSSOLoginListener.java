/*
 * Receives the SSO login lookup outcome plus the request's progress dialog, which may be null.
 */
package com.bravobex.truck.business.mine.model.getSSOlogin;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetSSOLoginListener {

    void onGetSSOLoginListener(GetSSOLoginResponse response, NetProgressDialog progressDialog);
}
