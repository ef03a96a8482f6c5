/*
 * Callback through which the list model returns its response and progress dialog.
 */
package com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareInformListener {
    void onDemoResponse(SquareInformResponse data, NetProgressDialog progressDialog);
}
