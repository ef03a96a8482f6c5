/*
 * Adds nothing to JsonBaseRequest; it only types the argument passed to getShopAllCity.
 */
package com.bravobex.truck.business.mine.dirvetest.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class GetDriveTestAllCityListRequest extends JsonBaseRequest {
}
