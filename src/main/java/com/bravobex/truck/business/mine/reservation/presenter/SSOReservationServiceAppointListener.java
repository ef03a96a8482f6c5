/*
 * Callback for a service appointment request; SSOReservationPresenter implements it to turn the
 * response into success or an error message.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.SSOReservationServiceAppointResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOReservationServiceAppointListener {

    public void onReservationAppointResponse(SSOReservationServiceAppointResponse obj, NetProgressDialog progDialog);

}
