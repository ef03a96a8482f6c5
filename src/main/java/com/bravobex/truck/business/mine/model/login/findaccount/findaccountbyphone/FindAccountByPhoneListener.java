/*
 * Receives the phone check result from FindAccountByPhoneModel, with its progress dialog, which
 * may be null.
 */
package com.bravobex.truck.business.mine.model.login.findaccount.findaccountbyphone;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface FindAccountByPhoneListener {
    void onFindAccountByPhoneResponse(FindAccountByPhoneResponse response, NetProgressDialog netProgressDialog);
}
