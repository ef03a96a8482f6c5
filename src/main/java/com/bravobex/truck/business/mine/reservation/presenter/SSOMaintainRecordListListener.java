/*
 * Callback for the maintenance record list request, delivering the progress dialog first and then
 * the parsed list response.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.SSOMaintainRecordResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOMaintainRecordListListener {


  public void onGetMaintainRecordListInfoResponse(NetProgressDialog progDialog,
      SSOMaintainRecordResponse response);
}
