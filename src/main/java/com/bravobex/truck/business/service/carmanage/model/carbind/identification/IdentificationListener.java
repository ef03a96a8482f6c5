/*
 * Callback that receives a parsed IdentificationResponse together with the request's progress
 * dialog.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.identification;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface IdentificationListener {
    void onGetCardInfo(IdentificationResponse response, NetProgressDialog progressDialog);
}
