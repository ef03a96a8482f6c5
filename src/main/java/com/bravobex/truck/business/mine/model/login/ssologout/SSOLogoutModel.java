/*
 * Sends a GET to the SSO app-logout endpoint and turns each outcome into one SSOLogoutResponse for
 * the stored listener. ssologout records the listener and starts the call. On errcode 0 the inner
 * callback calls the listener itself, and every other outcome goes through onSetResponseError.
 * Both read the model's listener and response fields when the reply arrives. No dialog is shown
 * for this request, and a server error that ckeckResultCode reports as handled reaches no
 * listener.
 */
package com.bravobex.truck.business.mine.model.login.ssologout;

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
 * SSO退出登录
 */
public class SSOLogoutModel extends BaseModel {

    /**
     * Read when the reply arrives, not when the request starts, so calling ssologout again before
     * an earlier reply sends that reply to the newer listener.
     */
    private SSOLogoutListener listener;
    /**
     * Reset to an empty object as each reply arrives, then replaced by the parsed body; the
     * listener receives this same instance.
     */
    private SSOLogoutResponse response;

    public SSOLogoutModel(Context context) {
        super(context);
    }

    /**
     * SSO退出登录请求
     * @param request
     * @param listener
     */
    public void ssologout(SSOLogoutRequest request, SSOLogoutListener listener) {
        this.listener = listener;
        // Only the constant query from HttpUrlConstans is appended, and showDialog is false, so
        // progressDialog stays null on every path.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/app-logout?" + HttpUrlConstans.getConstantUrl(),
                new SSOLogoutCallback(mContext, false));
    }

    private class SSOLogoutCallback implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;

        public SSOLogoutCallback(Context context) {
            this(context, true);
        }

        public SSOLogoutCallback(Context context, Boolean showDialog) {
            this.context = context;
            if(showDialog&&context!=null&&context instanceof BaseActivity){
                ((BaseActivity)context).showNetProgressDialog();
                progressDialog = ((BaseActivity)context).getNetProgressDialog();
            }
        }

        /**
         * Hides the activity's dialog whenever the context is a BaseActivity, whether or not this
         * callback showed it.
         */
        public void hideDialog(){
            if(context!=null&&context instanceof BaseActivity){
                ((BaseActivity)context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            SSOLogoutModel.this.response = new SSOLogoutResponse();
            hideDialog();
            // A failed body read or malformed JSON jumps to the catch, which reports the exception
            // message with errcode -1.
            try {
                if (response.body() != null) {
                    // string() consumes the body, so it is read once and only this copy is parsed.
                    String resultStr = response.body().string();
                    SSOLogoutModel.this.response = JSONObject.parseObject(resultStr, SSOLogoutResponse.class);
                    // A null parse result maps to -1 with a null message and lands in the
                    // analyze-error branch below.
                    int errCode = SSOLogoutModel.this.response != null ? SSOLogoutModel.this.response.getErrcode() : -1;
                    String errMsg = SSOLogoutModel.this.response != null ? SSOLogoutModel.this.response.getErrmsg() : null;
                    // Success needs a parsed object and errcode 0; appErrcode is set only when a
                    // listener exists, otherwise the reply just stays in the field.
                    if (SSOLogoutModel.this.response != null && errCode == 0) {
                        //请求成功
                        if (listener != null) {
                            SSOLogoutModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onSSOLogoutListener(SSOLogoutModel.this.response);
                        }

                    } else {
                        //请求失败,状态码不为0
                        if (SSOLogoutModel.this.response != null) {
                            //数据不为空，直接给回调后自行处理
                            if(ckeckResultCode(errCode,errMsg,mContext)){
                                //错误已处理，这里不需要做任何事情
                                return;
                            }
                            // Reached only when ckeckResultCode returned false; on true the method
                            // returns early and the listener is never called.
                            onSetResponseError(SSOLogoutModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);

                        } else {
                            //返回response data为空
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);

                        }
                    }
                } else {
                    //返回body null
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                //读取返回数据异常
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Every transport failure reports ResultConstant.NET_ERROR with its fixed message; the
            // Throwable is not passed on.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * 处理错误的回调,只有服务器返回body为空或有错误时调用
     * @param response
     * @param errCode
     * @param errmsg
     * @param progressDialog
     */
    private void onSetResponseError(SSOLogoutResponse response,int errCode,String errmsg,NetProgressDialog progressDialog){
        // With no server object, a new one gets errcode -1 plus the given code and message; with
        // one, the server's errcode and errmsg are kept.
        if(response==null){
            response = new SSOLogoutResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errCode);
            response.setErrmsg(errmsg);
        }
        else{
            response.setAppErrcode(errCode);
        }
        if(listener!=null){
            listener.onSSOLogoutListener(response);
        }
    }


}
