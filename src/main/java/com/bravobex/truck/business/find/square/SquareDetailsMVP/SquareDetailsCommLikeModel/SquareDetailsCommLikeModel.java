/*
 * Sends a comment like or unlike as a GET request and turns the reply into a
 * SquareDetailsCommLikeResponse for the caller. getData stores the listener and builds the query
 * URL. The inner callback then shows the activity's progress dialog, parses the body with
 * fastjson, and either marks the result as success or sends the failure through
 * onSetResponseError. The listener and the last response are fields shared by getData and the
 * callback, so one model instance serves one outstanding request at a time. A second getData
 * before the first reply arrives replaces the listener that both replies reach.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsCommLikeModel;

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

public class SquareDetailsCommLikeModel extends BaseModel {
    /**
     * Written by the callback on each reply: it is replaced by the fastjson result, which may be
     * null, or left as a blank instance when the body is missing.
     */
    private SquareDetailsCommLikeResponse response;
    /**
     * Set by getData and read by the callback and onSetResponseError; while it is null, results
     * are dropped without notice.
     */
    private SquareDetailsCommLikeListener listener;

    public SquareDetailsCommLikeModel(Context context) {
        super(context);
    }

    public void getData(SquareDetailsCommLikeRequest request, Boolean  isShowProgressDialog, SquareDetailsCommLikeListener listener){
        this.listener = listener;
        // commentID and isLike are appended to the query exactly as the request holds them, after
        // the shared constant parameters. mContext from BaseModel decides whether a dialog can be
        // shown.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl()+"moment/comment-like?"+ HttpUrlConstans.getConstantUrl()+
              "&commentID="+request.getCommentID()+
              "&isLike="+request.getIsLike()
              , new GetDataCallBack(mContext,isShowProgressDialog));
    }

    /**
     * One instance per request; it keeps the dialog it opened so that the same dialog reaches the
     * listener on every outcome.
     */
    private class GetDataCallBack implements Callback<ResponseBody> {

        protected NetProgressDialog progressDialog;
        private Context context;

        public GetDataCallBack(Context context) {
            this(context, true);
        }

        /**
         * isShowProgressDialog is unboxed in the test below, so it must not be null.
         */
        public GetDataCallBack(Context context, Boolean isShowProgressDialog) {
            this.context = context;
            // A dialog opens only when the context is a BaseActivity; otherwise progressDialog
            // stays null and listeners receive null in its place.
            if (isShowProgressDialog && context != null) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showNetProgressDialog();
                    progressDialog = ((BaseActivity) context).getNetProgressDialog();
                }
            }
        }

        /**
         * Both hide variants do nothing unless the context is a BaseActivity, which is the only
         * case in which the constructor opened a dialog.
         */
        public void hideDialog() {
            if (context != null) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideNetProgressDialog();
                }
            }
        }

        public void hideDialog(long delayMillis) {
            if (context != null) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideNetProgressDialog(delayMillis);
                }
            }
        }


        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset first so that the field never carries a result over from an earlier reply.
            SquareDetailsCommLikeModel.this.response = new SquareDetailsCommLikeResponse();
            // The dialog is hidden before parsing, so every branch below starts with it closed.
            // The success branch later calls the delayed variant again with 0.
            hideDialog();
            try {
                if (response.body() != null) {
                    // string() reads the whole body and may throw IOException, which is handled by
                    // the catch below.
                    String resultJson = response.body().string();
                    SquareDetailsCommLikeModel.this.response = JSONObject.parseObject(resultJson, SquareDetailsCommLikeResponse.class);
                    // A null parse result gives code -1 and no message, and control then falls to
                    // the last inner branch.
                    int errorCode = SquareDetailsCommLikeModel.this.response != null ? SquareDetailsCommLikeModel.this.response.getErrcode() : -1;
                    String errorMsg = SquareDetailsCommLikeModel.this.response != null ? SquareDetailsCommLikeModel.this.response.getErrmsg() : null;
                    // Only errcode 0 counts as success; appErrcode is then set to the success
                    // constant, which is the value presenters test.
                    if (null != SquareDetailsCommLikeModel.this.response && errorCode == 0) {
                        if (listener != null) {
                            SquareDetailsCommLikeModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onSquareCommListResponse(SquareDetailsCommLikeModel.this.response, progressDialog);
                        }
                        hideDialog(0);
                    } else if (null != SquareDetailsCommLikeModel.this.response ) {
                            // ckeckResultCode, inherited from BaseModel, may take over the code;
                            // when it returns true, the listener is never called for this reply.
                            if (ckeckResultCode(errorCode, errorMsg, mContext)) {
                                return;
                            }
                        // App codes used here: -4 server error with its message kept, -3 body
                        // parsed to null, -2 no body, -1 read or parse failure, 501 transport failure.
                        onSetResponseError(SquareDetailsCommLikeModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errorMsg, progressDialog);
                    } else {
                        // fastjson returned null for the body text, so a fresh response carrying
                        // the analyze-error code is built in its place.
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    // Retrofit gives no body for non-2xx statuses, so those replies are reported
                    // with the no-data code.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Read failures and malformed JSON both report the unknown-error code together
                // with the exception's message.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures, such as no connection or a timeout, report the shared network
            // error code with its standard message.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * A server reply keeps its errcode and errmsg and only gains the app code. A null response is
     * replaced by a new one with errcode -1, the given app code and the given message. For
     * example, an empty body becomes errcode -1 with the no-data code.
     */
    private void onSetResponseError(SquareDetailsCommLikeResponse response, int errorCode, String errorMsg, NetProgressDialog netProgressDialog) {
        if (response == null) {
            response = new SquareDetailsCommLikeResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errorCode);
            response.setErrmsg(errorMsg);
        } else {
            response.setAppErrcode(errorCode);
        }
        if (listener != null) {
            listener.onSquareCommListResponse(response, netProgressDialog);
        }
    }
}
