/*
 * Connects IDemoView to DemoModel. getDemo checks connectivity and starts the fetch. It then maps
 * the model's appErrcode either to passing the response to the view or to showing an error dialog
 * and passing null. Each call creates its own DemoModel, so overlapping requests keep separate
 * listeners.
 */
package com.bravobex.truck.business.service.demo.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.service.demo.listener.IDemoView;
import com.bravobex.truck.business.service.demo.model.DemoModel.DemoModel;
import com.bravobex.truck.business.service.demo.model.DemoModel.DemoRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class DemoPresenter extends BasePresenter {
    private IDemoView iView;

    public DemoPresenter(IDemoView iView, Context mContext) {
        super(mContext);
        this.iView = iView;
    }



    /**
     * When offline, it shows a toast and reports null to the view; a null request returns with no
     * view callback at all.
     */
    public void getDemo(DemoRequest request, Boolean isShow) {
        if (!AppConfig.getInstance().isNetworkConnected())// 无网络时
        {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if (iView != null) {
                iView.getDemoSuccess(null);
            }
            return;
        }

        if (request == null) {
            return;
        }

        // The lambda receives progressDialog, which is null when isShow was false or the context
        // was not a BaseActivity.
        new DemoModel(mContext).getData(request, isShow, (demoResponse, progressDialog) -> {
            if (demoResponse == null) {
                if (iView != null) {
                    iView.getDemoSuccess(null);
                }
                return;
            }
            demoResponse.getErrorCode();
            String errorMsg = demoResponse.getErrorMsg();
            int appErrcode = demoResponse.getAppErrcode();
            demoResponse.getAppErrmsg();

            // Only success passes the response through; the three failure branches act alike, each
            // showing errorMsg through showNetDialog and giving the view null.
            if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                //请求正确时
                if (iView != null) {

                    iView.getDemoSuccess(demoResponse);
                }
            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                //返回数据为空时,服务端错误时候
                showNetDialog(progressDialog, false, errorMsg);
                if (iView != null) {
                    iView.getDemoSuccess(null);
                }
            } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                //返回服务错误时候
                showNetDialog(progressDialog, false, errorMsg);
                if (iView != null) {
                    iView.getDemoSuccess(null);
                }
            } else {
                // Covers analysis errors, body read failures, transport failures and any other
                // appErrcode.
                showNetDialog(progressDialog, false, errorMsg);
                if (iView != null) {
                    iView.getDemoSuccess(null);
                }
            }
        });
    }
}
