/*
 * Receives the bind-status query result from GetBindModel, with the progress dialog it showed.
 */
package com.bravobex.truck.business.mine.model.otherlogin.getbind;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * Function:查询绑定状态
 *
 */
public interface GetBindListener {
    void onGetBindListener(NetProgressDialog progressDialog, GetBindResponse getBindResponse);
}
