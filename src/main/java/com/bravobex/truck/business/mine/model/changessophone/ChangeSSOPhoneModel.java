/*
 * Sends a phone number and captcha code as query parameters in a GET to the SSO change-phone
 * endpoint, then reports the outcome to a ChangeSSOPhoneListener. changePhone stores the listener
 * in a field and builds the URL. The inner callback shows the activity's progress dialog when it
 * is created and hides it on any reply. It then parses the body with fastjson and sends failures
 * through onSetResponseError, which builds a response when none was parsed. The listener is a
 * single field, so a second changePhone call made before the first returns sends the first call's
 * result to the newer listener.
 */
package com.bravobex.truck.business.mine.model.changessophone;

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

public class ChangeSSOPhoneModel extends BaseModel {

    /**
     * Reset at the start of every onResponse and then replaced by the parse result, so it holds
     * only the most recent reply of any callback of this model.
     */
    private ChangeSSOPhoneResponse response;
    /**
     * Read when a callback completes, not when it was created, so it always refers to the listener
     * from the latest changePhone call.
     */
    private ChangeSSOPhoneListener listener;

    public ChangeSSOPhoneModel(Context context) {
        super(context);

    }

    /**
     * The request's phone and code are appended as they are. For phone P and code C the URL ends
     * in sso/change-phone?<constant params>&phone=P&captcha=C.
     */
    public void changePhone(ChangeSSOPhoneRequest request, ChangeSSOPhoneListener listener) {
        this.listener = listener;
        StringBuffer sb = new StringBuffer();
        sb.append(JsonBaseRequest.getHttpNetSSOAppUrl())
                .append("sso/change-phone?")
                .append(HttpUrlConstans.getConstantUrl())
                .append("&phone=").append(request.getPhone())
                .append("&captcha=").append(request.getCode());
        // Creating the callback shows the dialog at once, so it must come before the request is
        // sent for the dialog to cover the whole call.
        Callback<ResponseBody> callback = new ChangePhoneCallback(mContext, true);
        RetrofitAPIManager.retrofitGet(sb.toString(), callback);
    }

    private class ChangePhoneCallback implements Callback<ResponseBody> {

        private Context context;
        /**
         * Stays null unless the constructor showed the dialog, so listeners must accept a null
         * dialog.
         */
        protected NetProgressDialog progressDialog;

        public ChangePhoneCallback(Context context) {
            this(context, true);
        }

        public ChangePhoneCallback(Context context, Boolean isShowDialog) {
            this.context = context;
            // Only a BaseActivity context owns a progress dialog, so other contexts skip it, as
            // does isShowDialog false. Passing a null isShowDialog throws because the Boolean is
            // unboxed.
            if (isShowDialog && null != context && (context instanceof BaseActivity)) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        /**
         * Hides the activity's dialog whether or not this callback showed it.
         */
        public void hideDialog() {
            if (null != context && (context instanceof BaseActivity)) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> body) {
            // appErrcode seen by the listener: 0 success, -4 non-zero server errcode, -3 body
            // parsed to null, -2 no body, -1 read or parse failure, 501 call failure.
            response = new ChangeSSOPhoneResponse();
            // The dialog is dismissed before parsing, so every listener call below runs with the
            // dialog already hidden.
            hideDialog();
            try {
                // Retrofit leaves body() null for non-2xx replies, so HTTP error statuses land in
                // the NOHAVE branch.
                if (null != body.body()) {
                    String result = body.body().string();
                    response = JSONObject.parseObject(result, ChangeSSOPhoneResponse.class);
                    int code = response != null ? response.getErrcode() : -1;
                    String msg = response != null ? response.getErrmsg() : null;

                    // With no listener, a success is silent and appErrcode is never set.
                    if (response != null && code == 0) {
                        if (null != listener) {
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onChangePhone(response, progressDialog);
                        }
                    } else if (response != null) {
                        // When the shared result-code check returns true, the method returns
                        // without notifying the listener.
                        if (ckeckResultCode(code, msg, mContext)) return;
                        onSetResponseError(response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, msg, progressDialog);
                    } else {
                        msg = "返回数据为空！";
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, msg, progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Catches failures both while reading the body and on malformed JSON. Other
                // runtime exceptions are not caught here.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Every transport failure reports the same code and its standard message. The
            // Throwable itself is not passed to the listener.
            int errcode = ResultConstant.NET_ERROR;
            onSetResponseError(null, errcode,
                    ResultConstant.getErrMsg(errcode), progressDialog);
        }
    }

    /**
     * A parsed server response keeps its own errcode and errmsg and only gains appErrcode. Without
     * one, a new response gets errcode -1, the given appErrcode and errorMsg. For example, a
     * missing body yields errcode -1, appErrcode NOHAVE and the empty-data message.
     */
    private void onSetResponseError(ChangeSSOPhoneResponse response, int appErrcode, String errorMsg,
                                    NetProgressDialog progressDialog) {
        if (response == null) {
            response = new ChangeSSOPhoneResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrcode);
            response.setErrmsg(errorMsg);
        } else {
            response.setAppErrcode(appErrcode);
        }
        if (null != listener) {
            listener.onChangePhone(response, progressDialog);
        }
    }
}
