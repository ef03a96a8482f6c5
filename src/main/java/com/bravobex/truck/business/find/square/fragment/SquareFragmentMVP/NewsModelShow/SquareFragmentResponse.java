/*
 * Holds one page of moments decoded from a server reply: list has one ListBean per moment, on top
 * of the common result fields of JsonBaseResponse. Each ListBean keeps every value as a string,
 * counters and like or follow states included. Its origin list holds the moment's image URLs as
 * OriginBean entries.
 */
package com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.NewsModelShow;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * One page of moments of a flag.
 */
public class SquareFragmentResponse extends JsonBaseResponse {
    /**
     * Stays null when the JSON has no list field.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One moment: its id, the author's suserId, nick and avatar, the text, the flag name and the
     * counters, all kept as strings that must be parsed before any arithmetic.
     */
    public static class ListBean {
        private String momentID;
        private String suserId;
        private String nick;
        private String avatar;
        private String createTime;
        private String content;
        private String flagName;
        /**
         * commentNum and likeNum are text; a reply without them leaves null, not "0".
         */
        private String commentNum;
        private String likeNum;
        /**
         * isLike and isFollow keep the server's raw text; no value is checked here.
         */
        private String isLike;
        private String isFollow;
        /**
         * Image entries in reply order; null when the JSON has no origin field.
         */
        private List<OriginBean> origin;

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

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public List<OriginBean> getOrigin() {
            return origin;
        }

        public void setOrigin(List<OriginBean> origin) {
            this.origin = origin;
        }

        /**
         * Wraps a single image URL.
         */
        public static class OriginBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }
    }
}
