/*
 * Fetches the demo parts data with a Retrofit GET and turns the reply into a DemoResponse for a
 * single DemoListener. getData stores the listener in a field and starts the call. The inner
 * callback can show the activity's progress dialog. When the reply arrives, it reads the body and
 * parses it with fastjson into the shared response field. It then either marks the response as a
 * success or sends it through onSetResponseError. Because the listener lives on the instance,
 * calling getData again on the same model also redirects the callbacks of a request still pending.
 */
package com.bravobex.truck.business.service.demo.model.DemoModel;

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

public class DemoModel extends BaseModel{

    /**
     * Set by each getData call and read by the callback when the reply arrives; while it is null,
     * results are dropped.
     */
    private DemoListener listener;
    /**
     * Holds the latest parsed reply; onResponse resets it first, so a value from an earlier reply
     * is not carried into a new one.
     */
    private DemoResponse response;

    public DemoModel(Context context) {
        super(context);
    }


    /**
     * isShow must be non-null because the callback constructor unboxes it. The query string from
     * HttpUrlConstans is appended to the SSO app base URL and path.
     */
    public void getData(DemoRequest request, Boolean isShow, DemoListener listener) {
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/get-parts?" + HttpUrlConstans.getConstantUrl(), new GetDataCallBack(mContext, isShow));
    }


    /**
     * appErrcode values reported: 0 success, -1 body read failed, -2 empty body, -3 JSON parsed to
     * null or not parsable, -4 server errcode non-zero, 501 transport failure.
     */
    private class GetDataCallBack implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;

        /**
         * Defaults to showing the progress dialog.
         */
        public GetDataCallBack(Context context) {
            this(context, true);
        }

        /**
         * The dialog appears only when isShow is true and the context is a BaseActivity; otherwise
         * progressDialog stays null and the listener receives null.
         */
        public GetDataCallBack(Context context, Boolean isShow) {
            this.context = context;
            if (isShow) {
                if (context == null) {
                    return;
                }
                if (context instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) context;
                    activity.showNetProgressDialog();
                    progressDialog = activity.getNetProgressDialog();
                }
            }
        }

        /**
         * Does nothing unless the context is a BaseActivity, matching the only case where the
         * dialog could have been shown.
         */
        public void hideDialog() {
            if (context == null) {
                return;
            }
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        public void hideDialog(long delayMillis) {
            if (context == null) {
                return;
            }
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog(delayMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            DemoModel.this.response = new DemoResponse();
            // Hides the dialog before parsing, so it is dismissed on every path, including the
            // early returns and the IOException catch.
            hideDialog();
            try {
                String result = null;
                if (response.body() != null) {
                    // string() reads the whole body and may throw IOException, which the outer
                    // catch reports as an unknown error.
                    result = response.body().string();
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                    return;
                }
                try {
                    // A JSONException and a null result from parseObject both leave response null,
                    // and the final else branch then reports an analysis error.
                    DemoModel.this.response = JSONObject.parseObject(result, DemoResponse.class);
                } catch (JSONException e) {
                    DemoModel.this.response = null;
                }

                // The zero default for a null response never counts as success, because the branch
                // below also requires a non-null response.
                int errcode = DemoModel.this.response != null ? DemoModel.this.response.getErrcode() : 0;
                String errmsg = DemoModel.this.response != null ? DemoModel.this.response.getErrmsg() : null;

                if (DemoModel.this.response != null && errcode == 0) {
                    if (listener != null) {
                        DemoModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                        listener.onDemoResponse(DemoModel.this.response, progressDialog);
                    }
                    // Hides the dialog again with zero delay, after the listener has run.
                    hideDialog(0L);
                } else if (DemoModel.this.response != null) {
                    // When the inherited ckeckResultCode returns true, the method returns without
                    // notifying the listener at all.
                    if (ckeckResultCode(errcode, errmsg, DemoModel.this.mContext)) return;
                    // Example: the server replies with errcode 5 and errmsg "x"; the parsed object
                    // keeps both values and only gains appErrcode ERROR.
                    onSetResponseError(DemoModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                    return;
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    return;
                }

            } catch (IOException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // On a transport failure there is no body, so a synthetic response carries NET_ERROR
            // and its message from ResultConstant.
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * Without a parsed response it builds one with errcode -1 and the given appErrcode and errmsg.
     * With a parsed response it keeps the server's errcode and errmsg and only sets appErrcode. A
     * null listener means the error is silently dropped.
     */
    private void onSetResponseError(DemoResponse response, int appErrcode, String errmsg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new DemoResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrcode);
            response.setErrmsg(errmsg);
        } else {
            response.setAppErrcode(appErrcode);
        }
        if (listener != null) {
            listener.onDemoResponse(response, progressDialog);
        }

    }
}
