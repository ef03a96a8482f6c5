/*
 * Profile-update reply. All of its fields and accessors come from JsonBaseResponse.
 */
package com.bravobex.truck.business.mine.model.changeuserdata;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class ChangeUserDataResponse  extends JsonBaseResponse {
}
