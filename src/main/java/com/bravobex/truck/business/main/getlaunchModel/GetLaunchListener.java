/*
 * Callback contract through which GetLaunchModel delivers each launch screen result along with its
 * progress dialog.
 */
package com.bravobex.truck.business.main.getlaunchModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetLaunchListener {
    void onGetLaunchResponse(GetLaunchResponse response, NetProgressDialog dialog);
}
