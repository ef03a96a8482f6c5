/*
 * Loads one page of news from the server and turns the outcome into a NewsShowResponse for a
 * NewsShowListener. getData stores the listener, builds a GET URL and hands a GetDataCallBack to
 * RetrofitAPIManager. The callback parses the body with fastjson and sets an app-level code for
 * success, server error, empty or unparsable data, read failure or network failure. The listener
 * and the last response are fields shared with the inner callback, so a second getData on the same
 * model replaces the listener that the first request reports to.
 */
package com.bravobex.truck.business.find.news.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.find.news.presenter.NewsShowListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsShowModel extends BaseModel {
    private NewsShowListener listener;
    private NewsShowResponse response;

    public NewsShowModel(Context mContext) {
        super(mContext);
    }

    /**
     * showDialog must not be null, because the callback constructor unboxes it. With page 2 and
     * count 20 the URL ends in &page=2&count=20.
     */
    public void getData(NewsShowRequest request, Boolean showDialog,NewsShowListener listener) {
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.Get_Information_List + HttpUrlConstans.getConstantUrl()+"&page="+request.getPage()+"&count="+request.getCount(),
                new GetDataCallBack(mContext,showDialog));

    }
    /**
     * A null response is replaced by a new one with errcode -1 and the given code and message. A
     * parsed response keeps the server's errcode and errmsg and only gains the app code.
     */
    private void onSetResponseError(NewsShowResponse response, int errcode, String mssage,
                                    NetProgressDialog progressDialog) {
        if(response == null) {
            response = new NewsShowResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errcode);
            response.setErrmsg(mssage);
        }else {
            response.setAppErrcode(errcode);
        }

        if(this.listener != null)
            this.listener.onDemoResponse(response,progressDialog);
    }
    /**
     * Per-request callback that owns the progress dialog. It is built as an argument inside
     * getData, so the dialog opens before the request is sent.
     */
    private class GetDataCallBack implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;
        public GetDataCallBack(Context context) {
            this(context,true);
        }
        public GetDataCallBack(Context context,Boolean showDialog) {
            this.context = context;
            // The dialog is shown only when showDialog is true and the context is a BaseActivity.
            // Otherwise progressDialog stays null and the listener receives null.
            if(showDialog && this.context != null && this.context instanceof BaseActivity) {
                ((BaseActivity)this.context).showNetProgressDialog();
                this.progressDialog = ((BaseActivity)this.context).getNetProgressDialog();
            }
        }
        public void hideDialog() {
            if(this.context != null && this.context instanceof BaseActivity) {
                ((BaseActivity)this.context).hideNetProgressDialog();
            }
        }
        public void hideDialog(long milli) {
            if(this.context != null && this.context instanceof BaseActivity)
                ((BaseActivity)this.context).hideNetProgressDialog(milli);
        }
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            NewsShowModel.this.response = new NewsShowResponse();
            this.hideDialog();

            try {
                if(response.body() != null) {
                    // Reading the body can throw IOException, which the catch below turns into an
                    // unknown-error response.
                    String rtStr = response.body().string();

                    NewsShowModel.this.response = JSONObject.parseObject(rtStr,NewsShowResponse.class);
                    int errcode = NewsShowModel.this.response != null ? NewsShowModel.this.response.getErrcode() : 0;
                    String errmsg = NewsShowModel.this.response != null ? NewsShowModel.this.response.getErrmsg() : null;
                    // Success needs a parsed object and errcode 0. Only then is the app code set
                    // to success.
                    if(NewsShowModel.this.response != null && errcode == 0) {
                        if(NewsShowModel.this.listener != null) {
                            NewsShowModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            NewsShowModel.this.listener.onDemoResponse(NewsShowModel.this.response,this.progressDialog);
                        }
                        this.hideDialog(0);
                    }else {
                        if(NewsShowModel.this.response != null) {
                            // When the base check returns true, the listener is not called for
                            // this response.
                            if(NewsShowModel.this.ckeckResultCode(errcode, errmsg, mContext)) {
                                return;
                            }
                            NewsShowModel.this.onSetResponseError(NewsShowModel.this.response,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR,errmsg,this.progressDialog);
                        }else {

                            // A body that parses to null is reported as an analyze error with a
                            // fixed message.
                            NewsShowModel.this.onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR,"返回数据为空！",this.progressDialog);
                        }
                    }
                }else {
                    // Retrofit leaves body() null for a non-2xx status, so HTTP errors arrive here
                    // with the no-data code.
                    NewsShowModel.this.onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE,"返回数据为空！",this.progressDialog);
                }
            } catch (IOException | JSONException e) {
                NewsShowModel.this.onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR,e.getMessage(),this.progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Transport failures, such as no connection or a timeout, reach onFailure and become a
            // NET_ERROR response.
            this.hideDialog();
            NewsShowModel.this.onSetResponseError(null,ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR),this.progressDialog);
        }
    }
}
