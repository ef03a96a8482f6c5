/*
 * Holds the page, count and user-type strings for an activity-list request. They are set through
 * the constructor or the setters and read back through the getters.
 */
package com.bravobex.truck.business.find.activities.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Paging and user-type values for the sso/get-activity query string.
 */
public class ActivitiesShowRequest extends JsonBaseRequest {
    /**
     * All three values are kept as strings exactly as passed. Nothing checks for null or number
     * format.
     */
    public ActivitiesShowRequest(String page, String count, String userType) {
        this.page = page;
        this.count = count;
        this.userType = userType;
    }

    private String page;
    private String count;
    private String userType;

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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
