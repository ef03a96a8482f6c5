/*
 * Callbacks a car list view implements to receive the fetched car list and the result of unbinding
 * a car.
 */
package com.bravobex.truck.business.service.carmanage.listener;

import com.bravobex.truck.business.service.carmanage.model.getcarList.GetCarListResponse;
import com.bravobex.truck.business.service.carmanage.model.unbindcar.UnBindCarResponse;

public interface ICarListView
{

	void getCarListSuccess(GetCarListResponse response);
	
	void unBindSuccess(UnBindCarResponse response);
}
