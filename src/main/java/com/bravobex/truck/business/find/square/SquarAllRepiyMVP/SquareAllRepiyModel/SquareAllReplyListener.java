/*
 * Callback the all-replies model uses to deliver each reply, with a progress dialog that may be
 * null.
 */
package com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareAllReplyListener {
    void onDemoResponse(SquareAllReplyResponse response, NetProgressDialog progressDialog);
}
