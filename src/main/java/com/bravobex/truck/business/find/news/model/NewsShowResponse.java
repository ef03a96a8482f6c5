/*
 * Maps one page of the news-list reply onto a bean that holds a list of ListBean rows. Each row is
 * a set of String fields read and written through plain accessors.
 */
package com.bravobex.truck.business.find.news.model;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * News list page; list holds one row per article.
 */
public class NewsShowResponse extends JsonBaseResponse {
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
     * One article row. Every field, readNum included, is text, so a count must be parsed before
     * any arithmetic.
     */
    public static class ListBean {
        private String id;
        private String href;
        private String title;
        private String introduction;
        private String pic;
        private String readNum;
        /** shown as the article source */
        private String roles;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public String getRoles() {
            return roles;
        }

        public void setRoles(String roles) {
            this.roles = roles;
        }

    }
}
