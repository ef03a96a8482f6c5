/*
 * Sends a password reset or password change request to the SSO server and reports the result to
 * one listener. changePassword picks the endpoint from the request's dealType, URL-encodes each
 * value into the query string and starts the request with a ChangeSSOLoginPasswordCallback, which
 * opens the activity's progress dialog. That callback closes the dialog as soon as a reply
 * arrives, parses it, and hands success or error to the listener. A server error code is first
 * passed to ckeckResultCode, and if that returns true the listener is not called. Every error path
 * builds its response through onSetResponseError.
 */
package com.bravobex.truck.business.mine.model.login.changeSSOLoginPassWord;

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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改密码的Model层
* */
public class ChangeSSOLoginPasswordModel extends BaseModel {

    /**
     * Overwritten by each reply and shared by every pending callback of this model.
     */
    private ChangeSSOLoginPasswordResponse response;
    /**
     * Replaced on every changePassword call and read only when a reply arrives, so the latest
     * caller receives any result still pending.
     */
    private ChangeSSOLoginPasswordListener listener;


    public ChangeSSOLoginPasswordModel(Context context) {
        super(context);
    }

    /**
     * 修改密码请求
     * **/
    public void changePassword(ChangeSSOLoginPasswordRequest request,ChangeSSOLoginPasswordListener listener){
        this.listener = listener;
        //因为修改密码需要判断是忘记密码跟修改密码的
        String changeUrl = JsonBaseRequest.getHttpNetSSOAppUrl();
        // dealType 0 resets a forgotten password using phone and captcha; dealType 1 changes it
        // with only the new password. Any other value sends no request and the listener is never
        // called.
        if(request.getDealType()==0){
            changeUrl += "sso/password-find?"+HttpUrlConstans.getConstantUrl()
                    + "&newPassword="+encodeParam(request.getPwd())+"&phone="+encodeParam(request.getPhone())+"&captcha="+encodeParam(request.getCaptcha());
            // The one-argument constructor always asks for the progress dialog.
            RetrofitAPIManager.retrofitGet(changeUrl, new ChangeSSOLoginPasswordCallback(mContext));
        }
        if(request.getDealType()==1){
            changeUrl += "sso/password-change?"+HttpUrlConstans.getConstantUrl()+"&newPassword="+encodeParam(request.getPwd());
            RetrofitAPIManager.retrofitGet(changeUrl, new ChangeSSOLoginPasswordCallback(mContext));
        }
    }

    /**
     * String.valueOf turns any object into text, so null becomes the word null before encoding.
     * Example: "a b@c" encodes to "a+b%40c".
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 must be supported on every Java platform, so this path is not expected to run;
            // wrapping it keeps callers free of checked exceptions.
            throw new IllegalStateException(e);
        }
    }


    /**
     * Handles the Retrofit reply for one changePassword call, writing the parsed response into the
     * enclosing model.
     */
    private class ChangeSSOLoginPasswordCallback implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;


        public ChangeSSOLoginPasswordCallback(Context context) {
            this(context,true);
        }

        /**
         * Unlike GetDemoCallBack, isShow is not kept; the dialog is opened only when it is true
         * and the context is a BaseActivity.
         */
        public ChangeSSOLoginPasswordCallback(Context context,Boolean isShow) {
            this.context = context;
            if(isShow){
                if (context != null && context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.showNetProgressDialog();
                    this.progressDialog = baseActivity.getNetProgressDialog();
                }
            }

        }

        /**
         * Closes the activity's dialog whenever the context is a BaseActivity, without checking
         * whether this callback opened it.
         */
        public void hideDialog() {
            if (this.context != null && this.context instanceof BaseActivity) {
                ((BaseActivity) this.context).hideNetProgressDialog();
            }
        }

        public void hideDialog(long delayshut) {
            if (this.context != null && this.context instanceof BaseActivity) {
                ((BaseActivity) this.context).hideNetProgressDialog(delayshut);
            }
        }

        //请求处理
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            ChangeSSOLoginPasswordModel.this.response = new ChangeSSOLoginPasswordResponse();
            // The dialog is closed before parsing, so on every outcome the listener receives a
            // dialog that has already been asked to close.
            hideDialog();
                try {
                    if (response.body() != null) {
                        String json = response.body().string();
                        ChangeSSOLoginPasswordModel.this.response = JSONObject.parseObject(json,ChangeSSOLoginPasswordResponse.class);
                        // errCode falls back to 0 and errMsg to null on a null parse; the null
                        // checks below still route that case to the analyze error branch.
                        int errCode = ChangeSSOLoginPasswordModel.this.response != null ? ChangeSSOLoginPasswordModel.this.response.getErrcode() : 0;
                        String errMsg = ChangeSSOLoginPasswordModel.this.response != null ? ChangeSSOLoginPasswordModel.this.response.getErrmsg() : null;
                        if (ChangeSSOLoginPasswordModel.this.response != null && errCode == 0) {
                            if (ChangeSSOLoginPasswordModel.this.listener != null) {
                                ChangeSSOLoginPasswordModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);    //  0：表成功
                                ChangeSSOLoginPasswordModel.this.listener.onChangeSSOLoginPassword(ChangeSSOLoginPasswordModel.this.response, progressDialog);
                            }

                        } else if (ChangeSSOLoginPasswordModel.this.response != null) {

                            // When ckeckResultCode returns true the method returns early, so the
                            // listener gets no callback for that error.
                            if(ChangeSSOLoginPasswordModel.this.ckeckResultCode(errCode,errMsg,ChangeSSOLoginPasswordModel.this.mContext)){
                                return;
                            }

                            // Passing the server response keeps its errcode and errmsg; only
                            // appErrcode becomes CUSTOM_APP_NET_RESULT_ERROR.
                            ChangeSSOLoginPasswordModel.this.onSetResponseError(ChangeSSOLoginPasswordModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                        } else {
                            ChangeSSOLoginPasswordModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }

                    } else {
                        // No body at all is reported as CUSTOM_APP_NET_RESULT_NOHAVE with a
                        // freshly built response.
                        ChangeSSOLoginPasswordModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                    }

                } catch (IOException | JSONException e) {
                    // Read or parse failures are reported as an unknown error with the exception's
                    // message.
                    ChangeSSOLoginPasswordModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                    e.printStackTrace();
                }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures use NET_ERROR and the matching message from ResultConstant.
            ChangeSSOLoginPasswordModel.this.onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }

    }

    /**
     * With no response, builds one with errcode -1, the given app code and message; otherwise only
     * appErrcode changes. Nothing is delivered when no listener is set.
     */
    private void onSetResponseError(ChangeSSOLoginPasswordResponse response, int error, String errorMsg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new ChangeSSOLoginPasswordResponse();
            response.setErrcode(-1);
            response.setAppErrcode(error);
            response.setErrmsg(errorMsg);
        } else {
            response.setAppErrcode(error);
        }
        if (this.listener != null) {
            this.listener.onChangeSSOLoginPassword(response, progressDialog);
        }
    }

}
