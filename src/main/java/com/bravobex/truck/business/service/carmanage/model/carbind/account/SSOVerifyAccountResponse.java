/*
 * Verification result: inherits the error and app codes from JsonBaseResponse and adds a
 * TSPVehicleInfoBean list that fastjson fills through setList.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.account;

import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

public class SSOVerifyAccountResponse extends JsonBaseResponse
{
	private List<TSPVehicleInfoBean> list;

	public List<TSPVehicleInfoBean> getList() 
	{
		return list;
	}

	public void setList(List<TSPVehicleInfoBean> list) 
	{
		this.list = list;
	}
	

	
}
