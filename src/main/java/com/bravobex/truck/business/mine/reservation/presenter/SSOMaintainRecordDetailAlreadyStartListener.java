/*
 * Callback for the detail of a maintenance record that has already started, delivering the
 * progress dialog first and then the parsed detail response.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.SSOMaintainRecordDetailAlreadyStartResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOMaintainRecordDetailAlreadyStartListener {


    public void onGetMaintainRecordDetailInfoResponse(NetProgressDialog progDialog,
                                                      SSOMaintainRecordDetailAlreadyStartResponse response);

}
