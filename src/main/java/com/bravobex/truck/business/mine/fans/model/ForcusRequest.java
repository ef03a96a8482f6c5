package com.bravobex.truck.business.mine.fans.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Follow ("1") or unfollow ("0") the user suserId.
 */
public class ForcusRequest extends JsonBaseRequest {

    private String suserId;
    private String isFollow;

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
