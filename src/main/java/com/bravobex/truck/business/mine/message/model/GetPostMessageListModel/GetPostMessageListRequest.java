/*
 * Query for comments-on-me, holding how many entries to fetch and the cursor to continue from,
 * both as strings.
 */
package com.bravobex.truck.business.mine.message.model.GetPostMessageListModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Comments-on-me list query: commentID is the paging cursor.
 */
public class GetPostMessageListRequest extends JsonBaseRequest {

    /**
     * Held as a string, as in the notice query, which sends the count "20".
     */
    private String count;
    private String commentID;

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
