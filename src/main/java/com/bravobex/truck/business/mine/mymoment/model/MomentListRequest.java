/*
 * Holds the paging parameters for the moment list. Both load methods append all three strings to
 * the query unencoded, so a null value is sent as the text null.
 */
package com.bravobex.truck.business.mine.mymoment.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * @Description 分享列表请求体
 */
public class MomentListRequest extends JsonBaseRequest{
    private String flagID;
    private String momentID;
    private String count;

    public String getFlagID() {
        return flagID;
    }

    public void setFlagID(String flagID) {
        this.flagID = flagID;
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
