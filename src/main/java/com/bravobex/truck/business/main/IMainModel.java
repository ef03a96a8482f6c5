package com.bravobex.truck.business.main;

import com.bravobex.truck.business.main.getmaskedsingerkey.GetMaskedSingerKeyListener;
import com.bravobex.truck.business.main.getmaskedsingerkey.GetMaskedSingerKeyResponse;
import com.bravobex.truck.business.main.getshare.GetShareListener;
import com.bravobex.truck.business.main.getshare.GetShareResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * Callbacks the web page presenter hands to the business.main models. Each one is also the
 * model's listener type and forwards every result (success or failure, told apart by appErrcode)
 * to onSuccess.
 */
public interface IMainModel {

    interface GetShareCallback extends GetShareListener {
        void onSuccess(GetShareResponse response, NetProgressDialog dialog);

        @Override
        default void onGetShareResponse(GetShareResponse response, NetProgressDialog netProgressDialog) {
            onSuccess(response, netProgressDialog);
        }
    }

    interface GetMaskedSingerKeyCallback extends GetMaskedSingerKeyListener {
        void onSuccess(GetMaskedSingerKeyResponse response, NetProgressDialog dialog);

        @Override
        default void onGetMaskedSingerKeyResponse(GetMaskedSingerKeyResponse response, NetProgressDialog netProgressDialog) {
            onSuccess(response, netProgressDialog);
        }
    }
}
