package com.bravobex.truck.business.mine.model.refreshSSOToken;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * describe: 刷新SSO token请求参数
 */
public class GetSSOTokenRequest extends JsonBaseRequest {
}
