/*
 * Asks the server which external accounts are bound and passes the answer to the view. GetBind
 * checks connectivity, then sends a fresh GetBindRequest through a new GetBindModel with this
 * presenter as listener. onGetBindListener hands the response to the view on success. For every
 * other code it calls showNetDialog and passes null to the view.
 */
package com.bravobex.truck.business.mine.presenter.otherlogin;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.otherlogin.IGetBindView;
import com.bravobex.truck.business.mine.model.otherlogin.getbind.GetBindListener;
import com.bravobex.truck.business.mine.model.otherlogin.getbind.GetBindModel;
import com.bravobex.truck.business.mine.model.otherlogin.getbind.GetBindRequest;
import com.bravobex.truck.business.mine.model.otherlogin.getbind.GetBindResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class GetBindPresenter extends BasePresenter implements GetBindListener {
    private IGetBindView iGetBindView;
    private GetBindRequest getBindRequest;

    public GetBindPresenter(IGetBindView iGetBindView, Context context) {
        super(context);
        this.iGetBindView = iGetBindView;
    }

    public void  GetBind(){
        if (!AppConfig.getInstance().isNetworkConnected()) {
            // When offline, only a toast is shown and the view is not called.
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
        }else{
            GetBindModel getBindModel = new GetBindModel(mContext);
            // The request goes out with no fields set.
            getBindModel.getBind(new GetBindRequest(), this);
        }
    }

    @Override
    public void onGetBindListener(NetProgressDialog loadingDlg, GetBindResponse getBindResponse) {
        // A null response ends here without calling the view or touching the dialog.
        if (getBindResponse == null) {
            return;
        }
        getBindResponse.getErrorCode();
        String errorMsg = getBindResponse.getErrorMsg();
        int appErrcode = getBindResponse.getAppErrcode();
        getBindResponse.getAppErrmsg();

        if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
            if (iGetBindView != null) {
                // The view receives the full response only on this code, so it must treat null as
                // a failed lookup.
                iGetBindView.GetBindSuccess(getBindResponse);
            }
        } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
            showNetDialog(loadingDlg, false, errorMsg);
            if (iGetBindView != null) {
                iGetBindView.GetBindSuccess(null);
            }
        } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
            // The error code gets the same handling as the no-data and unlisted codes: a dialog,
            // then null to the view.
            showNetDialog(loadingDlg, false, errorMsg);
            if (iGetBindView != null) {
                iGetBindView.GetBindSuccess(null);
            }
        } else {
            showNetDialog(loadingDlg, false, errorMsg);
            if (iGetBindView != null) {
                iGetBindView.GetBindSuccess(null);
            }
        }
    }
}
