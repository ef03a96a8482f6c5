/*
 * Callback through which the car-type model returns its response together with a progress dialog.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import com.bravobex.truck.business.mine.dirvetest.model.GetCarTypesResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetCarTypesListener {
    /**
     * 获取车型回调
     *
     * @param resp
     * @param dialog
     */
    void onGetCarTypesResponse(GetCarTypesResponse resp, NetProgressDialog dialog);
}
