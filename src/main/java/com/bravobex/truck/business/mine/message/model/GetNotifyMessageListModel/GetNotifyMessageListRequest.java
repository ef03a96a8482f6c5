/*
 * Holds the two query values, notifyID and count, that GetNotifyMessageListModel appends to its
 * GET URL as plain text.
 */
package com.bravobex.truck.business.mine.message.model.GetNotifyMessageListModel;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 获取通知消息列表请求参数
 */
public class GetNotifyMessageListRequest extends JsonBaseRequest {

    /**
     * Both fields stay null until set and are read back only through the getters.
     */
    private String notifyID;
    private String count;


    public String getNotifyID() {
        return notifyID;
    }

    public void setNotifyID(String notifyID) {
        this.notifyID = notifyID;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
