/*
 * Supplies a VIN and image lists, as URLs and as Base64, both able to throw
 * UnsupportedEncodingException, and receives success, re-login and token-refresh signals.
 */
package com.bravobex.truck.business.service.carmanage.listener.carbind;

import java.io.UnsupportedEncodingException;
import java.util.List;

public interface IVehicleMaterialView
{
	void vehicleMaterialSuccess();
	String getVin();
	List<String> getImageUrl() throws UnsupportedEncodingException;
	List<String> getImgBase64() throws UnsupportedEncodingException;
	void againLogin(boolean isRetry);
	void refreshSSOToken(boolean flag);
}
