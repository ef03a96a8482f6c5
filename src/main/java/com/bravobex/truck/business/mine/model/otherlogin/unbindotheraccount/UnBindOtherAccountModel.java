/*
 * Sends the request that unbinds a third-party account and turns the reply into an
 * UnBindOtherAccountResponse for an UnBindOtherAccountListener. unBindOtherAccount stores the
 * listener, builds a GET URL from app settings and the request's appId, and hands an inner
 * Retrofit callback to RetrofitAPIManager. The callback parses the body and separates success from
 * each kind of failure. It reports success directly and most failures through onSetResponseError,
 * which fills in the app-side error code before notifying the same listener.
 */
package com.bravobex.truck.business.mine.model.otherlogin.unbindotheraccount;

import android.content.Context;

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
 * describe: 解绑第三方账号请求数据
 */
public class UnBindOtherAccountModel extends BaseModel {
    /**
     * Last parsed reply; each onResponse replaces it, so it only reflects the most recent answer.
     */
    private UnBindOtherAccountResponse response;
    /**
     * Set by every unBindOtherAccount call and read only when a callback fires, so with two calls
     * in flight both replies go to the newer listener.
     */
    private UnBindOtherAccountListener listener;

    public UnBindOtherAccountModel(Context context) {
        super(context);
    }

    /**
     * 解绑第三方账号
     */
    public void unBindOtherAccount(UnBindOtherAccountRequest request,UnBindOtherAccountListener listener) {
        this.listener=listener;
        // The query carries the SSO token, the app version, the appId to unbind and the session
        // token id, concatenated as they are without URL encoding.
        String url=JsonBaseRequest.getHttpNetSSOAppUrl()+"sso/open-unbind?ptToken="+AppConfig.getInstance().getSSOtokenId()+"&cVer="+ AppContext.versionName+"&appId="+request.getAppId()+"&tokenId="+AppConfig.getInstance().getTokenId();
        // Passing FALSE means no progress dialog is shown and progressDialog stays null, so
        // listeners receive a null dialog.
        RetrofitAPIManager.retrofitGet(url,new UnBindOtherAccountCallback(mContext,Boolean.FALSE));
    }

    /**
     * describe：解绑回调
     */
    private class UnBindOtherAccountCallback implements Callback<ResponseBody> {

        /**
         * Assigned only when the constructor shows the activity's dialog; otherwise null and still
         * handed to the listener.
         */
        protected NetProgressDialog progressDialog;
        private Context context;

        public UnBindOtherAccountCallback(Context context) {
            this(context, Boolean.TRUE);
        }

        /**
         * Shows and captures the dialog only when showProgress is true and the context is a
         * BaseActivity; any other context leaves the dialog null.
         */
        public UnBindOtherAccountCallback(Context context, Boolean showProgress) {
            this.context = context;
            if (showProgress) {
                if (context != null && context instanceof BaseActivity) {
                    ((BaseActivity) context).showNetProgressDialog();
                    progressDialog = ((BaseActivity) context).getNetProgressDialog();
                }
            }
        }

        /**
         * Hides the activity's dialog whenever the context is a BaseActivity, even if this
         * callback never showed it.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset first so that if reading the body throws, the field holds an empty reply
            // rather than the previous request's.
            UnBindOtherAccountModel.this.response = new UnBindOtherAccountResponse();
            hideDialog();
            try {
                if (response.body() != null) {
                    // string() consumes the whole body; an IOException here lands in the first
                    // catch.
                    String value = response.body().string();
                    // The parse result may be null, which the branches below route to the
                    // analyze-error case.
                    UnBindOtherAccountModel.this.response = JSONObject.parseObject(value, UnBindOtherAccountResponse.class);
                    // A missing reply maps to -1 so it can never be mistaken for the success code
                    // 0.
                    int resultCode = UnBindOtherAccountModel.this.response != null ? UnBindOtherAccountModel.this.response.getErrcode() : -1;
                    String errorMsg = UnBindOtherAccountModel.this.response != null ? UnBindOtherAccountModel.this.response.getErrmsg() : null;
                    // Success needs errcode 0: appErrcode becomes CUSTOM_APP_NET_RESULT_SUCCESS
                    // before the listener is called; with no listener nothing else happens.
                    if (UnBindOtherAccountModel.this.response != null && resultCode == 0) {
                        if (listener != null) {
                            UnBindOtherAccountModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onUnBindOtherAccountListener(progressDialog,UnBindOtherAccountModel.this.response);
                        }
                    } else if (UnBindOtherAccountModel.this.response != null) {
                        // When ckeckResultCode returns true, the listener is not called for this
                        // reply at all.
                        if (UnBindOtherAccountModel.this.ckeckResultCode(resultCode, errorMsg, mContext)) {
                            return;
                        }
                        // Keeps the server's errcode and errmsg and only sets appErrcode.
                        onSetResponseError(UnBindOtherAccountModel.this.response,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errorMsg,progressDialog);
                    } else {
                        onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！",progressDialog);
                    }
                } else {
                    // A missing body is reported as NOHAVE, distinct from a body that parses to
                    // nothing.
                    onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！",progressDialog);
                }
            } catch (IOException e) {
                // A failed body read passes the exception text on as errmsg.
                onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(),progressDialog);
                e.printStackTrace();
            } catch (JSONException e) {
                // Malformed JSON is reported with the same code and message as a null parse
                // result.
                onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！",progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // No reply was received, so the error gets NET_ERROR and the message ResultConstant
            // maps to it.
            onSetResponseError(null,ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR),progressDialog);
        }
    }

    /**
     * 设置返回错误
     *
     * @param response 响应类
     * @param state    错误类型
     * @param msg      错误内容
     */
    private void onSetResponseError(UnBindOtherAccountResponse response, int state, String msg,NetProgressDialog progressDialog) {
        // Built replies carry errcode -1, so every reported failure has errcode other than 0; a
        // server reply only gains appErrcode. Example: a null body gives errcode -1 and appErrcode
        // CUSTOM_APP_NET_RESULT_NOHAVE.
        if (response == null) {
            response = new UnBindOtherAccountResponse();
            response.setErrcode(-1);
            response.setAppErrcode(state);
            response.setErrmsg(msg);
        } else {
            response.setAppErrcode(state);
        }
        if (listener != null) {
            listener.onUnBindOtherAccountListener(progressDialog,response);
        }
    }
}
