/*
 * Receives the parsed or locally built verification response together with the progress dialog,
 * which may be null.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.account;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SSOVerifyAccountListener
{
	void onVerifyAccountResponse(SSOVerifyAccountResponse verifyResponse, NetProgressDialog progressDialog);
}
