/*
 * Callback contract through which a message fragment is handed a loaded notice-message list
 * response.
 */
package com.bravobex.truck.business.mine.message.listener;

import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.GetNoticeMessageListResponse;

public interface IMessageFragmentView {
    void getMessageListSuccess(GetNoticeMessageListResponse response);
}
