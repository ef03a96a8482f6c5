/*
 * Callback for modifying a historical order, receiving the progress dialog first and then the
 * parsed response.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryModifyResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOOrderHistoryModifyListener {


    public void onOrderHistoryModifyResponse(NetProgressDialog progDialog, SSOOrderHistoryModifyResponse response);

}
