/*
 * Callback for cancelling an order from the history, receiving the progress dialog first and then
 * the parsed response.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryCancelResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOOrderHistoryCancelListener {

    public void onOrderHistoryCancelResponse(NetProgressDialog progDialog, SSOOrderHistoryCancelResponse response);

}
