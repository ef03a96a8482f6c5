package com.bravobex.truck.business.mine.mymoment.model;

/**
 * One picture of a moment.
 */
public class ThumbBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
