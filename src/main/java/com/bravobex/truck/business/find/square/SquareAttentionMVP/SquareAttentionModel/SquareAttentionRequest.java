/*
 * Holds the two query values a follow request sends. Both are strings inserted verbatim into the
 * URL, so isFollow travels exactly as stored, for example "true".
 */
package com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class SquareAttentionRequest extends JsonBaseRequest {
    private String suserId; //被关注人 ID
    private String isFollow;//true 关注 false 取消关注

    public SquareAttentionRequest(String suserId, String isFollow) {
        this.suserId = suserId;
        this.isFollow = isFollow;
    }

    public String getSuserId() {
        return suserId;
    }

    public void setSuserId(String suserId) {
        this.suserId = suserId;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }
}
