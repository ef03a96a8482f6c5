/*
 * Request type for the car model list, adding nothing to JsonBaseRequest.
 */
package com.bravobex.truck.business.mine.dirvetest.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class GetCarTypesRequest extends JsonBaseRequest {

}
