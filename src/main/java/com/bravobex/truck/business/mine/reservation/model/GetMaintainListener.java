/*
 * Receives GetMaintainModel's parsed or error reply together with the progress dialog that the
 * call showed.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * 获取推荐保养信息接口响应的监听接口
 */
public interface GetMaintainListener {
    void onGetMaintainResponse(GetMaintainResponse response, NetProgressDialog dialog);
}
