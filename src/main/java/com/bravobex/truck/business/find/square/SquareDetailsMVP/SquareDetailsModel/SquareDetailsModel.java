/*
 * Fetches a square moment's details with an HTTP GET and reports the parsed SquareDetailsResponse
 * to a SquareDetailsListener. getData stores the listener in a field, builds the query URL and
 * hands a GetDataCallBack to RetrofitAPIManager. The callback reads that field, and the shared
 * response field, only when the reply arrives, so a newer getData call sends replies still pending
 * from older calls to the newer listener. The callback shows the activity's progress dialog on
 * request and hides it once a reply or failure arrives. It then parses the body with fastjson and
 * routes failures through onSetResponseError, which stamps an app-level code before calling the
 * listener.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsModel;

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

public class SquareDetailsModel extends BaseModel{
    /**
     * Set by getData and read when the callback fires; while it is null, no result reaches anyone.
     */
    private SquareDetailsListener listener;
    /**
     * Holds the latest reply, which is reset to an empty object at the start of each onResponse
     * and then replaced by the parse result.
     */
    private SquareDetailsResponse response;

    public SquareDetailsModel(Context context) { super(context); }

    /**
     * @param request       请求对象
     * @param showDialog    是否显示Dialog
     * @param listener      回调接口
     */
    public void getData(SquareDetailsRequest request, Boolean showDialog, final SquareDetailsListener listener) {
        this.listener = listener;
        // For momentID "12", count "10" and commentID "5", the URL ends with
        // &momentID=12&count=10&commentID=5. The values are appended unencoded, and a null value
        // appends the text null.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl()+ HttpUrlConstans.Square_Details + HttpUrlConstans.getConstantUrl() +
                "&momentID="+ request.getMomentID() + "&count="+ request.getCount() + "&commentID="+ request.getCommentID();
        // The callback is built from BaseModel's mContext before the call is made, so a requested
        // dialog opens before the request starts; the reply arrives asynchronously.
        RetrofitAPIManager.retrofitGet(url, new GetDataCallBack(mContext, showDialog));
    }

    private class GetDataCallBack implements Callback<ResponseBody> {
        /**
         * Stays null unless the dialog was shown, and that null is passed to the listener
         * unchanged.
         */
        protected NetProgressDialog progressDialog;
        private Context context;
        /**
         * This form defaults to showing the dialog; getData uses the two-argument form with its
         * own flag.
         */
        public GetDataCallBack(Context context) { this(context, true); }
        public GetDataCallBack(Context context, Boolean showDialog) {
            this.context = context;
            // showDialog is unboxed here, so a null Boolean throws a NullPointerException;
            // contexts other than BaseActivity get no dialog.
            if (showDialog && context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.showNetProgressDialog();
                progressDialog = activity.getNetProgressDialog();
            }
        }
        /**
         * Hides through the activity even when this callback never showed a dialog, as when
         * showDialog was false.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog();
            }
        }
        public void hideDialog(long delayMillis) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog(delayMillis);
            }
        }
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset before reading, so if the body is missing, the field holds an empty response
            // rather than the previous call's reply.
            SquareDetailsModel.this.response = new SquareDetailsResponse();
            // Hidden before any branch runs, so the dialog also closes when ckeckResultCode causes
            // an early return.
            hideDialog();
            try {

                if (response.body() != null) {
                    // string() reads the whole body as text; an IOException from this read goes to
                    // the catch below.
                    String responseStr = response.body().string();
                    SquareDetailsModel.this.response = JSONObject.parseObject(responseStr, SquareDetailsResponse.class);
                    // A null parse result yields -1, which can never pass the errcode 0 success
                    // test.
                    int errcode = SquareDetailsModel.this.response != null ? SquareDetailsModel.this.response.getErrcode() : -1;
                    String errmsg = SquareDetailsModel.this.response != null ? SquareDetailsModel.this.response.getErrmsg() : null;
                    if (SquareDetailsModel.this.response != null && errcode == 0) {
                        // 设置返回对象的状态码
                        if (listener != null) {
                            SquareDetailsModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onDemoResponse(SquareDetailsModel.this.response, progressDialog);
                        }
                        hideDialog(0L);
                    } else if (SquareDetailsModel.this.response != null) {
                        // When ckeckResultCode returns true, the method returns and the listener
                        // hears nothing about this reply.
                        boolean isFail = ckeckResultCode(errcode, errmsg, mContext);
                        if(isFail) {
                            return;
                        }
                        // Keeps the server's errcode and errmsg and overwrites only appErrcode;
                        // for example, a reply with errcode 3 reaches the listener still carrying
                        // 3, with appErrcode CUSTOM_APP_NET_RESULT_ERROR.
                        onSetResponseError(SquareDetailsModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                    } else {
                        // A body was present, but parsing produced null.
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx responses, so HTTP error statuses
                    // end up here as well.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE,"返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Local codes: -1 body read or parse failed, -2 no body, -3 nothing parsed, -4 server
                // error, 501 transport failure.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Every transport failure gets the same NET_ERROR code and message; the Throwable is
            // not examined.
            onSetResponseError(null, ResultConstant.NET_ERROR,
                    ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * 设置错误状态信息
     *
     * @param errorMessage 错误信息
     */
    private void onSetResponseError(SquareDetailsResponse response, int errorCode,
                                    String errorMessage, NetProgressDialog progressDialog) {
        // A null response means nothing was parsed, so a new one is built with errcode -1 and the
        // given code and message. A parsed response keeps its own errcode and errmsg, and
        // errorMessage is not used.
        if (response == null) {
            response = new SquareDetailsResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errorCode);
            response.setErrmsg(errorMessage);
        } else {
            response.setAppErrcode(errorCode);
        }
        // Without a listener, the error goes unreported.
        if (listener != null) {
            listener.onDemoResponse(response, progressDialog);
        }
    }

}
