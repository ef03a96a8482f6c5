/*
 * Holds the three string query values that UserHomepageModel appends as suserId, count and
 * momentID when it fetches a user's moment list; the getters return whatever was set, including
 * null.
 */
package com.bravobex.truck.business.mine.userhomepage.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class UserHomepageRequest extends JsonBaseRequest {
    private String suserId;
    private String momentID;
    private String count;

    public String getSuserId() {
        return suserId;
    }

    public void setSuserId(String suserId) {
        this.suserId = suserId;
    }

    public String getMomentID() {
        return momentID;
    }

    public void setMomentID(String momentID) {
        this.momentID = momentID;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
