/*
 * Holds the likeID and count query values for the good-message list request.
 */
package com.bravobex.truck.business.mine.message.model.GetGoodMessageListModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class GetGoodMessageListRequest extends JsonBaseRequest {
    /**
     * Both strings are put into the URL unencoded by GetGoodMessageListModel.getData, so an unset
     * one is sent as null.
     */
    private String likeID;
    private String count;

    public String getLikeID() {
        return likeID;
    }

    public void setLikeID(String likeID) {
        this.likeID = likeID;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
