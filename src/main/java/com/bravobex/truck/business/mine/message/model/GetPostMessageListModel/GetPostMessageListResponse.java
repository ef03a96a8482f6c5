/*
 * Holds one page of comment entries from a JSON reply, each a flat bean of strings plus one
 * ThumbBean. The base class supplies the shared reply fields, and this class adds only the list.
 * Each entry carries the comment itself, the nick and content of what it answers, and the ids of
 * the moment and topic it belongs to.
 */
package com.bravobex.truck.business.mine.message.model.GetPostMessageListModel;

import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.business.mine.mymoment.model.ThumbBean;

import java.util.List;

/**
 * Comments-on-me list reply (JSON "list"). parentID "0" means a comment on my moment, otherwise a reply to my comment.
 */
public class GetPostMessageListResponse extends JsonBaseResponse {

    /**
     * Null until set, so readers check it before they iterate.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * This field has the same name as the commentID cursor field of GetPostMessageListRequest.
         */
        private String commentID;
        private String avatar;
        private String nick;
        private String content;
        private String createTime;
        private ThumbBean thum;
        /**
         * Kept as a string, so a check for "0" must compare with equals and not with ==.
         */
        private String parentID;
        /**
         * The class sets no defaults, so any field absent from the reply stays null.
         */
        private String repliedNick;
        private String repliedContent;
        private String momentID;
        private String topicID;
        /**
         * The spelling repliedSuserId is shared by its getter and setter, and renaming only one
         * side splits the property pair.
         */
        private String repliedSuserId;

        public String getCommentID() {
            return commentID;
        }

        public void setCommentID(String commentID) {
            this.commentID = commentID;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public ThumbBean getThum() {
            return thum;
        }

        public void setThum(ThumbBean thum) {
            this.thum = thum;
        }

        public String getParentID() {
            return parentID;
        }

        public void setParentID(String parentID) {
            this.parentID = parentID;
        }

        public String getRepliedNick() {
            return repliedNick;
        }

        public void setRepliedNick(String repliedNick) {
            this.repliedNick = repliedNick;
        }

        public String getRepliedContent() {
            return repliedContent;
        }

        public void setRepliedContent(String repliedContent) {
            this.repliedContent = repliedContent;
        }

        public String getMomentID() {
            return momentID;
        }

        public void setMomentID(String momentID) {
            this.momentID = momentID;
        }

        public String getTopicID() {
            return topicID;
        }

        public void setTopicID(String topicID) {
            this.topicID = topicID;
        }

        public String getRepliedSuserId() {
            return repliedSuserId;
        }

        public void setRepliedSuserId(String repliedSuserId) {
            this.repliedSuserId = repliedSuserId;
        }

    }

}
