package com.bravobex.truck.business.service.carmanage.model.changecarnumber;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * 修改车牌号码回调
 */

public interface ChangeCarNumberListener {
    /**
     * 修改车牌号码回调
     * @param response
     * @param dialog
     */
    void onUpdateCarNumberResponse(ChangeCarNumberResponse response, NetProgressDialog dialog);
}
