/*
 * Holds the three query values that getData appends to the details URL. All are strings sent
 * exactly as stored, so callers must format count and the IDs themselves.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class SquareDetailsRequest extends JsonBaseRequest{
    private String momentID;
    private String count;
    private String commentID;

    /**
     * No value is checked, so null or empty IDs are accepted and later appear in the URL as given.
     */
    public SquareDetailsRequest(String momentID, String count, String commentID) {
        super();
        this.momentID = momentID;
        this.count = count;
        this.commentID = commentID;
    }

    public String getMomentID() {
        return momentID;
    }

    public void setMomentID(String momentID) {
        this.momentID = momentID;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }
}
