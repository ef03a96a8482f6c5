/*
 * Callback contract through which a view is handed a successfully loaded notice-message list
 * response.
 */
package com.bravobex.truck.business.mine.message.listener;

import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.GetNoticeMessageListResponse;

public interface INoticeMessageListActivityView {
    void getNoticeMessageListSuccess(GetNoticeMessageListResponse response);
}
