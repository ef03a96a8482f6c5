/*
 * Binds a third-party login to the current SSO account by POSTing a JSON body to sso/bind-open.
 * There is a normal and a forced form, which differ only in isForce 0 or 1. Both entry points
 * store the listener, build the same URL and body, and start the call with a progress dialog. The
 * inner callback hides the dialog, parses the reply with fastjson and passes the dialog and one
 * BindOtherAccountResponse to the listener. It does so directly on errcode 0 and through
 * onSetResponseError otherwise. Replies that ckeckResultCode reports as handled are not passed on.
 */
package com.bravobex.truck.business.mine.model.otherlogin.bindotheraccount;

import android.content.Context;

import com.alibaba.fastjson.JSON;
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

public class BindOtherAccountModel extends BaseModel {

    /**
     * Read at reply time, so a bind started before an earlier reply arrives redirects that earlier
     * reply to the newer listener.
     */
    private BindOtherAccountListener listener;
    /**
     * Reset to an empty object on each reply and then replaced by the parsed body; the listener
     * gets this same instance.
     */
    private BindOtherAccountResponse response;

    public BindOtherAccountModel(Context context) {
        super(context);
    }

    /**
     * 绑定第三方账号
     *
     * @param request
     * @param listener
     */
    public void bindOtherAccount(BindOtherAccountRequest request, BindOtherAccountListener listener) {

        this.listener = listener;
        // The SSO token appears both here as the ptToken query value and again in the body; cVer
        // and tokenId come from the running app.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/bind-open?ptToken=" + AppConfig.getInstance().getSSOtokenId() + "&cVer="
                + AppContext.versionName + "&tokenId="+AppConfig.getInstance().getTokenId();
        // Serializing the request and parsing it back turns the bean into a JSONObject, so it
        // nests under openLogin as an object rather than as a quoted string.
        JSONObject jsonObjectResult = JSONObject.parseObject(JSON.toJSONString(request));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openLogin", jsonObjectResult);
        jsonObject.put("ptToken", AppConfig.getInstance().getSSOtokenId());
        // This value is the only difference from forceBindOtherAccount, which sends 1.
        jsonObject.put("isForce", 0);
        // The single-argument callback constructor passes showDialog true, so the dialog appears
        // when the context is a BaseActivity.
        RetrofitAPIManager.retrofitPost(url,jsonObject.toString(),
                new BindOtherAccountCallback(mContext));
    }

    /**
     * 强制绑定第三方账号
     *
     * @param request
     * @param listener
     */
    public void forceBindOtherAccount(BindOtherAccountRequest request, BindOtherAccountListener listener) {

        this.listener = listener;
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/bind-open?ptToken=" + AppConfig.getInstance().getSSOtokenId() + "&cVer="
                + AppContext.versionName + "&tokenId="+AppConfig.getInstance().getTokenId();
        JSONObject jsonObjectResult = JSONObject.parseObject(JSON.toJSONString(request));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openLogin", jsonObjectResult);
        jsonObject.put("ptToken", AppConfig.getInstance().getSSOtokenId());
        // Forced form: identical URL and body to bindOtherAccount except that isForce is 1.
        jsonObject.put("isForce", 1);
        RetrofitAPIManager.retrofitPost(url,jsonObject.toString(),
                new BindOtherAccountCallback(mContext));
    }

    /**
     * Maps each outcome to appErrcode: 0 success, -1 body read or parse failed, -2 no body, -3 body parsed
     * to null, -4 server errcode not 0, 501 transport failure.
     */
    private class BindOtherAccountCallback implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;

        public BindOtherAccountCallback(Context context) {
            this(context, true);
        }

        /**
         * Shows the activity's dialog only for a BaseActivity context with showDialog true, and
         * keeps it so it can be handed to the listener; otherwise progressDialog stays null.
         */
        public BindOtherAccountCallback(Context context, Boolean showDialog) {
            this.context = context;
            if (showDialog && context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        /**
         * Hides the dialog whenever the context is a BaseActivity, regardless of whether this
         * callback showed it.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            BindOtherAccountModel.this.response = new BindOtherAccountResponse();
            // Hiding happens before any listener call, so the dialog the listener receives has
            // already been asked to close.
            hideDialog();
            // Read or JSON failures go to the catch, which reports errcode -1 with the exception
            // message.
            try {
                if (response.body() != null) {
                    // string() consumes the body, so it is read once and only this copy is parsed.
                    String resultStr = response.body().string();
                    BindOtherAccountModel.this.response = JSONObject.parseObject(resultStr, BindOtherAccountResponse.class);
                    // A null parse result maps to errCode -1 with a null message and falls into
                    // the analyze-error branch below.
                    int errCode = BindOtherAccountModel.this.response != null ? BindOtherAccountModel.this.response.getErrcode() : -1;
                    String errMsg = BindOtherAccountModel.this.response != null ? BindOtherAccountModel.this.response.getErrmsg() : null;
                    if (BindOtherAccountModel.this.response != null && errCode == 0) {
                        //请求成功
                        if (listener != null) {
                            // appErrcode is set only when a listener exists; with none, the parsed
                            // reply is kept in the field and no one is notified.
                            BindOtherAccountModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onBindOtherAccountListener(progressDialog,BindOtherAccountModel.this.response);
                        }

                    } else {
                        //请求失败,状态码不为0
                        if (BindOtherAccountModel.this.response != null) {
                            //数据不为空，直接给回调后自行处理
                            if(ckeckResultCode(errCode,errMsg,mContext)){
                                //错误已处理，这里不需要做任何事情
                                return;
                            }
                            // Reached only when ckeckResultCode returned false; a true result
                            // returns early and the listener hears nothing.
                            onSetResponseError(BindOtherAccountModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg,progressDialog);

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
            // Transport failures all report ResultConstant.NET_ERROR with its fixed message; the
            // Throwable is not passed on.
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
    private void onSetResponseError(BindOtherAccountResponse response,int errCode,String errmsg,NetProgressDialog progressDialog){
        // A missing server object is replaced by a new one with errcode -1 and the given code and
        // message; an existing one keeps its server errcode and errmsg and only gets appErrcode.
        if(response==null){
            response = new BindOtherAccountResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errCode);
            response.setErrmsg(errmsg);
        }
        else{
            response.setAppErrcode(errCode);
        }
        if(listener!=null){
            // The dialog goes first and the response second, matching BindOtherAccountListener.
            listener.onBindOtherAccountListener(progressDialog,response);
        }
    }
}
