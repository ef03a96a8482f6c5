/*
 * Fetches the complaint list with a GET request and turns the raw reply into a
 * SquareInformResponse for one listener. getData stores the listener, builds the URL and hands an
 * inner callback to the Retrofit helper. That callback shows the progress dialog on creation,
 * parses the body with fastjson, sets an app-level result code and reports through the listener.
 * Error paths go through onSetResponseError, so whenever the listener is notified it gets a
 * non-null response.
 */
package com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformModel;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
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

public class SquareInformModel extends BaseModel {

    private SquareInformResponse response;
    /**
     * Set by getData and read when the reply arrives, so a second getData call before then sends
     * the earlier reply to the new listener.
     */
    private SquareInformListener listener;

    public SquareInformModel(Context context) {
        super(context);
    }

    public void getData(SquareInformRequest request, Boolean showProgress, SquareInformListener listener) {
        this.listener = listener;
        // The URL is the base SSO address, then the endpoint path, then '?', then the shared
        // constant query string.
        StringBuilder sb = new StringBuilder();
        sb.append(JsonBaseRequest.getHttpNetSSOAppUrl());
        sb.append("moment/complaint-list");
        sb.append("?");
        sb.append(HttpUrlConstans.getConstantUrl());
        RetrofitAPIManager.retrofitGet(sb.toString(), new GetDataCallBack(mContext, showProgress));
    }

    private class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;
        public GetDataCallBack(Context context) {
            this(context, true);
        }

        public GetDataCallBack(Context context, Boolean showProgress) {
            this.context = context;
            // The dialog is shown only when showProgress is true and the context is a
            // BaseActivity. Otherwise progressDialog stays null and is passed on as null.
            if (showProgress && context != null && context instanceof BaseActivity) {
                BaseActivity act = ((BaseActivity) context);
                act.showNetProgressDialog();
                progressDialog = act.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity act = ((BaseActivity) context);
                act.hideNetProgressDialog();
            }
        }

        public void hideDialog(long delayMillis) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity act = ((BaseActivity) context);
                act.hideNetProgressDialog(delayMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response1) {
            response = new SquareInformResponse();
            // The dialog is hidden before the body is read, whatever the outcome.
            hideDialog();
            try {
                if (response1.body() != null) {
                    String receivedData = response1.body().string();
                    response = JSONObject.parseObject(receivedData, SquareInformResponse.class);
                    // errCode defaults to 0 only for a null parse result, which the branches below
                    // send to the analyze-error path, not to success.
                    int errCode = response != null ? response.getErrcode() : 0;
                    String errMsg = response != null ? response.getErrmsg() : null;
                    if (response != null && errCode == 0) {
                        if (listener != null) {
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onDemoResponse(response, progressDialog);
                        }
                        hideDialog(0);
                    } else if (response != null) {
                        // If the base check returns true, the method returns and the listener is
                        // never notified of this reply.
                        if (ckeckResultCode(errCode, errMsg, mContext)) {
                            return;
                        }
                        onSetResponseError(response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // A failure to read the body or parse the JSON becomes UNKNOWN_ERROR, carrying the
                // exception message.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures use the network error code and its stock message; the Throwable's
            // details are not passed on.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * A null response is replaced by a new one with errcode -1 and the given message. An existing
     * server response keeps its own errcode and errmsg and only gets the app code, so errmsg is
     * not used in that case.
     */
    private void onSetResponseError(SquareInformResponse tresponse, int errCode, String errmsg, NetProgressDialog progressDialog) {
        if (tresponse == null) {
            tresponse = new SquareInformResponse();
            tresponse.setErrcode(-1);
            tresponse.setAppErrcode(errCode);
            tresponse.setErrmsg(errmsg);
        } else {
            tresponse.setAppErrcode(errCode);
        }
        if (listener != null) {
            listener.onDemoResponse(tresponse, progressDialog);
        }
    }

}
