/*
 * Binding result; it adds nothing to the fields of JsonBaseResponse.
 */
package com.bravobex.truck.business.mine.model.otherlogin.bindotheraccount;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class BindOtherAccountResponse extends JsonBaseResponse {
}
