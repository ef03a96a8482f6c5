/*
 * Carries one page of notices. NoticeMessageListActivity casts getList() to ArrayList, so any
 * other List type throws there and that page is dropped.
 */
package com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

/**
 * Notice list reply (JSON "list").
 */
public class GetNoticeMessageListResponse extends JsonBaseResponse {

    private List<NoticeMessageBean> list;

    public List<NoticeMessageBean> getList() {
        return list;
    }

    public void setList(List<NoticeMessageBean> list) {
        this.list = list;
    }

}
