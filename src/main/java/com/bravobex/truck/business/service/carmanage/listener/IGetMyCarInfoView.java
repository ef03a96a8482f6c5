package com.bravobex.truck.business.service.carmanage.listener;

import com.bravobex.truck.business.service.carmanage.model.getmycarinfo.GetMyCarInfoResponse;
import com.bravobex.truck.business.service.carmanage.model.getorsetinsurance.GetOrSetInsuranceResponse;
import com.bravobex.truck.business.service.carmanage.model.unbindcar.UnBindCarResponse;

/**
 * Callbacks a car detail view implements: one receives car info, two receive
 * GetOrSetInsuranceResponse results for reading and for setting insurance, and one receives an
 * unbind result.
 */
public interface IGetMyCarInfoView
{
	void getCarInfoSuccess(GetMyCarInfoResponse response);
	
	void getInsurance(GetOrSetInsuranceResponse response);
	
	void setInsurance(GetOrSetInsuranceResponse response);
	
	void unBindSuccess(UnBindCarResponse response);
}
