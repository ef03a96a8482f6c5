package com.bravobex.truck.business.mine.fans.model;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Fans / follows list reply (JSON "list").
 */
public class FansResponse extends JsonBaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String followID;
        private String follow;
        private String suserId;
        private String nick;
        private String avatar;
        private String concern;

        public String getFollowID() {
            return followID;
        }

        public void setFollowID(String followID) {
            this.followID = followID;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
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

        public String getConcern() {
            return concern;
        }

        public void setConcern(String concern) {
            this.concern = concern;
        }

    }

}
