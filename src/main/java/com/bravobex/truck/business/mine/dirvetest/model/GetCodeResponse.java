/*
 * Response type for the verification code request, adding nothing to JsonBaseResponse.
 */
package com.bravobex.truck.business.mine.dirvetest.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class GetCodeResponse extends JsonBaseResponse {

}
