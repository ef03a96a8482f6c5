/*
 * Loads the notice message list for an INoticeMessageListActivityView and reports only through
 * getNoticeMessageListSuccess. A missing network gives a toast and an immediate null result.
 * Otherwise a GetNoticeMessageListModel makes the request, and its reply is split by app error
 * code. The success code delivers the response, and every other code shows errMsg through
 * showNetDialog and delivers null.
 */
package com.bravobex.truck.business.mine.message.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.message.listener.INoticeMessageListActivityView;
import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.GetNoticeMessageListModel;
import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.GetNoticeMessageListRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class NoticeMessageListActivityPresenter extends BasePresenter {
    /**
     * Nullable; each use checks it first.
     */
    private INoticeMessageListActivityView iView;

    public NoticeMessageListActivityPresenter(INoticeMessageListActivityView iView, Context mContext){
        super(mContext);
        this.iView = iView;
    }

    /**
     * b is forwarded as the model's show-dialog flag. A null request returns quietly, so unlike
     * the offline path the activity receives no result.
     */
    public void getNoticeMessageList(GetNoticeMessageListRequest request, Boolean b){
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iView != null) {
                iView.getNoticeMessageListSuccess(null);
            }
            return;
        }
        if (request == null) {
            return;
        }

        GetNoticeMessageListModel model = new GetNoticeMessageListModel(mContext);

        model.getData(request, b, (response, usingProgressDialog) -> {
            // Reported as an empty result, without a dialog.
            if (response == null) {
                if (iView != null) {
                    iView.getNoticeMessageListSuccess(null);
                }
                return;
            }

            int errCode = response.getErrorCode();
            // The error text shown on every failure path comes from errMsg.
            String errMsg = response.getErrorMsg();
            int appCode = response.getAppErrcode();
            String appErrmsg = response.getAppErrmsg();

            // Null passed to the success method is how the activity learns the load failed.
            if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                //success
                if (iView != null) {
                    iView.getNoticeMessageListSuccess(response);
                }
            } else {
                // Each branch does the same work, showing errMsg through showNetDialog with the
                // model's dialog and false, then passing null. Unlisted codes fall to default with
                // the same effect.
                switch (appCode) {
                    case JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE:
                        //接口问题
                        showNetDialog(usingProgressDialog, false, errMsg);
                        if (iView != null) {
                            iView.getNoticeMessageListSuccess(null);
                        }
                        break;
                    case JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR:
                        //接口问题
                        showNetDialog(usingProgressDialog, false, errMsg);

                        if (iView != null) {
                            iView.getNoticeMessageListSuccess(null);
                        }
                        break;
                    default:
                        showNetDialog(usingProgressDialog, false, errMsg);
                        if (iView != null) {
                            iView.getNoticeMessageListSuccess(null);
                        }
                        break;
                }
            }
        });

    }

}
