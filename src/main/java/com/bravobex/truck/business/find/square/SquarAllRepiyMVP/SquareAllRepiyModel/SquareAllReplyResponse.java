/*
 * Maps a reply made of the common result fields plus one object: the author details of a top-level
 * comment and the list of replies under it. Each nested class is a plain holder with one getter
 * and setter per field. Every value, counts and flags included, is kept as a String, so callers
 * parse numbers themselves.
 */
package com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyModel;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * A top-level comment (object) with all its replies in object.commentList.
 */
public class SquareAllReplyResponse extends JsonBaseResponse {
    /**
     * Stays null when the reply carries no object, so callers check it before reaching
     * commentList.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String avatar;
        private String nick;
        private String createTime;
        /**
         * A String, not a number; a count such as "12" must be parsed before any arithmetic.
         */
        private String likeNum;
        private String isLike;
        /**
         * Null until set; each entry is one reply, which may name the user it answers through
         * repliedSuserId and repliedNick.
         */
        private List<CommentListBean> commentList;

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

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * One reply, carrying its own author, time and text in addition to the user it answers.
         */
        public static class CommentListBean {
            private String nick;
            private String avatar;
            private String createTime;
            private String content;
            /** empty for a reply to the top-level comment */
            private String repliedSuserId;
            /**
             * Read together with repliedSuserId: when that id is empty the reply answers the
             * top-level comment itself.
             */
            private String repliedNick;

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

            public String getRepliedSuserId() {
                return repliedSuserId;
            }

            public void setRepliedSuserId(String repliedSuserId) {
                this.repliedSuserId = repliedSuserId;
            }

            public String getRepliedNick() {
                return repliedNick;
            }

            public void setRepliedNick(String repliedNick) {
                this.repliedNick = repliedNick;
            }

        }
    }
}
