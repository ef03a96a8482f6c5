/*
 * Callback for the order history list request, receiving the progress dialog first and then the
 * parsed response.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryListResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOOrderHistoryListener {

    public void onOrderHistoryListResponse(NetProgressDialog progDialog, SSOOrderHistoryListResponse response);

}
