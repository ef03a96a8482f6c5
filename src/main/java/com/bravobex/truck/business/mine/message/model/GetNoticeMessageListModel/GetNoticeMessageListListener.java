/*
 * Receives each reported notice-message list result and the progress dialog, which is null if none
 * was shown.
 */
package com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetNoticeMessageListListener {
    void onGetNoticeMessageListResponse(GetNoticeMessageListResponse response, NetProgressDialog progressDialog);
}
