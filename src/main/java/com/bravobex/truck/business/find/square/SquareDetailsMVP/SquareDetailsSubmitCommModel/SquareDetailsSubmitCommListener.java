/*
 * Callback through which SquareDetailsSubmitCommModel reports the result of posting a comment,
 * success or error, with its dialog.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareDetailsSubmitCommListener {

    public void onSdscResponse(SquareDetailsSubmitCommResponse sdscResponse, NetProgressDialog netProgressDialog);

}
