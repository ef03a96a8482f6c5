/*
 * Callback contract through which GetHomePageModalHrefModel delivers each modal link result along
 * with the progress dialog of that request.
 */
package com.bravobex.truck.business.main.gethomepagemodalhref;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetHomePageModalHrefListener {
    void onGetHomePageModalHrefResponse(GetHomePageModalHrefResponse response, NetProgressDialog dialog);
}
