/*
 * Phone-change reply. All of its fields and accessors come from JsonBaseResponse.
 */
package com.bravobex.truck.business.mine.model.changessophone;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class ChangeSSOPhoneResponse  extends JsonBaseResponse {
}
