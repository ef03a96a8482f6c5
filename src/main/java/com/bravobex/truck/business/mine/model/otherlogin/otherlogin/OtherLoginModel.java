/*
 * Logs in with a third-party account by posting the request as JSON and delivering the parsed
 * OtherLoginResponse to a listener. otherLogin saves the listener, builds the URL from the session
 * tokens and push data, and wraps the request body. It then posts through RetrofitAPIManager with
 * an OtherLoginCallback. That callback shows and then hides the progress dialog, parses the reply
 * with fastjson and funnels every failure through onSetResponseError. The listener receives the
 * dialog first and the response second.
 */
package com.bravobex.truck.business.mine.model.otherlogin.otherlogin;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.push.JPushManager;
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
 * Function:第三方登录
 *
 */
public class OtherLoginModel extends BaseModel {

    /**
     * Overwritten by every otherLogin call, so only the latest listener hears any reply still in
     * flight.
     */
    private OtherLoginListener listener;
    private OtherLoginResponse response;

    public OtherLoginModel(Context context) {
        super(context);
    }

    public void otherLogin(OtherLoginRequest request, OtherLoginListener listener) {
        this.listener = listener;
        // Unlike the bind-phone URL, this one appends the push ID without Uri.encode; the
        // request's own values travel in the body, not the query.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() +
                "sso/open-login?ptToken=" + AppConfig.getInstance().getSSOtokenId()
                + "&cVer=" + AppContext.versionName
                + "&pushId=" + JPushManager.getInstance(mContext).getRegistrationID()
                + "&appType=0"
                + "&pushKey=" + "YOUR_JPUSH_APP_KEY"
                + "&tokenId=" + AppConfig.getInstance().getTokenId();

        // Round-trips the request through fastjson to turn its bean properties into a JSONObject.
        // If the bean serialized to {"a":1}, the posted body would be {"openLogin":{"a":1}}.
        JSONObject object = JSONObject.parseObject(JSONObject.toJSONString(request));

        JSONObject param = new JSONObject();
        param.put("openLogin", object);

        // The callback is built here, so the dialog appears before the POST starts.
        RetrofitAPIManager.retrofitPost(url, param.toString(), new OtherLoginCallback(mContext, true));
    }


    /**
     * 网络请求回调函数
     */
    private class OtherLoginCallback implements Callback<ResponseBody> {
        /**
         * Null when the context is not a BaseActivity. It is passed to the listener after being
         * hidden.
         */
        protected NetProgressDialog progressDialog;
        private Context context;

        public OtherLoginCallback(Context context) {
            this(context, true);
        }

        public OtherLoginCallback(Context context, Boolean showProgressBar) {
            this.context = context;
            if (showProgressBar) {
                if (context != null && context instanceof BaseActivity) {
                    ((BaseActivity) context).showNetProgressDialog();//显示网络加载框
                    BaseActivity activity = (BaseActivity) context;
                    progressDialog = activity.getNetProgressDialog();
                }
            }
        }


        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();//隐藏网络加载框
            }
        }


        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Resets the stored result; a read failure leaves this empty object in the field.
            OtherLoginModel.this.response = new OtherLoginResponse();
            hideDialog();

            try {
                // A non-2xx status gives a null body in Retrofit and is reported as no data.
                if (response.body() != null) {
                    String resp = response.body().string();
                    OtherLoginModel.this.response = JSONObject.parseObject(resp, OtherLoginResponse.class);
                    int errCode = OtherLoginModel.this.response != null ? OtherLoginModel.this.response.getErrcode() : -1;
                    String errMsg = OtherLoginModel.this.response != null ? OtherLoginModel.this.response.getErrmsg() : null;


                    if (OtherLoginModel.this.response == null || errCode != 0) {

                        if (OtherLoginModel.this.response == null) {
                            OtherLoginModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        } else {
                            // 检查是否是登录之类的错误码
                            if (ckeckResultCode(errCode, errMsg, mContext)) {
                                // No callback reaches the listener once ckeckResultCode returns
                                // true.
                                return;
                            }
                            // The server's errcode and errmsg survive; only appErrcode is set.
                            OtherLoginModel.this.onSetResponseError(OtherLoginModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                        }

                        return;
                    }

                    if (listener != null) {
                        OtherLoginModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                        listener.onOtherLoginListener(progressDialog, OtherLoginModel.this.response);
                    }
                } else {
                    OtherLoginModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }

            } catch (IOException | JSONException e) {
                OtherLoginModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }


        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Reached when no HTTP response arrives, such as on a timeout, and reported with
            // ResultConstant.NET_ERROR and its message.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * Builds a response with errcode -1 when none was parsed. Otherwise only appErrcode changes.
     */
    private void onSetResponseError(OtherLoginResponse response, int errorCode, String msg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new OtherLoginResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errorCode);
            response.setErrmsg(msg);
        } else {
            response.setAppErrcode(errorCode);
        }
        if (listener != null) {
            listener.onOtherLoginListener(progressDialog, response);
        }
    }

}
