/*
 * Maps the detail reply for one moment: an object with the moment and its author, and a list
 * holding one page of top-level comments. Each comment carries a short preview of its replies plus
 * a count of the replies left out. The nested classes mirror that nesting, one getter and setter
 * per field. Counts and flags are all Strings and are compared or parsed by the caller.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsModel;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * Moment detail (object) plus one page of its comments (list).
 */
public class SquareDetailsResponse extends JsonBaseResponse {
    /**
     * The moment itself; null until set, so check it before reading counts or flags.
     */
    private ObjectBean object;
    /**
     * One page of top-level comments; null or empty when the page holds none.
     */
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
     * The moment being shown, with its author's id, avatar and nick and its share link.
     */
    public static class ObjectBean {
        private String momentID;
        private String suserId;
        private String avatar;
        private String nick;
        private String createTime;
        private String content;
        private String flagName;
        /**
         * Like likeNum, a String holding a count; parse it before adding or subtracting after a
         * local change.
         */
        private String commentNum;
        private String likeNum;
        /** "1" liked */
        private String isLike;
        /** "0" not followed */
        private String isFollow;
        /**
         * String link kept as received; nothing here checks its form.
         */
        private String shareHref;
        /**
         * Null until set; each entry holds a single url string.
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

        public String getShareHref() {
            return shareHref;
        }

        public void setShareHref(String shareHref) {
            this.shareHref = shareHref;
        }

        public List<OriginBean> getOrigin() {
            return origin;
        }

        public void setOrigin(List<OriginBean> origin) {
            this.origin = origin;
        }

        /**
         * One attached item, reduced to its url.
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

    /**
     * One top-level comment with its author, like state and a preview of its replies.
     */
    public static class ListBean {
        private String commentID;
        private String suserId;
        private String avatar;
        private String nick;
        private String createTime;
        private String content;
        /**
         * Count as a String; the like state beside it is likewise a String flag.
         */
        private String likeNum;
        private String isLike;
        /** number of replies beyond those in commentList */
        private String moreNum;
        /**
         * The reply preview; it may be shorter than the full reply list fetched separately.
         */
        private List<CommentListBean> commentList;

        public String getCommentID() {
            return commentID;
        }

        public void setCommentID(String commentID) {
            this.commentID = commentID;
        }

        public String getSuserId() {
            return suserId;
        }

        public void setSuserId(String suserId) {
            this.suserId = suserId;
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

        public String getMoreNum() {
            return moreNum;
        }

        public void setMoreNum(String moreNum) {
            this.moreNum = moreNum;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * Holds fewer fields than the reply entries in SquareAllReplyResponse: no avatar or time,
         * but it carries commentID and suserId.
         */
        public static class CommentListBean {
            private String commentID;
            private String suserId;
            private String nick;
            /**
             * Nick of the user this reply answers; shown next to nick when the preview names both
             * sides.
             */
            private String repliedNick;
            private String content;

            public String getCommentID() {
                return commentID;
            }

            public void setCommentID(String commentID) {
                this.commentID = commentID;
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

            public String getRepliedNick() {
                return repliedNick;
            }

            public void setRepliedNick(String repliedNick) {
                this.repliedNick = repliedNick;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

        }
    }
}
