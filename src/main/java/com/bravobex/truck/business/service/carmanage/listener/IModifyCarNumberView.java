/*
 * Supplies a car number to a caller and accepts the changed number back.
 */
package com.bravobex.truck.business.service.carmanage.listener;

public interface IModifyCarNumberView
{
	String getCarNumber();
	
	void modifyCarNumberSuccess(String newCarNum);
}
