package com.bravobex.truck.business.mine.userhomepage.presenter;

import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * Receives the user homepage result or a locally built error response.
 */
public interface UserHomepageListener {
    void onUserHomepageResponse(UserHomepageResponse response, NetProgressDialog progressDialog);
}
