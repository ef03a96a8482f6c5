/*
 * Adds no members; errcode, errmsg and appErrcode come from JsonBaseResponse.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.vehiclematerial;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class VehicleMaterialResponse extends JsonBaseResponse {
}
