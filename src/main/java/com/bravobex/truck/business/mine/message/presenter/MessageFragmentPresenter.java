package com.bravobex.truck.business.mine.message.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.message.listener.IMessageFragmentView;
import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.GetNoticeMessageListModel;
import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.GetNoticeMessageListRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

/**
 * Fetches the notice message list for an IMessageFragmentView and answers only through
 * getMessageListSuccess, with null for every failure. Offline, it shows a toast and answers null
 * without creating a model. Otherwise a GetNoticeMessageListModel runs the request, and the lambda
 * checks the app code. Success passes the response, and any other code shows errMsg through
 * showNetDialog before answering null.
 */
public class MessageFragmentPresenter extends BasePresenter {
    /**
     * Checked for null before each call, so a detached view is simply skipped.
     */
    private IMessageFragmentView iView;

    public MessageFragmentPresenter(IMessageFragmentView iView, Context mContext){
        super(mContext);
        this.iView = iView;
    }

    /**
     * b is passed on as the model's dialog flag. A null request returns silently after the network
     * check, so the fragment is not called back in that case.
     */
    public void GetMyMessageList(GetNoticeMessageListRequest request, Boolean b){
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iView != null) {
                iView.getMessageListSuccess(null);
            }
            return;
        }
        if (request == null) {
            return;
        }

        GetNoticeMessageListModel model = new GetNoticeMessageListModel(mContext);

        model.getData(request, b, (response, usingProgressDialog) -> {
            // Treated like any failure: null reaches the view and no dialog is shown.
            if (response == null) {
                if (iView != null) {
                    iView.getMessageListSuccess(null);
                }
                return;
            }

            int errCode = response.getErrorCode();
            // Failure branches display errMsg; appErrmsg is not shown.
            String errMsg = response.getErrorMsg();
            int appCode = response.getAppErrcode();
            String appErrmsg = response.getAppErrmsg();

            // Only the model's success code forwards the response; the fragment sees null for
            // anything else.
            if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                //success
                if (iView != null) {
                    iView.getMessageListSuccess(response);
                }
            } else {
                // All three branches are the same: errMsg goes to showNetDialog with the dialog
                // handle from the model and false, then null goes to the view. Codes without a
                // case land in default and get identical handling.
                switch (appCode) {
                    case JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE:
                        //接口问题
                        showNetDialog(usingProgressDialog, false, errMsg);
                        if (iView != null) {
                            iView.getMessageListSuccess(null);
                        }
                        break;
                    case JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR:
                        //接口问题
                        showNetDialog(usingProgressDialog, false, errMsg);

                        if (iView != null) {
                            iView.getMessageListSuccess(null);
                        }
                        break;
                    default:
                        showNetDialog(usingProgressDialog, false, errMsg);
                        if (iView != null) {
                            iView.getMessageListSuccess(null);
                        }
                        break;
                }
            }
        });
    }
}
