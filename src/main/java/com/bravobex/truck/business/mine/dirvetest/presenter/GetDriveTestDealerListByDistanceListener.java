/*
 * Callback for the dealer-list-by-distance request, delivered through onFindServerShopResponse
 * with the response and a progress dialog.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestDealerListByDistanceResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetDriveTestDealerListByDistanceListener {
    void onFindServerShopResponse(GetDriveTestDealerListByDistanceResponse resp, NetProgressDialog dialog);
}
