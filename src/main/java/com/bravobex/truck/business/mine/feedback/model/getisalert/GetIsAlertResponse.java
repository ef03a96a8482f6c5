/*
 * Holds the is-alert reply that GetIsAlertModel parses with fastjson: the inherited error fields,
 * an object of per-category alert values and an untyped list.
 */
package com.bravobex.truck.business.mine.feedback.model.getisalert;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

public class GetIsAlertResponse extends JsonBaseResponse {

    /**
     * Null when the reply has no object key, and always null on the synthetic error responses
     * GetIsAlertModel builds.
     */
    private ObjectBean object;
    /**
     * The element type is unspecified, so fastjson fills it with its own generic JSON values.
     */
    private List<?> list;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Static so fastjson can instantiate it without an outer instance; every field is an int and
     * stays 0 when its key is missing from the JSON.
     */
    public static class ObjectBean {

        private int noticeAlert;
        private int notifyAlert;
        private int commentAlert;
        private int likeAlert;
        private int isAlert;
        private int prizeAlert;

        public int getNoticeAlert() {
            return noticeAlert;
        }

        public void setNoticeAlert(int noticeAlert) {
            this.noticeAlert = noticeAlert;
        }

        public int getNotifyAlert() {
            return notifyAlert;
        }

        public void setNotifyAlert(int notifyAlert) {
            this.notifyAlert = notifyAlert;
        }

        public int getCommentAlert() {
            return commentAlert;
        }

        public void setCommentAlert(int commentAlert) {
            this.commentAlert = commentAlert;
        }

        public int getLikeAlert() {
            return likeAlert;
        }

        public void setLikeAlert(int likeAlert) {
            this.likeAlert = likeAlert;
        }

        public int getIsAlert() {
            return isAlert;
        }

        public void setIsAlert(int isAlert) {
            this.isAlert = isAlert;
        }

        public int getPrizeAlert() {
            return prizeAlert;
        }

        public void setPrizeAlert(int prizeAlert) {
            this.prizeAlert = prizeAlert;
        }
    }

}
