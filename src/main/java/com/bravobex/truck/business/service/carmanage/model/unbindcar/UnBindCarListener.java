/*
 * Callback through which UnBindCarModel hands each unbind result, with the progress dialog, to its
 * caller.
 */
package com.bravobex.truck.business.service.carmanage.model.unbindcar;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface UnBindCarListener {
    void onUnBindResponse(UnBindCarResponse response, NetProgressDialog progressDialog);
}
