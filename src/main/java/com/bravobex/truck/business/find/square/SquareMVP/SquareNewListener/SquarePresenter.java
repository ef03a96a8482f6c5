package com.bravobex.truck.business.find.square.SquareMVP.SquareNewListener;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.find.square.SquareMVP.SquareModel.SquareModel;
import com.bravobex.truck.business.find.square.SquareMVP.SquareModel.SquareRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

/**
 * Loads square data for a SquareView and reduces every result to either the response or null.
 * getBanner checks connectivity first, then creates a new SquareModel for each call, so separate
 * calls never share a listener. In the model's callback only the success app code passes the
 * response to the view. Every other code shows a dialog with the error message and passes null.
 */
public class SquarePresenter extends BasePresenter {
    private SquareView sView;

    public SquarePresenter(SquareView sView, Context context) {
        super(context);
        this.sView = sView;
    }
    public void getBanner(SquareRequest request, Boolean showDialog) {

        // Connectivity is checked before the null request. An offline call still notifies the view
        // even with a null request, while a null request when online returns with no view callback
        // at all.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (sView != null) {
                sView.getSquareSuccess(null);
            }
            return;
        }
        if (request == null) {
            return;
        }
        SquareModel squareModel = new SquareModel(mContext);
        squareModel.getData(request, showDialog, (response, progressDialog) -> {
            // A null response is handled like a failure, but without showing a dialog.
            if (response == null) {
                if (sView != null) {
                    sView.getSquareSuccess(null);
                }
                return;
            }
            response.getErrorCode();
            String errorMsg = response.getErrorMsg();
            int mAppErrorCode = response.getAppErrcode();
            response.getAppErrmsg();
            //请求成功
            if (mAppErrorCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                if (sView != null) {
                    sView.getSquareSuccess(response);
                }
            } else if (mAppErrorCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {//数据异常
                // progressDialog is null when no dialog was shown, and showNetDialog receives it
                // as given.
                showNetDialog(progressDialog, false, errorMsg);
                if (sView != null) {
                    sView.getSquareSuccess(null);
                }
            } else if (mAppErrorCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                showNetDialog(progressDialog, false, errorMsg);
                if (sView != null) {
                    sView.getSquareSuccess(null);
                }
            } else {
                showNetDialog(progressDialog, false, errorMsg);
                if (sView != null) {
                    sView.getSquareSuccess(null);
                }
            }
        });
    }
}
