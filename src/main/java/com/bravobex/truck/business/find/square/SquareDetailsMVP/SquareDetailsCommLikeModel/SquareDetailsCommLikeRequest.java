/*
 * Carries the comment ID and like flag that SquareDetailsCommLikeModel.getData appends to the
 * comment-like query string.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsCommLikeModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class SquareDetailsCommLikeRequest extends JsonBaseRequest {

    private String commentID;

    /**
     * Sent verbatim as the isLike query value, so it must already be in the form the server
     * expects.
     */
    private String isLike;

    public SquareDetailsCommLikeRequest(String commentID,String isLike) {
        this.commentID = commentID;
        this.isLike = isLike;
    }

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
