/*
 * Callback through which the follow model delivers each reply, together with a progress dialog
 * that may be null.
 */
package com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareAttentionListener{
    void onDemoResponse(SquareAttentionResponse bulletinResponse, NetProgressDialog progressDialog);
}
