/*
 * Holds the three values SSOVerifyAccountModel puts into the verification query string; vin must
 * be non-null, because the model upper-cases it.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.account;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class SSOVerifyAccountRequest extends JsonBaseRequest {

	private String ptToken;
	private String idCardNoc;
	/**
	 * Sent upper-cased whatever case is stored here.
	 */
	private String vin;

	public String getPtToken()
	{
		return ptToken;
	}
	public String getIdCardNoc()
	{
		return idCardNoc;
	}
	public String getVin()
	{
		return vin;
	}
	public void setPtToken(String ptToken)
	{
		this.ptToken = ptToken;
	}
	public void setIdCardNoc(String idCardNoc)
	{
		this.idCardNoc = idCardNoc;
	}
	public void setVin(String vin)
	{
		this.vin = vin;
	}
	
	
	
}
