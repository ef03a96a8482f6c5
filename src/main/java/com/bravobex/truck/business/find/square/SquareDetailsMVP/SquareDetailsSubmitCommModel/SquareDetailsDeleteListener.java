/*
 * Callback for SquareDetailsSubmitCommModel's moment delete; the progress dialog it receives is
 * null on that path.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareDetailsDeleteListener {

    public void onSdscResponse(SquareDetailsDeleteResponse deleteresponse, NetProgressDialog netProgressDialog);
}
