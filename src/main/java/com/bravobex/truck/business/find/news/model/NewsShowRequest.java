/*
 * Carries the page number and page size for a news-list request, as strings, through its
 * constructor, getters and setters.
 */
package com.bravobex.truck.business.find.news.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Paging values for the news list query string.
 */
public class NewsShowRequest extends JsonBaseRequest {
    /**
     * Both values are stored as given, with no null or format checks.
     */
    public NewsShowRequest(String page, String count) {
        this.page = page;
        this.count = count;
    }

    private String page;
    private String count;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
