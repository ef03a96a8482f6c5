/*
 * Reply model for a user's homepage that adds two parts to JsonBaseResponse. The first is one
 * ObjectBean with the viewed user's nick, avatar, isFollow flag and fanNum and followNum counts.
 * The second is a list of ListBean entries, each holding one moment with its author, time, text,
 * flag name, comment and like counts and a list of ThumbBean images. The nested classes are
 * static, so they can be created without an outer instance. Every value, counts included, is a
 * String.
 */
package com.bravobex.truck.business.mine.userhomepage.model;

import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.business.mine.mymoment.model.ThumbBean;

import java.util.List;

/**
 * User homepage reply: the user header in "object" and the moments in "list".
 */
public class UserHomepageResponse extends JsonBaseResponse {

    /**
     * Starts null and stays null unless set, so readers should check it before reading the header
     * fields.
     */
    private ObjectBean object;
    private List<ListBean> list;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so it holds no hidden reference to an outer response and has a usable no-argument
     * constructor for reflection-based mapping.
     */
    public static class ObjectBean {
        private String nick;
        private String avatar;
        /**
         * A String flag rather than a boolean, so any test on it is a text comparison.
         */
        private String isFollow;
        /**
         * Counts are text, so they can be shown as given; adding to or subtracting from one, for
         * example after a follow tap, needs a parse that handles null or non-numeric values first.
         */
        private String fanNum;
        private String followNum;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public String getFanNum() {
            return fanNum;
        }

        public void setFanNum(String fanNum) {
            this.fanNum = fanNum;
        }

        public String getFollowNum() {
            return followNum;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }

    }

    /**
     * Static for the same reason as ObjectBean; each instance is one moment in the list.
     */
    public static class ListBean {
        private String momentID;
        private String suserId;
        private String nick;
        private String avatar;
        /**
         * Kept as unparsed text, so any formatting or ordering by time has to parse it first.
         */
        private String createTime;
        private String content;
        private String flagName;
        /**
         * Like the header counts, commentNum and likeNum are strings and need parsing before any
         * arithmetic.
         */
        private String commentNum;
        private String likeNum;
        /**
         * Starts null unless set, so calling size() or iterating on it needs a null check first.
         */
        private List<ThumbBean> thumb;

        public String getMomentID() {
            return momentID;
        }

        public void setMomentID(String momentID) {
            this.momentID = momentID;
        }

        public String getSuserId() {
            return suserId;
        }

        public void setSuserId(String suserId) {
            this.suserId = suserId;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFlagName() {
            return flagName;
        }

        public void setFlagName(String flagName) {
            this.flagName = flagName;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public List<ThumbBean> getThumb() {
            return thumb;
        }

        public void setThumb(List<ThumbBean> thumb) {
            this.thumb = thumb;
        }

    }

}
