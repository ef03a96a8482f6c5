/*
 * Callback that receives a like request's outcome together with any progress dialog that was
 * shown.
 */
package com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareLikeListener {
    void onDemoResponse(SquareLikeResponse response, NetProgressDialog progressDialog);
}
