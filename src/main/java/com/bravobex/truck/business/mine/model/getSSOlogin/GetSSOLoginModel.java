/*
 * Fetches SSO login information for the account cached in AppCache with a GET to the SSO
 * user-login endpoint, and reports the result to a GetSSOLoginListener. The two getSSOLoginInfo
 * overloads build the same URL and differ only in whether the progress dialog is shown. The inner
 * callback hides the dialog on any reply, parses the body with fastjson and passes failures to
 * onSetResponseError, which builds a response when none was parsed. The listener is a field, so
 * the latest call's listener receives every result still outstanding.
 */
package com.bravobex.truck.business.mine.model.getSSOlogin;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppCache;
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

public class GetSSOLoginModel extends BaseModel {

    /**
     * Reset at the start of every onResponse and replaced by the parse result, so it holds only
     * the latest reply.
     */
    private GetSSOLoginResponse response;
    /**
     * Read when a callback completes, so it always refers to the listener from the most recent
     * getSSOLoginInfo call.
     */
    private GetSSOLoginListener listener;

    public GetSSOLoginModel(Context context) {
        super(context);

    }

    /**
     * The phone is taken from AppCache's current account at call time. For account A the URL ends
     * in sso/user-login?<constant params>&phone=A.
     */
    public void getSSOLoginInfo(GetSSOLoginRequest request, GetSSOLoginListener listener) {
        this.listener = listener;

        StringBuffer sb = new StringBuffer();
        sb.append(JsonBaseRequest.getHttpNetSSOAppUrl())
                .append("sso/user-login?")
                .append(HttpUrlConstans.getConstantUrl())
                .append("&phone=").append(AppCache.getInstance().getCurAccount());

        // Passing false keeps this lookup silent: no dialog appears and the listener receives a
        // null progressDialog.
        Callback<ResponseBody> callback = new GetSSOLoginCallback(mContext, false);
        RetrofitAPIManager.retrofitGet(sb.toString(), callback);
    }

    /**
     * Builds the same URL as the two-argument form. Here isShowDialog decides whether the
     * activity's progress dialog covers the call.
     */
    public void getSSOLoginInfo(GetSSOLoginRequest request, GetSSOLoginListener listener, boolean isShowDialog) {
        this.listener = listener;

        StringBuffer sb = new StringBuffer();
        sb.append(JsonBaseRequest.getHttpNetSSOAppUrl())
                .append("sso/user-login?")
                .append(HttpUrlConstans.getConstantUrl())
                .append("&phone=").append(AppCache.getInstance().getCurAccount());

        Callback<ResponseBody> callback = new GetSSOLoginCallback(mContext, isShowDialog);
        RetrofitAPIManager.retrofitGet(sb.toString(), callback);
    }

    private class GetSSOLoginCallback implements Callback<ResponseBody> {

        private Context context;
        /**
         * Stays null unless the constructor showed the dialog.
         */
        protected NetProgressDialog progressDialog;

        public GetSSOLoginCallback(Context context) {
            this(context, true);
        }

        public GetSSOLoginCallback(Context context, Boolean isShowDialog) {
            this.context = context;
            // Only a BaseActivity context has a progress dialog. Other contexts skip it, as does
            // isShowDialog false, and a null isShowDialog throws on unboxing.
            if (isShowDialog && null != context && (context instanceof BaseActivity)) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        /**
         * Hides the activity's dialog even when this callback did not show it, so a silent lookup
         * can still dismiss a dialog opened by another request.
         */
        public void hideDialog() {
            if (null != context && (context instanceof BaseActivity)) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }
        /**
         * Passes delayedMillis on to BaseActivity's delayed hide. The timing is decided there.
         */
        public void hideDialog(long delayedMillis) {
            if (null != context && (context instanceof BaseActivity)) {
                ((BaseActivity) context).hideNetProgressDialog(delayedMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> body) {
            // appErrcode seen by the listener: 0 success, -4 non-zero server errcode, -3 body
            // parsed to null, -2 no body, -1 read or parse failure, 501 call failure.
            response = new GetSSOLoginResponse();
            // The dialog is dismissed before parsing, so listeners run with it already hidden.
            hideDialog();
            try {
                // Retrofit leaves body() null for non-2xx replies, which then take the NOHAVE
                // branch.
                if (null != body.body()) {
                    String result = body.body().string();
                    response = JSONObject.parseObject(result, GetSSOLoginResponse.class);
                    int code = response != null ? response.getErrcode() : -1;
                    String msg = response != null ? response.getErrmsg() : null;

                    // With no listener, a success is silent and appErrcode stays unset.
                    if (response != null && code == 0) {
                        if (null != listener) {
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetSSOLoginListener(response, progressDialog);
                        }
                        // On success the dialog is hidden a second time with a zero delay after
                        // the listener has run, even when no listener is set. The error branches
                        // do not make this extra call.
                        hideDialog(0);
                    } else if (response != null) {
                        // If the shared result-code check returns true, the method returns without
                        // notifying the listener.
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
                // Catches body-read and malformed-JSON failures only. Other runtime exceptions
                // propagate.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Every transport failure maps to one code and its standard message. The Throwable is
            // not forwarded.
            int errcode = ResultConstant.NET_ERROR;
            onSetResponseError(null, errcode,
                    ResultConstant.getErrMsg(errcode), progressDialog);
        }
    }

    /**
     * A parsed server response keeps its errcode and errmsg and only gains appErrcode. Otherwise a
     * new response gets errcode -1, the given appErrcode and errorMsg. For example, a body that
     * parses to null gives errcode -1, appErrcode ANALYZE_ERROR and the empty-data message.
     */
    private void onSetResponseError(GetSSOLoginResponse response, int appErrcode, String errorMsg,
                                    NetProgressDialog progressDialog) {
        if (response == null) {
            response = new GetSSOLoginResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrcode);
            response.setErrmsg(errorMsg);
        } else {
            response.setAppErrcode(appErrcode);
        }
        if (null != listener) {
            listener.onGetSSOLoginListener(response, progressDialog);
        }
    }
}
