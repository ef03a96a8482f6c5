/*
 * Callback contract through which a view is handed a successfully loaded notify-message list
 * response.
 */
package com.bravobex.truck.business.mine.message.listener;

import com.bravobex.truck.business.mine.message.model.GetNotifyMessageListModel.GetNotifyMessageListResponse;

public interface INotifyMessageListActivityView {
    void getNotifyMessageListSuccess(GetNotifyMessageListResponse response);
}
