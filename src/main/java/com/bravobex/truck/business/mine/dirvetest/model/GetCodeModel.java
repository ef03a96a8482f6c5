/*
 * Requests a phone verification code with a GET request and reports the outcome to a
 * GetCodeListener. Two entry points differ only in whether a network progress dialog is shown.
 * Both save the listener in a shared field and give RetrofitAPIManager an inner callback. The
 * callback hides the dialog and parses the body into a GetCodeResponse. It passes the response on
 * when errorCode is 0 and sends every other case through onSetResponseError, which adds an
 * app-side error code and calls the same listener method.
 */
package com.bravobex.truck.business.mine.dirvetest.model;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.dirvetest.presenter.GetCodeListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCodeModel extends BaseModel {

    /**
     * Last parsed result, replaced at the start of each onResponse and shared by every request
     * made through this model.
     */
    private GetCodeResponse response;
    /**
     * A single shared listener: starting a second request before the first answers replaces it, so
     * both outcomes go to the newer one.
     */
    private GetCodeListener listener;


    public GetCodeModel(Context context) {
        super(context);
    }

    /**
     * 手机验证码
     * */
    public void getCode(GetCodeRequest request, GetCodeListener listener){
        this.listener = listener;
        // The phone number is percent-encoded by Uri.encode, so "+86 138" becomes "%2B86%20138"
        // and cannot break the query string. request must be non-null because getPhone is called
        // on it.
        RetrofitAPIManager.retrofitGet(
                JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/test-drive-or-enquiry-get-code?" + HttpUrlConstans.getConstantUrl() + "&phone="+Uri.encode(request.getPhone()),
                new GetCodeListCallBack(mContext,true)
        );
    }

    /**
     * 手机验证码 不加载中
     * */
    public void getCodeNoLoading(GetCodeRequest request, GetCodeListener listener){
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(
                JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/test-drive-or-enquiry-get-code?" + HttpUrlConstans.getConstantUrl() + "&phone="+Uri.encode(request.getPhone()),
                new GetCodeListCallBack(mContext,false)
        );
    }

    private class GetCodeListCallBack implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;

        public GetCodeListCallBack(Context context) {
            this(context, true);
        }

        /**
         * The dialog appears only if the flag is true and the context is a BaseActivity; otherwise
         * progressDialog is null when handed to the listener. A null Boolean flag would throw on
         * unboxing.
         */
        public GetCodeListCallBack(Context context, Boolean dialogFalg) {
            this.context = context;

            if (dialogFalg) {
                if (context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.showNetProgressDialog();
                    progressDialog = baseActivity.getNetProgressDialog();
                }
            }
        }

        /**
         * Called on success and failure alike, even when this callback never showed the dialog.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Resetting the field first means an exception leaves it holding an empty response
            // rather than a previous request's.
            GetCodeModel.this.response = new GetCodeResponse();
            hideDialog();
            try {
                if (null != response.body()) {
                    String result = response.body().string();
                    GetCodeModel.this.response = JSONObject.parseObject(result, GetCodeResponse.class);
                    // Only errorCode 0 counts as success. A non-zero code keeps the server's code
                    // and message and gains an app error code. A null parse is reported as an
                    // analysis error.
                    if (GetCodeModel.this.response != null && GetCodeModel.this.response.getErrorCode() == 0) {
                        if (listener != null) {
                            GetCodeModel.this.listener.onGetCodeResponse(GetCodeModel.this.response, progressDialog);
                        }
                    } else {
                        if (GetCodeModel.this.response != null) {
                            onSetResponseError(GetCodeModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, GetCodeModel.this.response.getErrorMsg(), progressDialog);
                        } else {
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                        }
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "数据异常", progressDialog);
                }
            } catch (IOException e) {
                // A failed body read reports the exception message, while a fastjson parse failure
                // reports a fixed message; neither exception leaves this method.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            } catch (JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Retrofit calls this when no HTTP response was obtained, and it is reported as
            // CUSTOM_APP_NET_ERROR.
            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }

    /**
     * With no server response, the passed code and message become the new response's errorCode and
     * errorMsg. With one, say errorCode 5, the 5 and the server message stay and appErrcode takes
     * the passed code. If no listener is set, the result is dropped.
     */
    private void onSetResponseError(GetCodeResponse response, int errorCode, String errMsg, NetProgressDialog progressDialog){
        GetCodeResponse model = response;
        if (model == null){
            model = new GetCodeResponse();
            model.setErrorCode(errorCode);
            model.setErrorMsg(errMsg);
        }else{
            model.setAppErrcode(errorCode);
        }

        if (listener != null){
            listener.onGetCodeResponse(model,progressDialog);
        }
    }
}
