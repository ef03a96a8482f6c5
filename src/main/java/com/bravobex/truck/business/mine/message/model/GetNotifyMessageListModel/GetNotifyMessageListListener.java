/*
 * Callback that receives the notify message list result together with the loading dialog handle,
 * which may be null.
 */
package com.bravobex.truck.business.mine.message.model.GetNotifyMessageListModel;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * 通知消息列表
 */
public interface GetNotifyMessageListListener {
    void onGetNotifyMessageListResponse(GetNotifyMessageListResponse response, NetProgressDialog dialog);
}
