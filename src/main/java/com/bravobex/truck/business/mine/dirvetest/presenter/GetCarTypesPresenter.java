/*
 * Requests the car-type list through GetCarTypesModel and passes the reply to an IGetCarTypesView,
 * registering itself as the model's callback. Both request methods send an empty
 * GetCarTypesRequest and differ only in the model method they call.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import android.content.Context;

import com.bravobex.truck.business.mine.dirvetest.model.GetCarTypesModel;
import com.bravobex.truck.business.mine.dirvetest.model.GetCarTypesRequest;
import com.bravobex.truck.business.mine.dirvetest.model.GetCarTypesResponse;
import com.bravobex.truck.business.mine.dirvetest.view.IGetCarTypesView;
import com.bravobex.truck.dialog.NetProgressDialog;

public class GetCarTypesPresenter implements GetCarTypesListener {

    private GetCarTypesModel getCarTypesModel;
    private IGetCarTypesView getCarTypesView;


    public GetCarTypesPresenter(IGetCarTypesView getCarTypesView) {
        this.getCarTypesView = getCarTypesView;
        // The view must also be a Context, otherwise this cast throws.
        getCarTypesModel = new GetCarTypesModel((Context) getCarTypesView);
    }


    public void getCarTypes() {
        GetCarTypesRequest requestData = new GetCarTypesRequest();
        getCarTypesModel.getCarTypesList(requestData, this);
    }

    public void getCarTypesListNoLoading() {
        GetCarTypesRequest requestData = new GetCarTypesRequest();
        getCarTypesModel.getCarTypesListNoLoading(requestData, this);
    }


    @Override
    public void onGetCarTypesResponse(GetCarTypesResponse resp, NetProgressDialog dialog) {
        // A null response is dropped without telling the view; an errcode of 0 sends the whole
        // response to showCarTypesList, and any other value shows errmsg.
        if (resp == null) {
            return;
        }
        int code = resp.getErrcode();
        String msg = resp.getErrmsg();
        if (code == 0) {
            getCarTypesView.showCarTypesList(resp);
        } else {
            getCarTypesView.showErrorMsg(msg);
        }
    }
}
