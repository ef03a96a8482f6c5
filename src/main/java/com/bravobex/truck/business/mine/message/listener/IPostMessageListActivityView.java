/*
 * Callback contract for a post-message view: one method takes a loaded post-message list, the
 * other the response to a submitted reply comment.
 */
package com.bravobex.truck.business.mine.message.listener;

import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommResponse;
import com.bravobex.truck.business.mine.message.model.GetPostMessageListModel.GetPostMessageListResponse;

public interface IPostMessageListActivityView {
    void getPostMessageListSuccess(GetPostMessageListResponse response);
    void getPostMessagereplySuccess(SquareDetailsSubmitCommResponse response);
}
