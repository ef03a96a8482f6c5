/*
 * Callback that receives the comment message list result along with the loading dialog handle,
 * which may be null.
 */
package com.bravobex.truck.business.mine.message.model.GetPostMessageListModel;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * 获取评论消息列表
 */
public interface GetPostMessageListListener {
    void onGetPostMessageListResponse(GetPostMessageListResponse response, NetProgressDialog dialog);
}
