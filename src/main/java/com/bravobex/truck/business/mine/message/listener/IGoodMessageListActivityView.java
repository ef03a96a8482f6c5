/*
 * Callback contract through which a view is handed a successfully loaded good-message list
 * response.
 */
package com.bravobex.truck.business.mine.message.listener;

import com.bravobex.truck.business.mine.message.model.GetGoodMessageListModel.GetGoodMessageListResponse;

public interface IGoodMessageListActivityView {
    void getGoodMessageListSuccess(GetGoodMessageListResponse response);
}
