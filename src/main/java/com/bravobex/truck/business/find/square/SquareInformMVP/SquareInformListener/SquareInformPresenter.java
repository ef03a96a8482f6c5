/*
 * Drives the complaint-list fetch and the complaint submission for one view. Each public method
 * checks connectivity, creates a fresh model for that request, and turns the model's callback into
 * a single view call. The view gets the parsed response only when the model marks it with the
 * success app code. Every other outcome, including no network, hands the view null, after an error
 * dialog where the server or model supplied a message. Each call owns its own model and callback,
 * so the methods may be called repeatedly and in any order.
 */
package com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformListener;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformModel.SquareInformModel;
import com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformModel.SquareInformRequest;
import com.bravobex.truck.business.find.square.SquareInformMVP.SquareSubmitInformModel.SquareSubmitInformModel;
import com.bravobex.truck.business.find.square.SquareInformMVP.SquareSubmitInformModel.SquareSubmitInformRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class SquareInformPresenter extends BasePresenter {
    /**
     * May be null. Every view call below is guarded, so a missing view just drops the result.
     */
    private SquareInformView siView;
    /**
     * layout and MVP view coupling
     * @param view
     */
    public SquareInformPresenter(SquareInformView view,Context context)
    {
        // mContext, used below for toasts and for creating models, is not declared here; it comes
        // from the base class.
        super(context);
        this.siView = view;
    }
    /**
     * 获取投诉举报列表
     * @param obj
     */
    public void getSquareInform(SquareInformRequest obj, Boolean showProgress)
    {
        // Connectivity is checked before the request, so when offline the view is told null even
        // if obj is null.
        if (!AppConfig.getInstance().isNetworkConnected())
        {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (siView != null){
                siView.getSquareInformSuccess(null);
            }
            return;
        }
        // A null request ends the call silently: there is no toast, no network call and no view
        // callback.
        if (obj==null){
            return;
        }
        // A new model per call keeps its listener and parsed response apart from any other request
        // in flight. showProgress is unboxed inside the model, so it must not be null.
        new SquareInformModel(mContext).getData(
                obj, showProgress, (data, progressDialog) -> {
                    if (data == null) {
                        if (siView != null) {
                            siView.getSquareInformSuccess(null);
                        }
                        return;
                    }
                    data.getErrorCode();
                    String errMsg = data.getErrorMsg();
                    int appErrCode = data.getAppErrcode();
                    data.getAppErrmsg();
                    // Example: app code SUCCESS passes the response through, while NOHAVE, ERROR
                    // or any other code all end in getSquareInformSuccess(null).
                    if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                        if (siView != null) {
                            siView.getSquareInformSuccess(data);
                        }
                    } else if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                        //服务器数据为空
                        showNetDialog(progressDialog, false, errMsg);
                        if (siView != null) {
                            siView.getSquareInformSuccess(null);
                        }
                    } else if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                        showNetDialog(progressDialog, false, errMsg);
                        if (siView != null) {
                            siView.getSquareInformSuccess(null);
                        }
                    } else {
                        //通信异常和其他异常
                        showNetDialog(progressDialog, false, errMsg);
                        // Any app code not matched above lands here, which can include the model's
                        // analyze, unknown and network error codes.
                        if (siView != null) {
                            siView.getSquareInformSuccess(null);
                        }
                    }
                });
    }

    /**
     * 提交投诉举报
     * @param obj
     */
    public void getPostSubmitInform(SquareSubmitInformRequest obj, Boolean showProgress)
    {
        // Mirrors getSquareInform: when offline, the submit callback gets null after the toast.
        if (!AppConfig.getInstance().isNetworkConnected())
        {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (siView != null){
                siView.getSubmitSuccess(null);
            }
            return;
        }
        if (obj==null){
            return;
        }
        // The request must be non-null here, because the submit model reads its moment ID,
        // complaint type and content while building the URL.
        new SquareSubmitInformModel(mContext).getData(
                obj, showProgress, (data, progressDialog) -> {
                    if (data == null) {
                        if (siView != null) {
                            siView.getSubmitSuccess(null);
                        }
                        return;
                    }
                    data.getErrorCode();
                    String errMsg = data.getErrorMsg();
                    int appErrCode = data.getAppErrcode();
                    data.getAppErrmsg();
                    // As with the list, the view gets the submit response only on the success app
                    // code.
                    if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                        if (siView != null) {
                            siView.getSubmitSuccess(data);
                        }
                    } else if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                        //服务器数据为空
                        showNetDialog(progressDialog, false, errMsg);
                        if (siView != null) {
                            siView.getSubmitSuccess(null);
                        }
                    } else if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                        showNetDialog(progressDialog, false, errMsg);
                        if (siView != null) {
                            siView.getSubmitSuccess(null);
                        }
                    } else {
                        //通信异常和其他异常
                        showNetDialog(progressDialog, false, errMsg);
                        if (siView != null) {
                            siView.getSubmitSuccess(null);
                        }
                    }
                });
    }

}
