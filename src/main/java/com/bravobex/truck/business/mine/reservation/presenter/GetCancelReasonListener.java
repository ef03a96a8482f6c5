/*
 * Callback for cancel-reason replies. Unlike the sibling listeners, it takes the dialog first and
 * the response second.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.GetCancelReasonResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetCancelReasonListener {

    void onOrderHistoryCancelReasonResponse(NetProgressDialog progressDialog, GetCancelReasonResponse response);
}
