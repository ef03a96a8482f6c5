/*
 * Fetches the user's feedback list by POSTing a GetFeedbackRequest, serialized with fastjson, to
 * the sso/get-opinion-list endpoint, and parses the reply with Gson. getData stores the listener
 * in a field and gives the Retrofit call a GetDataCallBack, which may show the activity's progress
 * dialog while the request runs. When the call returns, the callback hides the dialog and
 * classifies the outcome. It then passes the stored listener either the parsed response or a
 * synthetic error response built by onSetResponseError. The listener lives on the model, so a
 * second getData call before the first reply arrives sends both replies to the newer listener.
 */
package com.bravobex.truck.business.mine.feedback.model.getfeedbackmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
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

/**
 * sso/get-opinion-list（请求我的反馈列表Model）
 */
public class GetFeedbackModel extends BaseModel {
    /**
     * All in-flight callbacks share this field; each getData call replaces it, and it is read when
     * a reply or failure arrives.
     */
    private GetFeedbackListener listener;
    /**
     * Last result seen by a callback; onResponse resets it to an empty response first, so a read
     * or parse exception never leaves the previous call's result here.
     */
    private GetFeedbackResponse response;

    public GetFeedbackModel(Context context) {
        super(context);
    }

    /**
     * isShowLoading must be non-null because GetDataCallBack unboxes it; true shows the progress
     * dialog only when the model's context is a BaseActivity.
     */
    public void getData(GetFeedbackRequest request, Boolean isShowLoading, GetFeedbackListener postFeedbackListener) {
        this.listener = postFeedbackListener;
        // SSO base URL plus the shared query parameters from HttpUrlConstans; the request itself
        // travels as the JSON body, not in the query.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/get-opinion-list?" + HttpUrlConstans.getConstantUrl();
        RetrofitAPIManager.retrofitPost(
                url,
                JSONObject.toJSONString(request),
                new GetDataCallBack(mContext, isShowLoading));
    }

    /**
     * One instance per request, so progressDialog belongs to that call; it is set only when the
     * dialog was actually shown, so both hideDialog variants do nothing otherwise.
     */
    private class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        /**
         * Shorthand that always asks for the dialog.
         */
        public GetDataCallBack(Context context) {
            this(context, true);
        }

        public GetDataCallBack(Context context, Boolean isShow) {
            this.context = context;
            if (isShow && context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNetProgressDialog();
                progressDialog = baseActivity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (progressDialog != null && context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        /**
         * rel is passed through to BaseActivity.hideNetProgressDialog(long); the success path
         * calls this with 0.
         */
        public void hideDialog(long rel) {
            if (progressDialog != null && context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog(rel);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            GetFeedbackModel.this.response = new GetFeedbackResponse();
            // The dialog is hidden before parsing, so it is already gone when the listener runs;
            // the listener still gets the progressDialog reference.
            hideDialog();
            // Local codes passed as appErrcode: 0 success, -1 body read or parse failed, -2 no body, -3
            // body parsed to null, -4 server errcode not 0, 501 network failure.
            int appErrcode = JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS;
            try {
                if (response.body() != null) {
                    // ResponseBody.string() consumes and closes the body, so it can be read only
                    // once per response.
                    String json = response.body().string();
                    Gson gson = new Gson();
                    // Gson returns null for an empty body string, and the null branch below
                    // reports that as an analyze error.
                    GetFeedbackModel.this.response = gson.fromJson(json, GetFeedbackResponse.class);
                    int errorCode = GetFeedbackModel.this.response != null ? GetFeedbackModel.this.response.getErrcode() : -1;
                    String errorMsg = GetFeedbackModel.this.response != null ? GetFeedbackModel.this.response.getErrmsg() : null;
                    // Example: a body with errcode 5 skips the success branch; if ckeckResultCode
                    // handles code 5, the listener gets no callback at all, otherwise it receives
                    // the parsed object with appErrcode set to CUSTOM_APP_NET_RESULT_ERROR.
                    if (GetFeedbackModel.this.response == null || errorCode != 0) {
                        if (GetFeedbackModel.this.response == null) {
                            errorMsg = "返回数据为空！";
                            appErrcode = JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR;
                            onSetResponseError(null, appErrcode, errorMsg, progressDialog);
                        } else {  // 获取失败
                            // ckeckResultCode is inherited from BaseModel; when it returns true,
                            // this request ends without any listener callback.
                            if (ckeckResultCode(errorCode, errorMsg, mContext)) {
                            } else {
                                // The server's own errcode and errmsg are kept; only appErrcode is
                                // added.
                                onSetResponseError(GetFeedbackModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errorMsg, progressDialog);
                            }
                        }
                    } else {    //获取成功
                        // With no listener the result is dropped, but the dialog is still hidden
                        // below.
                        if (GetFeedbackModel.this.listener != null) {
                            GetFeedbackModel.this.response.setAppErrcode(appErrcode);
                            listener.onPostFeedbackResponse(GetFeedbackModel.this.response, progressDialog);
                        }
                        // Second hide on success, through the overload that takes a delay, given
                        // 0; error paths run only the earlier hideDialog().
                        hideDialog(0);
                    }
                } else {
                    appErrcode = JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE;
                    String errorMsg = "返回数据为空！";
                    onSetResponseError(null, appErrcode, errorMsg, progressDialog);
                }
            } catch (IOException | JsonParseException e) {
                // Covers both reading the body (IOException) and malformed JSON
                // (JsonParseException, which Gson's syntax errors extend); the exception message
                // becomes errmsg.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Network-level failure with no HTTP response, so the error response here is always
            // synthetic.
            hideDialog();
            int code = ResultConstant.NET_ERROR;
            onSetResponseError(null, code, ResultConstant.getErrMsg(code), progressDialog);
        }
    }

    /**
     * Normalizes errors so the listener can test errcode != 0 in every case. With no server
     * response it builds one with errcode -1 and the given message. With a server response it
     * keeps that response's errcode and errmsg, ignores errMsg, and sets only appErrcode to name
     * the local path that failed.
     */
    private void onSetResponseError(GetFeedbackResponse errorResponse, int errCode, String errMsg, NetProgressDialog progressDialog) {
        if (errorResponse == null) {
            errorResponse = new GetFeedbackResponse();
            errorResponse.setErrcode(-1);
            errorResponse.setAppErrcode(errCode);
            errorResponse.setErrmsg(errMsg);
        } else {
            errorResponse.setAppErrcode(errCode);
        }
        if (listener != null) {
            listener.onPostFeedbackResponse(errorResponse, progressDialog);
        }
    }

}
