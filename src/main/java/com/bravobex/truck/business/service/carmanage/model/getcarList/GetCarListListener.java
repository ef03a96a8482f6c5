package com.bravobex.truck.business.service.carmanage.model.getcarList;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * 获取车列表回调
 */

public interface GetCarListListener {
    /**
     * 获取车列表
     * @param response
     * @param progressDialog
     */
    void onGetCarListResponse(GetCarListResponse response, NetProgressDialog progressDialog);
}
