/*
 * Callback through which SquareDetailsModel delivers a details result, success or failure, along
 * with the progress dialog.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareDetailsListener {
    public void onDemoResponse(SquareDetailsResponse response, NetProgressDialog netProgressDialog);
}
