/*
 * Callback that delivers a GetDriverTestNoProxyCityResponse together with the NetProgressDialog
 * shown during the call.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import com.bravobex.truck.business.mine.dirvetest.model.GetDriverTestNoProxyCityResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetDriveTestNoCityListener {


    void getNoProxyCityonSuccess(GetDriverTestNoProxyCityResponse response, NetProgressDialog netProgressDialog);
}
