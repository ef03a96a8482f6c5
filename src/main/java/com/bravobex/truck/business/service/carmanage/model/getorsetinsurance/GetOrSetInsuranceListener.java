/*
 * Callback contract for insurance queries and updates. GetOrSetInsuranceModel sends parsed results
 * and built error responses to onGetOrSetInsuranceListener.
 */
package com.bravobex.truck.business.service.carmanage.model.getorsetinsurance;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetOrSetInsuranceListener {
    void onGetOrSetInsuranceListener(GetOrSetInsuranceResponse getOrSetInsuranceResponse, NetProgressDialog progressDialog);
    void onGetOrSetInsuranceErrorListener(int errorCode, String errorMsg, NetProgressDialog progressDialog);
}
