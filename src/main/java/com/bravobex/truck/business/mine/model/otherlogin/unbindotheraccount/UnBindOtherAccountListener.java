/*
 * Receives each unbind result plus the progress dialog, which may be null.
 */
package com.bravobex.truck.business.mine.model.otherlogin.unbindotheraccount;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface UnBindOtherAccountListener {
    void onUnBindOtherAccountListener(NetProgressDialog dialog, UnBindOtherAccountResponse response);
}
