/*
 * Callback through which a moment-list response, together with a progress dialog, is delivered to
 * a listener.
 */
package com.bravobex.truck.business.mine.mymoment.presenter;

import com.bravobex.truck.business.mine.mymoment.model.MomentListResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface MomentListListener {
    void onGetMomentListResponse(MomentListResponse sdResponse, NetProgressDialog netProgressDialog);
}
