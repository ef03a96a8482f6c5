/*
 * Callback contract for car-info lookups. GetMyCarInfoModel reports success and errors through
 * onGetMyCarInfoResponse, and the two insurance methods take a GetOrSetInsuranceResponse.
 */
package com.bravobex.truck.business.service.carmanage.model.getmycarinfo;

import com.bravobex.truck.business.service.carmanage.model.getorsetinsurance.GetOrSetInsuranceResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetMyCarInfoListener {
    void onGetMyCarInfoResponse(GetMyCarInfoResponse getMyCarInfoResponse, NetProgressDialog progressDialog);
    void getInsurance(GetOrSetInsuranceResponse getOrSetInsuranceResponse);
    void setInsurance(GetOrSetInsuranceResponse getOrSetInsuranceResponse);
}
