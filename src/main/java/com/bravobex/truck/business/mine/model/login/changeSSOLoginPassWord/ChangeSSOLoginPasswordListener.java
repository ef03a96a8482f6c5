/*
 * Callback through which ChangeSSOLoginPasswordModel reports each password result, together with
 * the progress dialog its request may have opened.
 */
package com.bravobex.truck.business.mine.model.login.changeSSOLoginPassWord;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface ChangeSSOLoginPasswordListener {

    public void onChangeSSOLoginPassword(ChangeSSOLoginPasswordResponse response, NetProgressDialog progressDialog);
}
