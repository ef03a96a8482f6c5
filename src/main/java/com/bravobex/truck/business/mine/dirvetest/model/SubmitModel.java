/*
 * Submits a test-drive or enquiry form and reports the result to one listener. submit serializes
 * the request with fastjson and POSTs it with the shared query parameters. Its callback hides the
 * progress dialog and parses the body into the response field. It then either delivers a success
 * or routes the failure through onSetResponseError, and both outcomes use onSubmitResponse. The
 * listener is held in a field, so a second submit before the first answers sends both results to
 * the newer listener.
 */
package com.bravobex.truck.business.mine.dirvetest.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.dirvetest.presenter.SubmitListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提交预约试驾、询价管理
 */
public class SubmitModel extends BaseModel {

    private SubmitListener listener;
    /**
     * Reset to an empty response when an answer arrives, then replaced by the parse result, which
     * can be null.
     */
    private SubmitResponse response;
    private Context context;

    public SubmitModel(Context context) {
        super(context);
        this.context = context;
    }

    public void submit(SubmitRequest paramRequest, SubmitListener listener) {
        this.listener = listener;
        // paramRequest becomes the JSON request body as a whole. The callback uses the model
        // context and always asks for a progress dialog.
        RetrofitAPIManager.retrofitPost(JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/test-drive-or-enquiry-form-submit?" + HttpUrlConstans.getConstantUrl(), JSON.toJSONString(paramRequest), new SubmitCallback(mContext, true));
    }


    /**
     * Failures use onSubmitResponse too, and appErrcode separates them: 0 success, -1 body read
     * or parse failed, -2 no body, -3 body parsed to null, -4 server error code, -5 network failure. A
     * server response keeps its errorCode and message. Otherwise a new response with errorCode -1
     * is built. Nothing is delivered without a listener.
     */
    private void onSetResponseError(SubmitResponse response, int errorCode, String desc, NetProgressDialog dialog) {
        if (response == null) {
            response = new SubmitResponse();
            response.setErrorCode(-1);
            response.setAppErrcode(errorCode);
            response.setErrorMsg(desc);
        } else {
            response.setAppErrcode(errorCode);
        }
        if (null != listener) listener.onSubmitResponse(response, dialog);
    }

    private class SubmitCallback implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public SubmitCallback(Context context) {
            this(context, true);
        }

        /**
         * showDialog is unboxed, so null throws. Only a BaseActivity context shows and keeps the
         * dialog; otherwise progressDialog is null, and so is what the listener gets.
         */
        public SubmitCallback(Context context, Boolean showDialog) {
            this.context = context;
            if (showDialog && context instanceof BaseActivity) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (null != context && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            SubmitModel.this.response = new SubmitResponse();
            String json = null;
            // Called before the try so the dialog is hidden on each outcome, including a read or
            // parse failure.
            hideDialog();
            try {
                // Retrofit gives a null body() for non-2xx statuses, which therefore report the
                // no-data code. string() consumes and closes the body, so it is read once.
                if (null != response.body()) {
                    json = response.body().string();
                    SubmitModel.this.response = JSONObject.parseObject(json, SubmitResponse.class);
                    int errorCode = null != SubmitModel.this.response ? SubmitModel.this.response.getErrorCode() : 0;
                    String errorMsg = null != SubmitModel.this.response ? SubmitModel.this.response.getErrorMsg() : null;
                    // errorCode 0 is success. errorCode was defaulted to 0 for a null parse, but
                    // that case still lands in the analyze-error branch.
                    if (null != SubmitModel.this.response && SubmitModel.this.response.getErrorCode() == 0) {
                        if (null != listener) {
                            SubmitModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onSubmitResponse(SubmitModel.this.response, progressDialog);
                        }
                    } else if (null != SubmitModel.this.response) {
                        BaseActivity activity = null;
                        if (mContext instanceof BaseActivity) {
                            activity = (BaseActivity) mContext;
                        }
                        // 60002 calls refreshSSOToken, and 60001 or 60003 call againLogin on the
                        // activity. The toast appears even when the context is not a BaseActivity,
                        // and any other code skips both.
                        switch (errorCode) {
                            case 60002:
                                if (null != activity) {
                                    activity.refreshSSOToken();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.refresh_SSO_Token));

                                break;
                            case 60001:
                            case 60003:
                                if (null != activity) {
                                    activity.againLogin();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.again_Login));

                                break;
                        }
                        // Example: a body with errorCode 60002 and a message reaches
                        // onSubmitResponse with both kept and the error app code added.
                        onSetResponseError(SubmitModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, SubmitModel.this.response.getErrorMsg(), progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }

                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Covers failures while reading or parsing the body.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            hideDialog();
            // A transport failure has no server response, so the listener gets a built one with
            // errorCode -1 and a fixed message.
            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }
}
