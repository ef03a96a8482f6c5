/*
 * Sends a feedback submission as a JSON POST and turns each outcome into one PostFeedbackResponse
 * handed to the caller's listener. getData stores the listener on the model, then gives the
 * Retrofit helper a GetDataCallBack. That callback may open the activity's progress dialog when it
 * is built and hides it once a reply or failure arrives. onResponse parses the body with Gson and
 * tags the result with an app-level code for success, server error, parse error, empty body or
 * exception, while onFailure reports a network error. Whenever the listener is called, it receives
 * a non-null response.
 */
package com.bravobex.truck.business.mine.feedback.model.postfeedbackmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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
 * 意见反馈
 */
public class PostFeedbackModel extends BaseModel {
    /**
     * Holds the latest reply. onResponse first resets it to an empty object, then replaces it with
     * the Gson result, which may be null.
     */
    private PostFeedbackResponse response;
    /**
     * Every callback this model creates reads this field, so the reply goes to whichever listener
     * the latest getData stored.
     */
    private PostFeedbackListener listener;

    public PostFeedbackModel(Context context) {
        super(context);
    }

    /**
     * 提交意见反馈
     * @param request
     * @param showProgress
     * @param listener
     */
    public void getData(PostFeedbackRequest request, Boolean showProgress, PostFeedbackListener listener) {

        // The listener is stored before the request starts because the callback reads it from the
        // model. The request is serialized with fastjson and posted to the SSO base URL plus
        // sso/opinion-content? and the shared query string.
        this.listener = listener;
        //设置回调，获取返回数据并解析
        RetrofitAPIManager.retrofitPost(JsonBaseRequest.getHttpNetSSOAppUrl()+"sso/opinion-content?"+ HttpUrlConstans.getConstantUrl(),
                JSONObject.toJSONString(request), new GetDataCallBack(mContext, showProgress));
    }


    /**
     * Inner class, so it reads the model's listener and response fields and calls its
     * onSetResponseError.
     */
    private class GetDataCallBack implements Callback<ResponseBody> {
        /**
         * Stays null unless the constructor opened the activity's dialog; it is passed to the
         * listener either way.
         */
        protected NetProgressDialog progressDialog;
        private Context context;

        /**
         * Delegates with showProgress set to true.
         */
        public GetDataCallBack(Context context) {
            this(context, true);
        }

        public GetDataCallBack(Context context, Boolean showProgress) {
            this.context = context;
            // The dialog opens only when showProgress is true and the context is a BaseActivity.
            // Any other context, such as an application context, skips it without error.
            if (showProgress && context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.showNetProgressDialog();
                progressDialog = activity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog();
            }
        }
        /**
         * @param delayMillis 延时毫秒数
         */
        public void hideDialog(long delayMillis) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog(delayMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            PostFeedbackModel.this.response = new PostFeedbackResponse();
            // The dialog is hidden before the body is read, so it closes even if reading or
            // parsing throws.
            hideDialog();
            try {
                if (response.body() != null) {
                    // string() reads and closes the body stream; an IOException here goes to the
                    // catch block.
                    String bodyString = response.body().string();
                    Gson gson = new Gson();
                    // Gson returns null for an empty body string, which then takes the parse-error
                    // branch below. Malformed JSON throws JsonSyntaxException instead.
                    PostFeedbackModel.this.response = gson.fromJson(bodyString, PostFeedbackResponse.class);
                    //解析返回code
                    int errcode = PostFeedbackModel.this.response != null ? PostFeedbackModel.this.response.getErrcode() : -1;
                    String errmsg = PostFeedbackModel.this.response != null ? PostFeedbackModel.this.response.getErrmsg() : null;
                    // Success needs a server errcode of 0. The app code is set to success just
                    // before the listener is called.
                    if (PostFeedbackModel.this.response != null && errcode == 0) { //正常返回
                        if (listener != null) {
                            PostFeedbackModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onPostFeedbackResponse(PostFeedbackModel.this.response, progressDialog);
                        }
                        // Runs after the listener, on top of the hideDialog call made on entry.
                        hideDialog(0);
                    } else {    //向后台请求已发送，但api有异常返回
                        if (PostFeedbackModel.this.response != null) {    //有异常返回，但返回信息已解析
                            // If the inherited ckeckResultCode returns true for this errcode, the
                            // method returns and the listener is not called.
                            if (ckeckResultCode(errcode, errmsg, PostFeedbackModel.this.mContext)){
                                return;
                            }
                            // Keeps the server's errcode and errmsg and only marks the app code as
                            // a server error.
                            onSetResponseError(PostFeedbackModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                        } else {  //返回数据为空，或未解析出错
                            // Parsed to null, for example from an empty body string: a new
                            // response with errcode -1 and the analyze-error app code is sent.
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                } else {
                    // No body at all, as with non-2xx replies where Retrofit leaves body() null,
                    // is reported with the no-data code.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JsonSyntaxException e) {
                // Read and parse exceptions are reported under the unknown-error code, with the
                // exception's own message.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures such as timeouts map to NET_ERROR, with the message
            // ResultConstant gives for that code.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    //设置返回异常的json参数
    private void onSetResponseError(PostFeedbackResponse response, int appErrcode, String appErrmsg, NetProgressDialog progressDialog) {
        // Without a parsed response, a new one is built with errcode -1 and the given app code and
        // message. A parsed one keeps its server errcode and errmsg and only gets the app code.
        if (response == null) {
            response = new PostFeedbackResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrcode);
            response.setErrmsg(appErrmsg);
        } else {
            response.setAppErrcode(appErrcode);
        }
        // With no listener stored, the outcome is dropped.
        if (listener != null) {
            listener.onPostFeedbackResponse(response, progressDialog);
        }
    }
}
