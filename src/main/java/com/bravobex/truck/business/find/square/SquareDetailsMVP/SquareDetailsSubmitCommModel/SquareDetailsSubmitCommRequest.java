/*
 * Carries the five values that getData appends to the comment-post URL, all as strings. Only
 * content is URL-encoded there. momentID, parentID, topicID and replySuserId go in unchanged, so
 * they must already be valid in a query string, and a null one appears as the text null.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class SquareDetailsSubmitCommRequest extends JsonBaseRequest{
    private String momentID;
    private String content;
    private String parentID;
    private String topicID;
    private String replySuserId;

    /**
     * Nothing is validated here, so empty or null IDs are accepted and passed through to the URL.
     */
    public SquareDetailsSubmitCommRequest(String momentID, String content, String parentID, String topicID, String replySuserId) {
        super();
        this.momentID = momentID;
        this.content = content;
        this.parentID = parentID;
        this.topicID = topicID;
        this.replySuserId = replySuserId;
    }

    public String getMomentID() {
        return momentID;
    }

    public void setMomentID(String momentID) {
        this.momentID = momentID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getReplySuserId() {
        return replySuserId;
    }

    public void setReplySuserId(String replySuserId) {
        this.replySuserId = replySuserId;
    }
}
