/*
 * Callback for a maintenance evaluation request, receiving the progress dialog first and then the
 * parsed response.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.SSOMaintainEvaluateResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOMaintainEvaluateListener {

    public void onEvaluateResponse(NetProgressDialog progDialog, SSOMaintainEvaluateResponse response);

}
