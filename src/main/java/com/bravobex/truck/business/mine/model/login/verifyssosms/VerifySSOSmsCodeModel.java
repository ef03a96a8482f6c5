/*
 * Checks a phone or email captcha against the SSO service with a GET whose query carries the
 * account, flag, type, app version, token id and captcha, and reports one VerifySSOSmsCodeResponse
 * to the listener. verifySmsCode stores the listener and starts the call with a progress dialog.
 * The inner callback hides that dialog and parses the body with fastjson. On errcode 0 it calls
 * the listener directly, and every failure goes through onSetResponseError. Both paths pass the
 * dialog captured when the request began, which is null unless the context was a BaseActivity.
 * Errors that ckeckResultCode reports as handled never reach the listener.
 */
package com.bravobex.truck.business.mine.model.login.verifyssosms;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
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
 * 接口名称：sso/captcha-validate
 * 接口说明：凭验证码token+验证码值两部分数据，校验手机或邮箱验证码
 * 请求方式：get
 */
public class VerifySSOSmsCodeModel extends BaseModel {
    /**
     * Shared with the callback: reset to an empty object on each reply, then replaced by the
     * parsed body; the listener receives this same instance.
     */
    private VerifySSOSmsCodeResponse response;
    /**
     * Read when a reply arrives, so a second verifySmsCode before the first reply sends both
     * results to the newer listener.
     */
    private VerifySSOSmsCodeListener listener;

    private int type;
    public VerifySSOSmsCodeModel(Context context) {
        super(context);
    }

    /**
     * @param request
     * @param listener
     */
    public void verifySmsCode(VerifySSOSmsCodeRequest request, VerifySSOSmsCodeListener listener) {
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(
                JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/captcha-validate?phoneOrEmail=" +
                        Uri.encode(request.getAccount()) + "&flag=" + request.getFlag() + "&type=" + request.getType()  + "&cVer="
                        + AppContext.versionName + "&tokenId="+AppConfig.getInstance().getTokenId()+"&captcha=" + request.getSmsCode(),
                new VerifySmsCodeCallback(mContext, true));
    }

    /**
     * Maps each outcome to appErrcode: 0 success, -1 body read or parse failed, -2 no body, -3 body parsed
     * to null, -4 server errcode not 0, 501 transport failure.
     */
    private class VerifySmsCodeCallback implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;

        public VerifySmsCodeCallback(Context context) {
            this(context, true);
        }

        /**
         * With showDialog true and a BaseActivity context, shows that activity's dialog and keeps
         * a reference to hand on to the listener.
         */
        public VerifySmsCodeCallback(Context context, Boolean showDialog) {
            this.context = context;
            if (showDialog && context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        /**
         * Hides the dialog whenever the context is a BaseActivity, whether or not this instance
         * showed it.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            VerifySSOSmsCodeModel.this.response = new VerifySSOSmsCodeResponse();
            // Runs before either listener call, so the dialog handed to the listener has already
            // been asked to hide.
            hideDialog();
            // A failed body read or malformed JSON falls to the catch, which reports errcode -1
            // with the exception message.
            try {
                if (response.body() != null) {
                    // string() consumes the body, so it is read once into resultStr.
                    String resultStr = response.body().string();
                    VerifySSOSmsCodeModel.this.response = JSONObject.parseObject(resultStr, VerifySSOSmsCodeResponse.class);
                    // A null parse result becomes errCode -1 with a null message, which sends it
                    // to the analyze-error branch below.
                    int errCode = VerifySSOSmsCodeModel.this.response != null ? VerifySSOSmsCodeModel.this.response.getErrcode() : -1;
                    String errMsg = VerifySSOSmsCodeModel.this.response != null ? VerifySSOSmsCodeModel.this.response.getErrmsg() : null;
                    if (VerifySSOSmsCodeModel.this.response != null && errCode == 0) {
                        //请求成功
                        if (listener != null) {
                            // appErrcode is set only when a listener exists; with none, the parsed
                            // response is stored but nobody is told.
                            VerifySSOSmsCodeModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onVerifySmsResponse(VerifySSOSmsCodeModel.this.response,progressDialog);
                        }

                    } else {
                        //请求失败,状态码不为0
                        if (VerifySSOSmsCodeModel.this.response != null) {
                            //数据不为空，直接给回调后自行处理
                            if (ckeckResultCode(errCode, errMsg, mContext)) {
                                //错误已处理，这里不需要做任何事情
                                return;
                            }
                            // Reached only when ckeckResultCode returned false, since a true
                            // result returns early without calling the listener.
                            onSetResponseError(VerifySSOSmsCodeModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg,progressDialog);

                        } else {
                            //返回response data为空
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！",progressDialog);

                        }
                    }
                } else {
                    //返回body null
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！",progressDialog);
                }
            } catch (IOException | JSONException e) {
                //读取返回数据异常
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(),progressDialog);
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Any transport failure is reported as ResultConstant.NET_ERROR with its fixed
            // message; the Throwable is not passed on.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR),progressDialog);
        }
    }

    /**
     * 处理错误的回调,只有服务器返回body为空或有错误时调用
     * @param response
     * @param errCode
     * @param errmsg
     * @param progressDialog
     */
    private void onSetResponseError(VerifySSOSmsCodeResponse response,int errCode, String errmsg,NetProgressDialog progressDialog){
        // Without a server object, a fresh one gets errcode -1 plus the given code and message;
        // with one, only appErrcode is replaced and the server's errcode and errmsg are kept.
        if(response==null){
            response = new VerifySSOSmsCodeResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errCode);
            response.setErrmsg(errmsg);
        }
        else{
            response.setAppErrcode(errCode);
        }
        if(listener!=null){
            listener.onVerifySmsResponse(response,progressDialog);
        }
    }

}
