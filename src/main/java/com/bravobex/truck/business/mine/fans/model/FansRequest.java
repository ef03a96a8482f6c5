package com.bravobex.truck.business.mine.fans.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Query of the fans / follows list: type "1" fans, "0" follows; followID is the paging cursor.
 */
public class FansRequest extends JsonBaseRequest {

    private String type;
    private String count;
    private String followID;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFollowID() {
        return followID;
    }

    public void setFollowID(String followID) {
        this.followID = followID;
    }

}
