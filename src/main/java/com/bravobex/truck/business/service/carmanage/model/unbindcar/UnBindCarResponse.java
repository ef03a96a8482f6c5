/*
 * Response type for the unbind call; it adds nothing to what JsonBaseResponse carries, such as
 * errcode, errmsg and appErrcode.
 */
package com.bravobex.truck.business.service.carmanage.model.unbindcar;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class UnBindCarResponse extends JsonBaseResponse{
}
