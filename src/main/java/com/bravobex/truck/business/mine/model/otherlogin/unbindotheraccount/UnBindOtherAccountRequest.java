/*
 * Carries the appId of the third-party account to unbind; the model appends it to the unbind URL's
 * query string.
 */
package com.bravobex.truck.business.mine.model.otherlogin.unbindotheraccount;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * describe: 解绑第三方账号请求参数
 */
public class UnBindOtherAccountRequest extends JsonBaseRequest {
    String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
