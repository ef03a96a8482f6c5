/*
 * Sends a request to bind an external account and routes the server's answer back to the view.
 * bindOtherAccount checks connectivity, keeps the type and request in fields, and hands the
 * request to a new BindOtherAccountModel with this presenter as listener.
 * onBindOtherAccountListener later branches on the app error code. forceBindOtherAccount resends
 * through the model's force call, using the request kept by the last bindOtherAccount that got
 * past the network check, so that call has to come first.
 */
package com.bravobex.truck.business.mine.presenter.otherlogin;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.otherlogin.IBindOtherAccountView;
import com.bravobex.truck.business.mine.model.otherlogin.bindotheraccount.BindOtherAccountListener;
import com.bravobex.truck.business.mine.model.otherlogin.bindotheraccount.BindOtherAccountModel;
import com.bravobex.truck.business.mine.model.otherlogin.bindotheraccount.BindOtherAccountRequest;
import com.bravobex.truck.business.mine.model.otherlogin.bindotheraccount.BindOtherAccountResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class BindOtherAccountPresenter extends BasePresenter implements BindOtherAccountListener {
    private IBindOtherAccountView iBindOtherAccountView;
    /**
     * Value from the most recent bindOtherAccount that passed the network check. It is handed back
     * unchanged to the view on success and on the error code.
     */
    private int type;
    private BindOtherAccountRequest bindOtherAccountRequest;

    public BindOtherAccountPresenter(IBindOtherAccountView iBindOtherAccountView, Context context) {
        super(context);
        this.iBindOtherAccountView = iBindOtherAccountView;
    }

    public void bindOtherAccount(int type, BindOtherAccountRequest bindOtherAccountRequest){
        // When offline, only a toast is shown: no request is sent, and type and
        // bindOtherAccountRequest keep their previous values.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
        }else{
            this.type = type;
            this.bindOtherAccountRequest = bindOtherAccountRequest;
            new BindOtherAccountModel(mContext).bindOtherAccount(bindOtherAccountRequest, this);
        }
    }

    public void forceBindOtherAccount(){
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
        }else{
            new BindOtherAccountModel(mContext).forceBindOtherAccount(bindOtherAccountRequest, this);
        }
    }

    @Override
    public void onBindOtherAccountListener(NetProgressDialog loadingDlg, BindOtherAccountResponse bindOtherAccountResponse) {
        // A null response returns at once, leaving the dialog and the view untouched.
        if (bindOtherAccountResponse == null) {
            return;
        }
        bindOtherAccountResponse.getErrorCode();
        String errorMsg = bindOtherAccountResponse.getErrorMsg();
        int appErrcode = bindOtherAccountResponse.getAppErrcode();
        bindOtherAccountResponse.getAppErrmsg();
        if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
            if (loadingDlg != null) {
                loadingDlg.dismiss();
            }
            if (iBindOtherAccountView != null) {
                iBindOtherAccountView.BindOtherAccountSuccess(type);
            }
        } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
            // For this code and for any unlisted code the view is not called; only showNetDialog
            // reacts.
            showNetDialog(loadingDlg, false, errorMsg);
        } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
            if (loadingDlg != null) {
                loadingDlg.dismiss();
            }
            if (iBindOtherAccountView != null) {
                // The whole response goes to the view so it can read the codes and message itself.
                iBindOtherAccountView.BindOtherAccountErr(type, bindOtherAccountResponse);
            }
        }else{
           showNetDialog(loadingDlg,false,errorMsg);
        }
    }
}
