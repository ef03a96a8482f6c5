/*
 * Sends the request that binds a phone number to a third-party account and hands the parsed
 * BindPhoneResponse to a listener. bindPhone stores the listener, builds a GET URL from the
 * session tokens, the push registration ID and the request's values, and passes it to
 * RetrofitAPIManager with a BindPhoneCallback. The callback shows the activity's progress dialog
 * when it is created and hides it whatever the outcome. It then parses the body with fastjson.
 * Success and failure both reach the same listener method, and appErrcode tells the cases apart.
 */
package com.bravobex.truck.business.mine.model.otherlogin.bindphone;

import android.content.Context;
import android.net.Uri;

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

import com.alibaba.fastjson.JSONException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Function:第三方绑定
 *
 */
public class BindPhoneModel extends BaseModel {

    /**
     * Each bindPhone call overwrites this field, so a reply still pending after a second call goes
     * to the newer listener; when it is null, results are dropped.
     */
    private BindPhoneListener listener;
    private BindPhoneResponse response;

    public BindPhoneModel(Context context) {
        super(context);
    }

    public void bindPhone(BindPhoneRequest request, BindPhoneListener listener) {
        this.listener = listener;
        // Values from the request and the push ID are percent-encoded with Uri.encode; the token
        // and version values are appended as they are, and appType is fixed at 0.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() +
                "sso/open-bind?ptToken=" + AppConfig.getInstance().getSSOtokenId()
                + "&cVer=" + AppContext.versionName
                + "&appId=" + Uri.encode(request.getAppId())
                + "&accessToken=" + Uri.encode(request.getAccessToken())
                + "&phone=" + Uri.encode(request.getPhone())
                + "&pushId=" + Uri.encode(JPushManager.getInstance(mContext).getRegistrationID())
                + "&appType=0"
                + "&pushKey="
                + "YOUR_JPUSH_APP_KEY"
                + "&captcha=" + Uri.encode(request.getCaptcha())
                + "&tokenId=" + AppConfig.getInstance().getTokenId();
        // Building the callback shows the progress dialog at once, before the request is sent.
        RetrofitAPIManager.retrofitGet(url, new BindPhoneCallback(mContext));
    }



    /**
     * 网络请求回调函数
     */
    private class BindPhoneCallback implements Callback<ResponseBody> {
        /**
         * Captured at construction and null unless the context is a BaseActivity; it is still
         * passed to the listener after being hidden.
         */
        protected NetProgressDialog progressDialog;
        private Context context;


        public BindPhoneCallback(Context context) {
            this(context, true);
        }


        public BindPhoneCallback(Context context, Boolean showProgressBar) {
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
            // Clears the previous result first; if reading the body throws, the field is left
            // holding this blank object.
            BindPhoneModel.this.response = new BindPhoneResponse();

            // Hiding before parsing closes the dialog even when parsing throws or no listener is
            // called.
            hideDialog();

            try {
                // Retrofit gives a null body for non-2xx HTTP statuses, so those replies take the
                // no-body branch and skip the errcode checks.
                if (response.body() != null) {
                    String resp = response.body().string();
                    BindPhoneModel.this.response = JSONObject.parseObject(resp, BindPhoneResponse.class);
                    int errCode = BindPhoneModel.this.response != null ? BindPhoneModel.this.response.getErrcode() : -1;
                    String errMsg = BindPhoneModel.this.response != null ? BindPhoneModel.this.response.getErrmsg() : null;

                    // appErrcode values passed on: -1 means the body could not be read or parsed, -2 no
                    // body, -3 parse gave null, -4 the server errcode was not 0, and 501 network
                    // failure.
                    if (BindPhoneModel.this.response == null || errCode != 0) {

                        if (BindPhoneModel.this.response == null) {
                            BindPhoneModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        } else {
                            // 检查是否是登录之类的错误码
                            if (ckeckResultCode(errCode, errMsg, mContext)) {
                                // When ckeckResultCode returns true, the listener gets no callback
                                // for this request.
                                return;
                            }
                            // Keeps the server's errcode and errmsg and only sets appErrcode; a
                            // reply of errcode 5 and errmsg "x" arrives as 5 and "x".
                            BindPhoneModel.this.onSetResponseError(BindPhoneModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                        }

                        return;
                    }

                    if (listener != null) {
                        BindPhoneModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                        listener.onBindPhoneListener(BindPhoneModel.this.response, progressDialog);
                    }
                } else {
                    BindPhoneModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }

            } catch (IOException | JSONException e) {
                BindPhoneModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }


        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport errors such as a refused connection or a timeout land here, so they carry
            // ResultConstant.NET_ERROR and its standard message.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * With no parsed reply, builds one with errcode -1 and the given code and message; with a
     * parsed reply, only appErrcode is overwritten and msg is ignored.
     */
    private void onSetResponseError(BindPhoneResponse response, int errorCode, String msg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new BindPhoneResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errorCode);
            response.setErrmsg(msg);
        } else {
            response.setAppErrcode(errorCode);
        }
        if (listener != null) {
            listener.onBindPhoneListener(response, progressDialog);
        }
    }

}
