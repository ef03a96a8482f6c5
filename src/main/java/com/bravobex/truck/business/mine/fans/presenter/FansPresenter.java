/*
 * Connects an IFansView fragment to FansModel. The two request methods each build a FansRequest
 * from three strings and start a load, with or without a dialog. As the model's listener, the
 * presenter routes errcode 0 to showFansList and any other code to showErrorMsg.
 */
package com.bravobex.truck.business.mine.fans.presenter;

import androidx.fragment.app.Fragment;

import com.bravobex.truck.business.mine.fans.model.FansModel;
import com.bravobex.truck.business.mine.fans.model.FansRequest;
import com.bravobex.truck.business.mine.fans.model.FansResponse;
import com.bravobex.truck.business.mine.fans.view.IFansView;
import com.bravobex.truck.dialog.NetProgressDialog;

public class FansPresenter implements FansListener {

    private IFansView fansView;
    private FansModel fansModel;

    public FansPresenter(IFansView view){
        this.fansView = view;
        // The view must be a Fragment or the cast throws ClassCastException; a detached fragment's
        // getActivity() returns null, which leaves the model without a context and with no dialog.
        fansModel = new FansModel(((Fragment)view).getActivity());
    }

    public void getFansList(String type, String count, String followID){
        FansRequest fansRequest = new FansRequest();
        fansRequest.setType(type);
        fansRequest.setCount(count);
        fansRequest.setFollowID(followID);
        fansModel.getFansList(fansRequest, this);
    }
    public void getFansListNoLoading(String type, String count, String followID){
        FansRequest fansRequest = new FansRequest();
        fansRequest.setType(type);
        fansRequest.setCount(count);
        fansRequest.setFollowID(followID);
        fansModel.getFansListNoLoading(fansRequest, this);
    }
    @Override
    public void onFansResponse(FansResponse response, NetProgressDialog i4mDialog) {
        // A null response is ignored and the view is not updated.
        if (response == null){
            return;
        }

        int errcode = response.getErrcode();
        String errmsg = response.getErrmsg();

        // Only zero counts as success; the error message is passed on as is and may be null.
        if (errcode == 0){
            fansView.showFansList(response);
        }else {
            fansView.showErrorMsg(errmsg);
        }

    }

}
