/*
 * Receives each reported good-message list result plus the progress dialog, which is null when
 * none was shown.
 */
package com.bravobex.truck.business.mine.message.model.GetGoodMessageListModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetGoodMessageListListener {
    void onGetGoodMessageListResponse(GetGoodMessageListResponse response, NetProgressDialog progressDialog);
}
