/*
 * Asks the server to unbind an external account identified by appId and tells the view when that
 * succeeded. One UnBindOtherAccountModel is created in the constructor and reused for each call,
 * with this presenter as listener. The type passed to unBindOtherAccount is kept and echoed to the
 * view on success. On any other code only showNetDialog reacts, so the view hears nothing about
 * failures.
 */
package com.bravobex.truck.business.mine.presenter.otherlogin;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.otherlogin.IUnBindOtherAccountView;
import com.bravobex.truck.business.mine.model.otherlogin.unbindotheraccount.UnBindOtherAccountListener;
import com.bravobex.truck.business.mine.model.otherlogin.unbindotheraccount.UnBindOtherAccountModel;
import com.bravobex.truck.business.mine.model.otherlogin.unbindotheraccount.UnBindOtherAccountRequest;
import com.bravobex.truck.business.mine.model.otherlogin.unbindotheraccount.UnBindOtherAccountResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class UnBindOtherAccountPresenter extends BasePresenter implements UnBindOtherAccountListener {
    /**
     * Type from the latest unBindOtherAccount that passed the network check; it is read when the
     * answer arrives.
     */
    private int type;
    private IUnBindOtherAccountView iUnBindOtherAccountView;
    private UnBindOtherAccountModel unBindOtherAccountModel;
    private UnBindOtherAccountRequest unBindOtherAccountRequest;

    public UnBindOtherAccountPresenter(IUnBindOtherAccountView iUnBindOtherAccountView, Context context) {
        super(context);
        this.iUnBindOtherAccountView = iUnBindOtherAccountView;
        // Created once here, so every unbind call goes through the same model instance.
        unBindOtherAccountModel = new UnBindOtherAccountModel(context);
    }
    public void unBindOtherAccount(int type, String appId){
        if (!AppConfig.getInstance().isNetworkConnected()) {
            // When offline, only a toast is shown; type keeps its previous value and nothing is
            // sent.
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
        }else{
            this.type = type;
            // Only the app id is set on the request.
            UnBindOtherAccountRequest request = new UnBindOtherAccountRequest();
            request.setAppId(appId);
            unBindOtherAccountModel.unBindOtherAccount(request, this);
        }
    }
    @Override
    public void onUnBindOtherAccountListener(NetProgressDialog loadingDlg, UnBindOtherAccountResponse unBindOtherAccountResponse) {
        // A null response returns without dismissing the dialog or calling the view.
        if (unBindOtherAccountResponse == null) {
            return;
        }
        unBindOtherAccountResponse.getErrorCode();
        String errorMsg = unBindOtherAccountResponse.getErrorMsg();
        int appErrcode = unBindOtherAccountResponse.getAppErrcode();
        unBindOtherAccountResponse.getAppErrmsg();
        // Only this code dismisses the dialog directly and reports back to the view.
        if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
            if (loadingDlg != null) {
                loadingDlg.dismiss();
            }
            if (iUnBindOtherAccountView != null) {
                iUnBindOtherAccountView.UnBindOtherAccountSuccess(type);
            }
        } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
            showNetDialog(loadingDlg, false, errorMsg);
        } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
            showNetDialog(loadingDlg, false, errorMsg);
        } else {
            showNetDialog(loadingDlg, false, errorMsg);
        }
    }
}
