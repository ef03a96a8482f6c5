/*
 * Callback contract for the share request, receiving the response and any progress dialog.
 */
package com.bravobex.truck.business.main.getshare;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetShareListener {
    public void onGetShareResponse(GetShareResponse response, NetProgressDialog netProgressDialog);
}
