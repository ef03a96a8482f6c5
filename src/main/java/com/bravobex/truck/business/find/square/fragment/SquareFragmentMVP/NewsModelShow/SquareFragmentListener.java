/*
 * Callback through which the moment-list model returns every result it reports, success or error,
 * with the dialog.
 */
package com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.NewsModelShow;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareFragmentListener {
    void onDemoResponse(SquareFragmentResponse response, NetProgressDialog progressDialog);
}
