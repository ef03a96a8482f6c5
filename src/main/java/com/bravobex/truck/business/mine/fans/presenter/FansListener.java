/*
 * Contract through which FansModel delivers every result, success or error, with that request's
 * dialog, possibly null.
 */
package com.bravobex.truck.business.mine.fans.presenter;

import com.bravobex.truck.business.mine.fans.model.FansResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface FansListener {
    void onFansResponse(FansResponse i4mobileResponse, NetProgressDialog i4mDialog);
}
