/*
 * Callback for an appointment evaluation request, receiving the progress dialog first and then the
 * parsed response.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.SSOAppointEvaluateResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOAppointEvaluateListener {

    public void onEvaluateResponse(NetProgressDialog progDialog, SSOAppointEvaluateResponse response);

}
