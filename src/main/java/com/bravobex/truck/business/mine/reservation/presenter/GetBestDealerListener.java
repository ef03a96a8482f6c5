/*
 * Callback contract for the best-dealer request. It delivers the parsed response together with the
 * request's progress dialog.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.GetBestDealerResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetBestDealerListener {

    void onGetBestDealerResponse(GetBestDealerResponse response, NetProgressDialog progressDialog);
}
