/*
 * Callback through which the delete model returns every result it reports, with the dialog.
 */
package com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareDeleteModel;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface SquareDeleteListener {
    void onDeleteResponse(SquareDeleteResponse response, NetProgressDialog progressDialog);
}
