/*
 * Sends a SubmitRequest through SubmitModel and routes the reply to an ISubmitView: success when
 * the error code is 0, an error message otherwise. The presenter is its own callback, so the model
 * calls onSubmitResponse when the request completes.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import androidx.fragment.app.Fragment;

import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.dirvetest.model.SubmitModel;
import com.bravobex.truck.business.mine.dirvetest.model.SubmitRequest;
import com.bravobex.truck.business.mine.dirvetest.model.SubmitResponse;
import com.bravobex.truck.business.mine.dirvetest.view.ISubmitView;
import com.bravobex.truck.dialog.NetProgressDialog;

public class SubmitPresenter implements SubmitListener{

    private ISubmitView submitView;

    private SubmitModel submitModel;

    public SubmitPresenter(ISubmitView submitView){
        this.submitView = submitView;
        // The view must be a Fragment, whose hosting activity becomes the model's context, or a
        // BaseActivity; any other type fails the cast.
        if (submitView instanceof Fragment) {
            submitModel = new SubmitModel(((Fragment) submitView).getActivity());
        } else {
            submitModel = new SubmitModel(((BaseActivity) submitView));
        }
    }

    public void  submit(SubmitRequest request){
        submitModel.submit(request,this);
    }

    @Override
    public void onSubmitResponse(SubmitResponse response, NetProgressDialog dialog) {
        // A null response is ignored. Only a zero errcode dismisses the dialog and reports
        // success; any other code shows errmsg and leaves the dialog as it is.
        if (response == null){
            return;
        }
        int errcode = response.getErrcode();
        String errmsg = response.getErrmsg();
        if (errcode == 0){
            dialog.dismiss();
            submitView.submitSuccess(response);
        } else {
            submitView.showErrorMsg(errmsg);
        }
    }
}
