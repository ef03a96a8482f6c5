/*
 * Callback through which SubmitModel hands SubmitPresenter the submit response together with its
 * progress dialog.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import com.bravobex.truck.business.mine.dirvetest.model.SubmitResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface SubmitListener {

    void onSubmitResponse(SubmitResponse response, NetProgressDialog dialog);
}
