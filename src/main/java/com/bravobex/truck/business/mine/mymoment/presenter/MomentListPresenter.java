/*
 * Turns page parameters into a MomentListRequest, hands it to MomentListModel with itself as the
 * listener, and routes each response to the view. The two request methods differ only in the model
 * call they use, with or without a loading dialog. Both lead to the same callback, which splits
 * success from failure by error code.
 */
package com.bravobex.truck.business.mine.mymoment.presenter;

import android.content.Context;

import com.bravobex.truck.business.mine.mymoment.model.MomentListModel;
import com.bravobex.truck.business.mine.mymoment.model.MomentListRequest;
import com.bravobex.truck.business.mine.mymoment.model.MomentListResponse;
import com.bravobex.truck.business.mine.mymoment.view.IMomentListView;
import com.bravobex.truck.dialog.NetProgressDialog;

public class MomentListPresenter implements MomentListListener {

    private IMomentListView momentListView;
    private MomentListModel momentListModel;

    public MomentListPresenter(IMomentListView momentListView) {
        this.momentListView = momentListView;
        // The view must also be a Context, since the model is built from it; any other view type
        // throws ClassCastException here.
        momentListModel = new MomentListModel((Context) momentListView);
    }


    /**
     * 拉取我的动态 (会显示加载框)
     */
    public void getMomentListList(String flagId, String momentId, String count) {
        MomentListRequest sdRequest = new MomentListRequest();
        sdRequest.setFlagID(flagId);
        sdRequest.setCount(count);
        sdRequest.setMomentID(momentId);
        momentListModel.getMomentList(sdRequest, MomentListPresenter.this);
    }


    /**
     * 拉取我的动态 (不显示加载框)
     */
    public void getMomentListListNoLoading(String flagId, String momentId, String count) {
        MomentListRequest sdRequest = new MomentListRequest();
        sdRequest.setFlagID(flagId);
        sdRequest.setCount(count);
        sdRequest.setMomentID(momentId);
        momentListModel.getMomentListListNoLoading(sdRequest, MomentListPresenter.this);
    }


    @Override
    public void onGetMomentListResponse(MomentListResponse sdResponse, NetProgressDialog netProgressDialog) {

        // A null response ends here with no call to the view.
        if(sdResponse == null) {
            return;
        }

        int errcode = sdResponse.getErrcode();
        String errmsg = sdResponse.getErrmsg();

        // Error code 0 counts as success; any other value shows the server message instead.
        if(errcode == 0) {
            momentListView.showMomentList(sdResponse);
        } else {
            momentListView.showErrorMsg(errmsg);
        }

    }
}
