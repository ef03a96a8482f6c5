/*
 * Fetches the user's feedback records through GetFeedbackModel and hands the outcome to the view.
 * When offline, a toast is shown and the view gets getFeedbackSuccess(null). A successful reply is
 * passed through, and every failure code shows the error message through showNetDialog and gives
 * the view null.
 */
package com.bravobex.truck.business.mine.feedback.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.feedback.listener.IMyFeedbackView;
import com.bravobex.truck.business.mine.feedback.model.getfeedbackmodel.GetFeedbackModel;
import com.bravobex.truck.business.mine.feedback.model.getfeedbackmodel.GetFeedbackRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class MyFeedbackPresenter extends BasePresenter {
    private IMyFeedbackView iView;

    public MyFeedbackPresenter(IMyFeedbackView idetailView, Context mContext) {
        super(mContext);
        this.iView = idetailView;
    }

    /**
     * The caller builds the request.
     */
    public void getFeedback(GetFeedbackRequest request, Boolean showProgress) {


        // Network is checked before the request, so the view is notified when offline even if the
        // request is null.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iView != null) {
                iView.getFeedbackSuccess(null);
            }
            return;
        }
        // A null request returns without any view callback, unlike the offline case.
        if (request == null) {
            return;
        }
        // The listener receives the response together with the progress dialog the model opened,
        // if any.
        new GetFeedbackModel(mContext).getData(request, showProgress, (response, progressDialog) -> {
            if (response == null) {
                if (iView != null) {
                    iView.getFeedbackSuccess(null);
                }
                return;
            }
            response.getErrorCode();
            String errorMsg = response.getErrorMsg();
            int appErrcode = response.getAppErrcode();
            response.getAppErrmsg();

            // Success is judged by the app-level code, not the server errcode.
            if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) { //正常返回
                if (iView != null) {
                    iView.getFeedbackSuccess(response);
                }
            } else {
                // Every failure code takes the same steps: show errorMsg and give the view null.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {    //返回参数为空，或未解析参数
                    showNetDialog(progressDialog, false, errorMsg);
                    if (iView != null) {
                        iView.getFeedbackSuccess(null);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) { //向后台请求已发送，但api有异常返回
                    showNetDialog(progressDialog, false, errorMsg);
                    if (iView != null) {
                        iView.getFeedbackSuccess(null);
                    }
                } else {    //未区分的其他错误
                    showNetDialog(progressDialog, false, errorMsg);
                    if (iView != null) {
                        iView.getFeedbackSuccess(null);
                    }
                }
            }
        });
    }
}
