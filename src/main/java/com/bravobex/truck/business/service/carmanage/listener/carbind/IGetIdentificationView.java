/*
 * Single callback carrying a result code, card number, card name, error message and the progress
 * dialog.
 */
package com.bravobex.truck.business.service.carmanage.listener.carbind;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface IGetIdentificationView
{
	void onIdentificationInfo(NetProgressDialog progressDialog, int result, String cardNum, String cardName, String errMessage);
}
