/*
 * Callback contract through which GetPubKeyModel delivers each parsed or locally built public-key
 * response.
 */
package com.bravobex.truck.business.mine.model.getpubkey;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetPubKeyListener {

    public void onGetPubKeyResponse(GetPubKeyResponse response, NetProgressDialog progressDialog);
}
