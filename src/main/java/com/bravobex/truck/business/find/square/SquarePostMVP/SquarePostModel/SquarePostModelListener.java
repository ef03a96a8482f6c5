package com.bravobex.truck.business.find.square.SquarePostMVP.SquarePostModel;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * Receives every reported result of a post upload; progressDialog is the dialog the posting screen
 * showed, or null.
 */
public interface SquarePostModelListener {
    void onDemoResponse(SquarePostResponse response, NetProgressDialog progressDialog);
}
