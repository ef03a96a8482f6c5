/*
 * Maps one page of the activity-list reply onto plain getter/setter beans, one ListBean per row.
 * Every field, including status, tag and isLink, is a String. Callers therefore compare text
 * values rather than numbers or booleans.
 */
package com.bravobex.truck.business.find.activities.model;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * Activity list page; list holds one row per activity, total the server total.
 */
public class ActivitiesShowResponse extends JsonBaseResponse {
    /**
     * Stays null unless set, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One activity row. No field is validated, and any field may be null.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String content;
        /** "0" not started, "1" running, "2" ended, other: results being published */
        private String status;
        private String target;
        private String shareUrl;
        private String isLink;
        private String listImg;
        /** empty when the activity has no welfare mark */
        private String tag;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String activityTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns the raw text. Compare it with the strings "0", "1" and "2" rather than parsing
         * it, since any other value still has a meaning.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getIsLink() {
            return isLink;
        }

        public void setIsLink(String isLink) {
            this.isLink = isLink;
        }

        public String getListImg() {
            return listImg;
        }

        public void setListImg(String listImg) {
            this.listImg = listImg;
        }

        /**
         * The no-mark case is an empty string, but an unset field is null, so callers should check
         * for both.
         */
        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

    }
}
