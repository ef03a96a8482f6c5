/*
 * Callback that receives a square load's response and any progress dialog shown.
 */
package com.bravobex.truck.business.find.square.SquareMVP.SquareModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareListener {
    void onDemoResponse(SquareResponse response, NetProgressDialog progressDialog);
}
