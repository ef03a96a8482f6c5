/*
 * Receives the phone-change outcome, success or failure, plus the request's progress dialog, which
 * may be null.
 */
package com.bravobex.truck.business.mine.model.changessophone;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface ChangeSSOPhoneListener {

    void onChangePhone(ChangeSSOPhoneResponse response, NetProgressDialog progressDialog);
}
