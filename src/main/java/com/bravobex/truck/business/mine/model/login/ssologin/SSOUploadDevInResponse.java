/*
 * Response type for the device-info upload, adding nothing to JsonBaseResponse.
 */
package com.bravobex.truck.business.mine.model.login.ssologin;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class SSOUploadDevInResponse extends JsonBaseResponse {
}
