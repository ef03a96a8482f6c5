/*
 * Requests news for a NewsView and reports the result through getNewsShowSuccess, passing the
 * response on success and null on failure. With no network it shows a toast and reports null at
 * once. With a network it creates a NewsShowModel per request and maps the app code that the model
 * set onto the view call.
 */
package com.bravobex.truck.business.find.news.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.find.news.model.NewsShowModel;
import com.bravobex.truck.business.find.news.model.NewsShowRequest;
import com.bravobex.truck.business.find.news.view.NewsView;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class NewsPresenter extends BasePresenter {

    private NewsView nView;

    public NewsPresenter(NewsView nView, Context mContext) {
        super(mContext);
        this.nView = nView;
    }

    public void getNews(NewsShowRequest request,Boolean dialog) {
        if(!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if(this.nView != null) {

                this.nView.getNewsShowSuccess(null);
            }
        }else {

            // A null request returns without notifying the view, unlike the offline case.
            if(request == null)
                return;
            // A new model per request gives each request its own listener and response fields.
            NewsShowModel model = new NewsShowModel(mContext);
            model.getData(request,dialog,(response,progressDialog) ->{
                // A null response is reported as a failure without showing a dialog.
                if(response == null){
                    if(this.nView != null)
                        this.nView.getNewsShowSuccess(null);
                    return;
                }
                response.getErrorCode();
                String errmsg = response.getErrorMsg();
                int appcode = response.getAppErrcode();
                response.getAppErrmsg();
                if(appcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                        if (this.nView != null)
                            this.nView.getNewsShowSuccess(response);
                }else {
                    // No-data, server-error and every other non-success code take the same path: a
                    // dialog with errmsg, then null to the view.
                    if(appcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE)
                    {
                        this.showNetDialog(progressDialog,false, errmsg);
                        if(this.nView != null)
                            this.nView.getNewsShowSuccess(null);
                    }
                    else if(appcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR)
                    {
                        this.showNetDialog(progressDialog,false,errmsg);
                        if(this.nView != null)
                            this.nView.getNewsShowSuccess(null);
                    }else {
                        this.showNetDialog(progressDialog,false,errmsg);
                        if(this.nView != null)
                            this.nView.getNewsShowSuccess(null);
                    }
                }
            });
        }
    }

}
