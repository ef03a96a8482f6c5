/*
 * Sends a phone number through GetCodeModel and passes the reply to an IGetCodeView, registering
 * itself as the model's callback. getCode and getCodeListNoLoading build the same request and
 * differ only in the model method they call.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import android.app.Activity;

import com.bravobex.truck.business.mine.dirvetest.model.GetCodeModel;
import com.bravobex.truck.business.mine.dirvetest.model.GetCodeRequest;
import com.bravobex.truck.business.mine.dirvetest.model.GetCodeResponse;
import com.bravobex.truck.business.mine.dirvetest.view.IGetCodeView;
import com.bravobex.truck.dialog.NetProgressDialog;

public class GetCodePresenter implements GetCodeListener {

    private GetCodeModel getCodeModel;
    private IGetCodeView getCodeView;

    public GetCodePresenter(IGetCodeView getCodeView) {
        this.getCodeView = getCodeView;
        // The view must be an Activity, because it is cast to one to build the model.
        this.getCodeModel = new GetCodeModel((Activity) getCodeView);
    }

    /**
     * 获取验证码
     * @param phone
     */
    public void getCode(String phone) {
        GetCodeRequest requestData = new GetCodeRequest();
        requestData.setPhone(phone);
        getCodeModel.getCode(requestData,this);
    }

    public void getCodeListNoLoading(String phone) {
        GetCodeRequest requestData = new GetCodeRequest();
        requestData.setPhone(phone);
        getCodeModel.getCodeNoLoading(requestData,this);
    }

    @Override
    public void onGetCodeResponse(GetCodeResponse resp, NetProgressDialog dialog) {
        // Null responses are ignored without telling the view; an errcode of 0 passes the whole
        // response to getCodeSuccess, and anything else shows errmsg.
        if(resp == null){
            return;
        }
        int code = resp.getErrcode();
        String msg = resp.getErrmsg();
        if(code== 0){
            getCodeView.getCodeSuccess(resp);
        } else {
            getCodeView.showErrorMsg(msg);
        }
    }
}
