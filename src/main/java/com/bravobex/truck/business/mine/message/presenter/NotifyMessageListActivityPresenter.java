/*
 * Loads the notify message list for an INotifyMessageListActivityView through
 * GetNotifyMessageListModel and answers only via getNotifyMessageListSuccess. Offline, it shows a
 * toast and answers null without contacting the model. Otherwise the model's app error code
 * decides the outcome. Success hands over the response; any other code shows errMsg through
 * showNetDialog and hands over null.
 */
package com.bravobex.truck.business.mine.message.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.message.listener.INotifyMessageListActivityView;
import com.bravobex.truck.business.mine.message.model.GetNotifyMessageListModel.GetNotifyMessageListModel;
import com.bravobex.truck.business.mine.message.model.GetNotifyMessageListModel.GetNotifyMessageListRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class NotifyMessageListActivityPresenter extends BasePresenter {
    /**
     * May be null; every call on it is guarded.
     */
    private INotifyMessageListActivityView iView;

    public NotifyMessageListActivityPresenter(INotifyMessageListActivityView iView, Context mContext){
        super(mContext);
        this.iView = iView;
    }

    /**
     * b reaches the model's callback constructor, where it is unboxed, so it must not be null. A
     * null request returns with no callback to the view.
     */
    public void getNotifyMessageList(GetNotifyMessageListRequest request, Boolean b){
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iView != null) {
                iView.getNotifyMessageListSuccess(null);
            }
            return;
        }
        if (request == null) {
            return;
        }

        GetNotifyMessageListModel model = new GetNotifyMessageListModel(mContext);

        // The model does not call this lambda when its ckeckResultCode returns true, and the view
        // then gets no answer for the request.
        model.getData(request, b, (response, usingProgressDialog) -> {
            if (response == null) {
                if (iView != null) {
                    iView.getNotifyMessageListSuccess(null);
                }
                return;
            }

            int errCode = response.getErrorCode();
            String errMsg = response.getErrorMsg();
            int appCode = response.getAppErrcode();
            String appErrmsg = response.getAppErrmsg();

            // The model sets the success code only after a non-null parse with server errcode 0.
            if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                //success
                if (iView != null) {
                    iView.getNotifyMessageListSuccess(response);
                }
            } else {
                // Transport failures arrive with ResultConstant.NET_ERROR and read or parse
                // failures with the model's own codes. These fall to default, which does the same
                // as the two named cases: errMsg through showNetDialog, with a dialog handle that
                // is null when no dialog was shown, then null to the view.
                switch (appCode) {
                    case JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE:
                        //接口问题
                        showNetDialog(usingProgressDialog, false, errMsg);
                        if (iView != null) {
                            iView.getNotifyMessageListSuccess(null);
                        }
                        break;
                    case JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR:
                        //接口问题
                        showNetDialog(usingProgressDialog, false, errMsg);

                        if (iView != null) {
                            iView.getNotifyMessageListSuccess(null);
                        }
                        break;
                    default:
                        showNetDialog(usingProgressDialog, false, errMsg);
                        if (iView != null) {
                            iView.getNotifyMessageListSuccess(null);
                        }
                        break;
                }
            }
        });


    }
}
