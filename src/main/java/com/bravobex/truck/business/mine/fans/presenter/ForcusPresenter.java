/*
 * Runs a single follow request for an IForcusView that may be either a Fragment or a BaseActivity.
 * forcus builds a ForcusRequest from the target id and the follow flag and sends it without a
 * loading dialog. As the model's listener, the presenter sends errcode 0 to forcusSuccess and any
 * other code to showErrorMsg.
 */
package com.bravobex.truck.business.mine.fans.presenter;

import androidx.fragment.app.Fragment;

import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.fans.model.ForcusModel;
import com.bravobex.truck.business.mine.fans.model.ForcusRequest;
import com.bravobex.truck.business.mine.fans.model.ForcusResponse;
import com.bravobex.truck.business.mine.fans.view.IForcusView;
import com.bravobex.truck.dialog.NetProgressDialog;

public class ForcusPresenter implements ForcusListener{
    private ForcusModel forcusModel;
    private IForcusView forcusView;

    public ForcusPresenter(IForcusView view) {
        this.forcusView = view;
        // Any view that is not a Fragment is cast to BaseActivity, so another type throws
        // ClassCastException here.
        if (view instanceof Fragment){
            forcusModel = new ForcusModel(((Fragment)view).getActivity());
        }else {
            forcusModel = new ForcusModel(((BaseActivity)view));
        }
    }

    public void forcus(String suserId, String isFollow){
        ForcusRequest forcusRequest = new ForcusRequest();
        forcusRequest.setSuserId(suserId);
        forcusRequest.setIsFollow(isFollow);
        // The false flag means no loading dialog is shown for this request.
        forcusModel.getData(forcusRequest, false, this);

    }


    @Override
    public void onForcusResponse(ForcusResponse result, NetProgressDialog dialog) {
        // A null result leaves the view untouched.
        if(result == null){
            return;
        }
        int errcode = result.getErrcode();
        String errmsg = result.getErrmsg();
        // Errors built locally carry errcode -1, so they land in showErrorMsg along with server
        // errors.
        if (errcode ==0 ){
            forcusView.forcusSuccess(result);
        }else{
            forcusView.showErrorMsg(errmsg);
        }
    }
}
