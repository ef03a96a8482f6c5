/*
 * Holds one page of likes-received entries from a JSON reply. The base class supplies the shared
 * reply fields, and this class adds only the list. Each entry is a flat bean of strings plus one
 * ThumbBean, read through plain getters and filled through plain setters.
 */
package com.bravobex.truck.business.mine.message.model.GetGoodMessageListModel;

import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.business.mine.mymoment.model.ThumbBean;

import java.util.List;

/**
 * Likes-received list reply (JSON "list"); thum is the thumbnail of the liked moment.
 */
public class GetGoodMessageListResponse extends JsonBaseResponse {

    /**
     * Stays null until it is set, so callers must check for null before they iterate.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * It is static, so a JSON library can create entries without an outer instance.
     */
    public static class ListBean {
        private String likeID;
        private String avatar;
        private String nick;
        private String createTime;
        private String likedNick;
        private String momentContent;
        /**
         * The getter and setter carry the same spelling as the field, so renaming only one of them
         * breaks the property pair.
         */
        private String momentCommentComtent;
        /**
         * Defaults to null until set, so readers check it before use.
         */
        private ThumbBean thum;

        public String getLikeID() {
            return likeID;
        }

        public void setLikeID(String likeID) {
            this.likeID = likeID;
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

        public String getLikedNick() {
            return likedNick;
        }

        public void setLikedNick(String likedNick) {
            this.likedNick = likedNick;
        }

        public String getMomentContent() {
            return momentContent;
        }

        public void setMomentContent(String momentContent) {
            this.momentContent = momentContent;
        }

        public String getMomentCommentComtent() {
            return momentCommentComtent;
        }

        public void setMomentCommentComtent(String momentCommentComtent) {
            this.momentCommentComtent = momentCommentComtent;
        }

        public ThumbBean getThum() {
            return thum;
        }

        public void setThum(ThumbBean thum) {
            this.thum = thum;
        }

    }

}
