/*
 * Receives the refresh-token reply first, then the possibly null progress dialog.
 */
package com.bravobex.truck.business.mine.model.refreshSSOToken;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetSSOTokenListener {
    void onGetSSOTokenListener(GetSSOTokenResponse response,NetProgressDialog dialog);
}
