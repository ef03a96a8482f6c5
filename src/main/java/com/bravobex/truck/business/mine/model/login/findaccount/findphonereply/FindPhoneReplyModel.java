/*
 * Sends a find-phone GET to the SSO service with a receipt phone, receipt email and work number,
 * and reports the outcome to one listener. findPhoneReply stores the listener and starts the call.
 * FindPhoneCallBack shows the activity's progress dialog, hides it when the call ends, and parses
 * the reply with fastjson. It sends success straight to the listener and failures through
 * onSetResponseError. Listener and response are fields, so a newer call also takes over an older
 * pending reply.
 */
package com.bravobex.truck.business.mine.model.login.findaccount.findphonereply;

import android.content.Context;
import android.net.Uri;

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

/**
 * Sends the find-phone request with the receipt phone, receipt email and work number. Codes: 0
 * success, -1 body read or parse failed, -2 no body, -3 parsed to null, -4 server errcode not 0, 501
 * request failed.
 */
public class FindPhoneReplyModel extends BaseModel {


    private FindPhoneReplyResponse response;
    /**
     * Read only when a reply or failure arrives; null silences every result.
     */
    private FindPhoneReplyListener listener;

    public FindPhoneReplyModel(Context context) {
        super(context);
    }

    /**
     * Returns at once; the outcome arrives through the listener.
     */
    public void findPhoneReply(FindPhoneReplyRequest findPhoneReplyRequest,
                               FindPhoneReplyListener findPhoneReplyListener) {
        listener = findPhoneReplyListener;
        // Each value is URL-encoded. A null field becomes the text null in the query.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/find-phone?" +
                HttpUrlConstans.getConstantUrl() + "&" +
                "receiptPhone=" + Uri.encode(findPhoneReplyRequest.getReceiptPhone()) +
                "&receiptEmail=" + Uri.encode(findPhoneReplyRequest.getReceiptEmail()) +
                "&workNumberOrder=" + Uri.encode(findPhoneReplyRequest.getWorkNumberOrder());
        // Building the callback first puts the dialog on screen before the request goes out.
        RetrofitAPIManager.retrofitGet(url, new FindPhoneCallBack(mContext, true));
    }

    /**
     * A null response becomes a new one with errcode -1, errmsg and appErr; a parsed one keeps the
     * server errcode and errmsg and gains only appErr. Example: errcode 2 with message m arrives
     * as 2, m, CUSTOM_APP_NET_RESULT_ERROR.
     */
    private void onSetResponseError(FindPhoneReplyResponse response, int appErr, String errmsg, NetProgressDialog netProgressDialog) {
        if (response == null) {
            response = new FindPhoneReplyResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErr);
            response.setErrmsg(errmsg);
        } else {
            response.setAppErrcode(appErr);
        }
        if (listener != null) {
            listener.onFindPhoneReplyResponse(response, netProgressDialog);
        }
    }

    /**
     * 回调
     */
    private class FindPhoneCallBack implements Callback<ResponseBody> {
        /**
         * Null unless isShow is true and the context is a BaseActivity, so the listener may
         * receive null.
         */
        protected NetProgressDialog progressDialog;
        private Context context;

        public FindPhoneCallBack(Context context) {
            this(context, true);
        }

        /**
         * Unboxing isShow means a null argument throws NullPointerException.
         */
        public FindPhoneCallBack(Context context, Boolean isShow) {
            this.context = context;
            if (isShow) {
                if (context != null && context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.showNetProgressDialog();
                    progressDialog = baseActivity.getNetProgressDialog();
                }
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog();
            }
        }

        public void hideDialog(long delaytime) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog(delaytime);
            }
        }

        /**
         * The dialog is hidden before the body is touched; then the parsed errcode chooses between
         * the listener and the error paths.
         */
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            FindPhoneReplyModel.this.response = new FindPhoneReplyResponse();
            hideDialog();
            try {
                // Non-2xx replies carry no body in Retrofit and end in the NOHAVE branch.
                if (response.body() != null) {
                    // Reading consumes the stream once; an IOException goes to the catch.
                    String result = response.body().string();
                    // A null from fastjson leads to the ANALYZE_ERROR branch; bad JSON throws
                    // JSONException.
                    FindPhoneReplyModel.this.response = JSONObject.parseObject(result, FindPhoneReplyResponse.class);
                    int code = FindPhoneReplyModel.this.response != null ? FindPhoneReplyModel.this.response.getErrcode() : -1;
                    String msg = FindPhoneReplyModel.this.response != null ? FindPhoneReplyModel.this.response.getErrmsg() : null;
                    // Only errcode 0 on a parsed reply counts as success; without a listener it is
                    // dropped.
                    if (FindPhoneReplyModel.this.response != null && code == 0) {
                        if (listener != null) {
                            FindPhoneReplyModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onFindPhoneReplyResponse(FindPhoneReplyModel.this.response, progressDialog);
                        }
                        hideDialog(0);
                    } else if (FindPhoneReplyModel.this.response != null) {
                        // If this returns true, no result reaches the listener.
                        if (ckeckResultCode(code, msg, mContext)) {
                            return;
                        }
                        onSetResponseError(FindPhoneReplyModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, msg, progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // The exception message is passed as errmsg; other exception types are not caught.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        /**
         * Retrofit calls this when no HTTP reply arrived; NET_ERROR and its message are reported.
         */
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }

    }
}
