/*
 * Callback for the drive-test dealer-list request, receiving the response together with a progress
 * dialog.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestDealerListResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetDriveTestDealerListListener {
    void onGetDriveTestDealerListResponse(GetDriveTestDealerListResponse resp, NetProgressDialog dialog);
}
