/*
 * Callback for the drive-test all-city request, receiving the response together with a progress
 * dialog.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestAllCityListResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetDriveTestAllCityListListener {
    void onGetShopAllCityResponse(GetDriveTestAllCityListResponse resp, NetProgressDialog dialog);
}
