/*
 * Receives the outcome of a gender or birthday update, plus the request's progress dialog.
 */
package com.bravobex.truck.business.mine.model.changeuserdata;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface ChangeUserDataListener {

    void onChangeUserDataResponse(ChangeUserDataResponse response, NetProgressDialog progressDialog);
}
