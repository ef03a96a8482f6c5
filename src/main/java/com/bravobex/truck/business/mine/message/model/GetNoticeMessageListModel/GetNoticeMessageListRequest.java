package com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Notice list query: noticeID is the paging cursor (id of the last notice shown).
 */
public class GetNoticeMessageListRequest extends JsonBaseRequest {

    private String noticeID;
    private String count;
    private String type;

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

}
