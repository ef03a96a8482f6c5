/*
 * Carries three string values, set together by the constructor or one at a time by the setters.
 * Nothing here checks them, so null or empty strings pass through unchanged.
 */
package com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Query values for moment/comment-topic-list.
 */
public class SquareAllReplyRequest extends JsonBaseRequest {
    /**
     * Arguments are stored in topicID, count, commentID order; since all three are strings,
     * swapped arguments still compile.
     */
    public SquareAllReplyRequest(String topicID, String count, String commentID) {
        this.topicID = topicID;
        this.count = count;
        this.commentID = commentID;
    }

    private String topicID;
    private String count;
    private String commentID;

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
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
