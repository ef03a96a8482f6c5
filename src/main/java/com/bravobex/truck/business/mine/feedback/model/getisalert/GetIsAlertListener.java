/*
 * Receives every GetIsAlertModel outcome, success or error; the model always passes a null
 * progress dialog.
 */
package com.bravobex.truck.business.mine.feedback.model.getisalert;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * 回调
 */
public interface GetIsAlertListener {

    void onGetIsAlertResponse(GetIsAlertResponse commentResponse, NetProgressDialog progressDialog);

}
