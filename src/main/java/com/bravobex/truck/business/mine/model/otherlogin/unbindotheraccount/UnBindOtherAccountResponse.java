package com.bravobex.truck.business.mine.model.otherlogin.unbindotheraccount;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * describe:解绑第三方账号返回参数
 */
public class UnBindOtherAccountResponse extends JsonBaseResponse {
}
