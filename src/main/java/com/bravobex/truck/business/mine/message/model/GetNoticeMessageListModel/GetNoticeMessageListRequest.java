package com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Notice list query: noticeID is the paging cursor (id of the last notice shown).
 */
public class GetNoticeMessageListRequest extends JsonBaseRequest {

    private String noticeID;
    private String count;
    private String type;
    /** City the notices are for; empty: no city chosen. */
    private String city = "";

    public String getNoticeID() {
        return noticeID;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
