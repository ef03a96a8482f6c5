/*
 * Result type for the nickname change, adding nothing to JsonBaseResponse.
 */
package com.bravobex.truck.business.mine.model.changessonickname;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class UpdateSSONickNameResponse extends JsonBaseResponse {
}
