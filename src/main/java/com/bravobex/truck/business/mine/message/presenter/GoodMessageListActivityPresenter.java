/*
 * Runs a good-message list request for an IGoodMessageListActivityView and reports back only
 * through its getGoodMessageListSuccess method. With no network it shows a toast and reports null
 * at once; otherwise it builds a GetGoodMessageListModel and sorts its reply by app error code.
 * Only the success code passes the response through; every other outcome shows errMsg through
 * showNetDialog and passes null.
 */
package com.bravobex.truck.business.mine.message.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.message.listener.IGoodMessageListActivityView;
import com.bravobex.truck.business.mine.message.model.GetGoodMessageListModel.GetGoodMessageListModel;
import com.bravobex.truck.business.mine.message.model.GetGoodMessageListModel.GetGoodMessageListRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class GoodMessageListActivityPresenter extends BasePresenter {
    /**
     * May be null, and each call on it is checked first.
     */
    private IGoodMessageListActivityView iView;

    public GoodMessageListActivityPresenter(IGoodMessageListActivityView iView, Context mContext){
        super(mContext);
        this.iView = iView;
    }

    /**
     * b becomes the model's dialog flag. A null request returns without touching the view, unlike
     * the offline case, so the view gets no callback at all.
     */
    public void getGoodMessageList(GetGoodMessageListRequest request, Boolean b){
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iView != null) {
                iView.getGoodMessageListSuccess(null);
            }
            return;
        }
        if (request == null) {
            return;
        }

        GetGoodMessageListModel model = new GetGoodMessageListModel(mContext);

        model.getData(request, b, (response, usingProgressDialog) -> {
            // A null response is reported to the view as a failed load, with no dialog shown.
            if (response == null) {
                if (iView != null) {
                    iView.getGoodMessageListSuccess(null);
                }
                return;
            }

            int errCode = response.getErrorCode();
            // errMsg is the text every failure branch shows.
            String errMsg = response.getErrorMsg();
            int appCode = response.getAppErrcode();
            String appErrmsg = response.getAppErrmsg();

            // The view tells success from failure only by whether the argument is null.
            if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                //success
                if (iView != null) {
                    iView.getGoodMessageListSuccess(response);
                }
            } else {
                // The three branches act alike: each hands the model's dialog handle, false and
                // errMsg to showNetDialog, then passes null to the view. A new code needs its own
                // case only if it should behave differently.
                switch (appCode) {
                    case JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE:
                        //接口问题
                        showNetDialog(usingProgressDialog, false, errMsg);
                        if (iView != null) {
                            iView.getGoodMessageListSuccess(null);
                        }
                        break;
                    case JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR:
                        //接口问题
                        showNetDialog(usingProgressDialog, false, errMsg);

                        if (iView != null) {
                            iView.getGoodMessageListSuccess(null);
                        }
                        break;
                    default:
                        showNetDialog(usingProgressDialog, false, errMsg);
                        if (iView != null) {
                            iView.getGoodMessageListSuccess(null);
                        }
                        break;
                }
            }
        });

    }
}
