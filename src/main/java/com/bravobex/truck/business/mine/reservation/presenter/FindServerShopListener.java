/*
 * Callback contract for service-station search results. It delivers the parsed response together
 * with the request's progress dialog.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.FindServerShopResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * 类描述：当搜索服务站返回结果的时候回调
 */

public interface FindServerShopListener {
    void onFindServerShopResponse(FindServerShopResponse response, NetProgressDialog progressDialog);
}
