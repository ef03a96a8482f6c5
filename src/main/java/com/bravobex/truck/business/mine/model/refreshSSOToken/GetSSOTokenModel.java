/*
 * Requests a fresh SSO token and delivers the parsed GetSSOTokenResponse to a GetSSOTokenListener.
 * getSSOToken records the listener and issues a GET whose query comes from shared constants, with
 * an inner Retrofit callback handling the answer. The callback reads and parses the body, treats
 * errcode 0 as success, and sends other outcomes through onSetResponseError, unless
 * ckeckResultCode claims the error code first. The model's response and listener fields are shared
 * by every request it starts.
 */
package com.bravobex.truck.business.mine.model.refreshSSOToken;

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

/**
 * describe: 刷新SSO token请求数据
 */
public class GetSSOTokenModel extends BaseModel {
    /**
     * Overwritten by each onResponse, so it only holds the latest reply.
     */
    private GetSSOTokenResponse response;
    /**
     * Replaced on each getSSOToken call and read when the callback fires, so overlapping calls all
     * report to the most recent listener.
     */
    private GetSSOTokenListener listener;

    public GetSSOTokenModel(Context context) {
        super(context);
    }

    /**
     * 刷新SSO token
     */
    public void getSSOToken(GetSSOTokenRequest request, GetSSOTokenListener listener) {
        this.listener = listener;
        // The query string comes entirely from HttpUrlConstans.getConstantUrl(); nothing from the
        // request object is appended.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl()+"sso/refresh-token?"+ HttpUrlConstans.getConstantUrl();
        // With FALSE no dialog is shown, so progressDialog stays null in every listener call.
        RetrofitAPIManager.retrofitGet(url, new GetSSOTokenCallback(mContext, Boolean.FALSE));
    }

    /**
     * describe：刷新SSO token回调
     */
    private class GetSSOTokenCallback implements Callback<ResponseBody> {

        /**
         * Non-null only when the constructor displayed a BaseActivity's dialog.
         */
        protected NetProgressDialog progressDialog;
        private Context context;

        public GetSSOTokenCallback(Context context) {
            this(context, Boolean.TRUE);
        }

        /**
         * Only a true flag together with a BaseActivity context shows and keeps the dialog;
         * otherwise nothing is displayed.
         */
        public GetSSOTokenCallback(Context context, Boolean showProgress) {
            this.context = context;
            if (showProgress) {
                if (context != null && context instanceof BaseActivity) {
                    ((BaseActivity) context).showNetProgressDialog();
                    progressDialog = ((BaseActivity) context).getNetProgressDialog();
                }
            }
        }

        /**
         * Asks the activity to hide its dialog regardless of whether this callback opened it.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        /**
         * Forwards a time value to the activity's hide call; used here only with 0L after a
         * successful reply.
         */
        public void hideDialog(long time) {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog(time);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Cleared first so a failed body read leaves an empty reply instead of the previous
            // one.
            GetSSOTokenModel.this.response = new GetSSOTokenResponse();
            hideDialog();
            try {
                if (response.body() != null) {
                    String value = response.body().string();
                    // Parsing can produce null, which falls through to the analyze-error branch.
                    GetSSOTokenModel.this.response = JSONObject.parseObject(value, GetSSOTokenResponse.class);
                    // A null reply is treated as code -1 so it cannot pass the errcode 0 test.
                    int resultCode = GetSSOTokenModel.this.response != null ? GetSSOTokenModel.this.response.getErrcode() : -1;
                    String errorMsg = GetSSOTokenModel.this.response != null ? GetSSOTokenModel.this.response.getErrmsg() : null;
                    // Success is errcode 0: appErrcode is set to CUSTOM_APP_NET_RESULT_SUCCESS and
                    // the listener is notified if present.
                    if (GetSSOTokenModel.this.response != null && resultCode == 0) {
                        if (listener != null) {
                            GetSSOTokenModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetSSOTokenListener(GetSSOTokenModel.this.response,progressDialog);
                        }
                        // Runs after the listener and even when none is set, so the activity's
                        // hide is requested a second time.
                        hideDialog(0L);
                    } else if (GetSSOTokenModel.this.response != null) {
                        // A true result from ckeckResultCode ends handling without notifying the
                        // listener.
                        if (GetSSOTokenModel.this.ckeckResultCode(resultCode, errorMsg, mContext)) {
                            return;
                        }
                        // The server's own errcode and errmsg are kept; only appErrcode is added.
                        onSetResponseError(GetSSOTokenModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errorMsg,progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！",progressDialog);
                    }
                } else {
                    // An absent body is reported as NOHAVE rather than as a parse problem.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！",progressDialog);
                }
            } catch (IOException e) {
                // The IOException message becomes errmsg for a failed body read.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(),progressDialog);
                e.printStackTrace();
            } catch (JSONException e) {
                // Unparsable JSON gets the same code and message as a null parse.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！",progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failure: NET_ERROR with the message ResultConstant gives for it.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR),progressDialog);
        }
    }

    /**
     * 设置返回错误
     *
     * @param response 响应类
     * @param state    错误类型
     * @param msg      错误内容
     */
    private void onSetResponseError(GetSSOTokenResponse response, int state, String msg, NetProgressDialog progressDialog) {
        // A synthesized reply gets errcode -1, e.g. a JSONException yields errcode -1 with
        // appErrcode CUSTOM_APP_NET_RESULT_ANALYZE_ERROR; a server reply only has appErrcode
        // overwritten.
        if (response == null) {
            response = new GetSSOTokenResponse();
            response.setErrcode(-1);
            response.setAppErrcode(state);
            response.setErrmsg(msg);
        } else {
            response.setAppErrcode(state);
        }
        if (listener != null) {
            listener.onGetSSOTokenListener(response,progressDialog);
        }
    }
}
