/*
 * Carries one page of notifications in the list field. The base class supplies the shared reply
 * fields.
 */
package com.bravobex.truck.business.mine.message.model.GetNotifyMessageListModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

/**
 * Notification list reply (JSON "list").
 */
public class GetNotifyMessageListResponse extends JsonBaseResponse {

    private List<NotifyMessageBean> list;

    public List<NotifyMessageBean> getList() {
        return list;
    }

    /**
     * The list stays null until set, so readers check for null before they iterate.
     */
    public void setList(List<NotifyMessageBean> list) {
        this.list = list;
    }

}
