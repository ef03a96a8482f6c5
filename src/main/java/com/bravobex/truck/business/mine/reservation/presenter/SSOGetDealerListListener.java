/*
 * Callback for the dealer list request; ReservationStationPresenter implements it to receive the
 * stations and the progress dialog.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.SSOGetDealerListResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOGetDealerListListener {

    public void onSSOGetDealerListResponse(SSOGetDealerListResponse obj, NetProgressDialog progDialog);
}
