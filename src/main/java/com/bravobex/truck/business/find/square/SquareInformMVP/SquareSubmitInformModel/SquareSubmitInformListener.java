/*
 * Callback through which the submit model returns its response and progress dialog.
 */
package com.bravobex.truck.business.find.square.SquareInformMVP.SquareSubmitInformModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareSubmitInformListener {
    void onDemoResponse(SquareSubmitInformResponse data, NetProgressDialog progressDialog);
}
