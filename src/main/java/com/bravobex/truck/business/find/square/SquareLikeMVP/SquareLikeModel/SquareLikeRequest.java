/*
 * Holds the moment ID and like state that SquareLikeModel appends to its query string as momentID
 * and isLike. Both are plain strings and are passed through exactly as set, with no checking or
 * conversion.
 */
package com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class SquareLikeRequest extends JsonBaseRequest {
    /**
     * momentID	文章ID
     * isLike	点赞状态
     */
    private String momentID;
    private String isLike;

    public SquareLikeRequest(String momentID, String isLike) {
        this.momentID = momentID;
        this.isLike = isLike;
    }

    public String getMomentID() {
        return momentID;
    }

    public void setMomentID(String momentID) {
        this.momentID = momentID;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
