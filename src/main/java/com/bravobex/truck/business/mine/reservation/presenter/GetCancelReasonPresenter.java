/*
 * Fetches the list of reservation cancel reasons for a fragment. orderHistoryCancelReason sends an
 * empty request through GetCancelReasonModel and registers this presenter as the listener. The
 * reply either passes the list to the fragment or shows the server message. The fragment is cast
 * to ReservationRecordFragment on reply, so only that fragment type works here.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.base.view.BaseFragment;
import com.bravobex.truck.business.mine.reservation.model.GetCancelReasonModel;
import com.bravobex.truck.business.mine.reservation.model.GetCancelReasonRequest;
import com.bravobex.truck.business.mine.reservation.model.GetCancelReasonResponse;
import com.bravobex.truck.business.mine.reservation.view.ReservationRecordFragment;
import com.bravobex.truck.dialog.NetProgressDialog;

public class GetCancelReasonPresenter implements GetCancelReasonListener{

    private BaseFragment baseFragment;
    private GetCancelReasonModel ssoOrderHistoryCancelReasonModel;

    public GetCancelReasonPresenter(BaseFragment baseFragment){
        this.baseFragment=baseFragment;
        // getActivity() supplies the model's context, so the fragment must already be attached
        // when the presenter is built.
        this.ssoOrderHistoryCancelReasonModel=new GetCancelReasonModel(baseFragment.getActivity());
    }
    public void orderHistoryCancelReason(){
        GetCancelReasonRequest request=new GetCancelReasonRequest();
        // The request carries no parameters of its own; this presenter receives the reply.
        ssoOrderHistoryCancelReasonModel.orderHistoryCancelReason(request,this);
    }

    @Override
    public void onOrderHistoryCancelReasonResponse(NetProgressDialog progressDialog, GetCancelReasonResponse response) {
        int errorCode=response.getErrorCode();
        String errorMsg=response.getErrorMsg();
        // errorCode 0 means success; any other value shows errorMsg as is, with no default text.
        if (errorCode==0){
            ((ReservationRecordFragment)baseFragment).setCancelReasonList(response.getList());
        }else{
            ((ReservationRecordFragment)baseFragment).showErrMsg(errorMsg);
        }
    }
}
