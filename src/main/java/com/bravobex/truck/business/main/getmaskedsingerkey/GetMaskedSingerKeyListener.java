/*
 * Callback contract for the masked-singer key request, receiving the response and any progress
 * dialog.
 */
package com.bravobex.truck.business.main.getmaskedsingerkey;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetMaskedSingerKeyListener {
    public void onGetMaskedSingerKeyResponse(GetMaskedSingerKeyResponse response, NetProgressDialog netProgressDialog);
}
