/*
 * Receives the reservation no-proxy-city result, whether success or failure, plus the request's
 * progress dialog.
 */
package com.bravobex.truck.business.mine.dirvetest.model.GetReservationNoCityModel;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * 获取无代理城市数据监听
 */
public interface GetShopReservationNoCityListener {
    void onGetShopReservationNoCityResponse(GetShopReservationNoCityResponse response, NetProgressDialog progressDialog);
}
