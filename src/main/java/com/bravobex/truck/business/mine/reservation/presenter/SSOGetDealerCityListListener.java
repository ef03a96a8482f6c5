/*
 * Callback for the dealer city list request, receiving the parsed response first and then the
 * progress dialog.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.SSOGetDealerCityListResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOGetDealerCityListListener {

    public void onSSOGetDealerCityListResponse(SSOGetDealerCityListResponse obj, NetProgressDialog progDialog);
}
