/*
 * Callback contract through which GetHomePageModalModel hands back each home page modal result
 * together with the progress dialog of that request.
 */
package com.bravobex.truck.business.main.gethomepagemodal;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetHomePageModalListener {
    void onGetHomePageModalResponse(GetHomePageModalResponse response, NetProgressDialog dialog);
}
