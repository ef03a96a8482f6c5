/*
 * Fetches a follow list from the server's follow-list endpoint and hands a parsed FansResponse to
 * a FansListener. Each request method stores the listener in a shared field, builds a GET URL from
 * the base app URL, the common query string and the request's type, count and followID, and passes
 * it to RetrofitAPIManager with a new GetFansListCallBack. The callback hides any loading dialog
 * and parses the body with fastjson. A successful response goes straight to the listener, and
 * every failure goes through onSetResponseError. Because the listener is one field, a later call
 * replaces the listener that an earlier pending request will report to.
 */
package com.bravobex.truck.business.mine.fans.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.fans.presenter.FansListener;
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

public class FansModel extends BaseModel  {
    /**
     * Last parsed response; onResponse resets it to an empty FansResponse and then replaces it
     * with the parse result, which may be null.
     */
    private FansResponse response;
    /**
     * Written by every request method and read only when a callback fires, so it always holds the
     * listener of the most recent call.
     */
    private FansListener listener;

    public FansModel(Context context){
        super(context);
    }


    /**
     * The three request variants differ only in the loading flag they pass to the callback: this
     * one true, the no-loading one false, the third the caller's choice.
     */
    public void getFansList(FansRequest request, FansListener listener){
        this.listener = listener;
        // Values are concatenated without URL encoding, so type "1", count "20", followID "0"
        // gives "...&type=1&count=20&followID=0", and a null getter value appears as the text
        // "null".
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + "moment/follow-list?" + HttpUrlConstans.getConstantUrl() + "&type=" + request.getType() + "&count=" + request.getCount() + "&followID="+ request.getFollowID(), new GetFansListCallBack(mContext, true));
    }

    public void getFansListNoLoading(FansRequest request, FansListener listener){
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + "moment/follow-list?" + HttpUrlConstans.getConstantUrl() + "&type=" + request.getType() + "&count=" + request.getCount() + "&followID="+ request.getFollowID(), new GetFansListCallBack(mContext, false));
    }

    /**
     * isShowDialog is unboxed in the callback constructor, which runs before retrofitGet, so
     * passing null throws NullPointerException and no request is sent.
     */
    public void getFansList(FansRequest request, Boolean isShowDialog, FansListener listener){
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + "moment/follow-list?" + HttpUrlConstans.getConstantUrl() + "&type=" + request.getType() + "&count=" + request.getCount() + "&followID="+ request.getFollowID(), new GetFansListCallBack(mContext, isShowDialog));
    }


    /**
     * Error codes: -1 body read failed, -2 no body, -3 body not valid JSON or parsed to null, -4 server returned a
     * nonzero errorCode, -5 network failure. Without a parsed response, a new one carries the code
     * and message. Otherwise the server's own code and message stay, and the local code goes into
     * the app error code.
     */
    private void onSetResponseError(FansResponse i4mobileSimpleClientResponse,
                                    int errcode, String errmsg, NetProgressDialog i4mDialog){
        if (i4mobileSimpleClientResponse == null){
            i4mobileSimpleClientResponse = new FansResponse();
            i4mobileSimpleClientResponse.setErrorCode(errcode);
            i4mobileSimpleClientResponse.setErrorMsg(errmsg);
        }else {
            i4mobileSimpleClientResponse.setAppErrcode(errcode);
        }

        // With no listener the result, success or error, is dropped silently.
        if (listener != null){
            listener.onFansResponse(i4mobileSimpleClientResponse, i4mDialog);
        }
    }


    /**
     * One instance is created per request, so the dialog it holds belongs to that request only.
     */
    private class GetFansListCallBack implements Callback<ResponseBody>{
        private Context context;
        protected NetProgressDialog progressDialog;

        public GetFansListCallBack(Context context) {
            this(context, true);
        }

        public GetFansListCallBack(Context context, Boolean isShowLoading) {
            this.context = context;
            // The dialog is shown only when the context is a BaseActivity; otherwise
            // progressDialog stays null and listeners receive null.
            if (isShowLoading && context instanceof BaseActivity){
                ((BaseActivity)context).showNetProgressDialog();
                progressDialog = ((BaseActivity)context).getNetProgressDialog();
            }
        }

        public void hideDialog(){
            if (context != null && context instanceof BaseActivity){
                ((BaseActivity)context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            FansModel.this.response = new FansResponse();

            // Hiding before parsing closes the dialog on every path, including the exception
            // branches.
            hideDialog();
            try {
                if (response.body() != null) {
                    // string() reads the whole body; a read failure jumps to the IOException
                    // branch.
                    String json = response.body().string();
                    FansModel.this.response = JSONObject.parseObject(json, FansResponse.class);
                    // Success needs a non-null parse and errorCode 0; this path skips
                    // onSetResponseError, so the app error code stays unset.
                    if (FansModel.this.response != null && FansModel.this.response.getErrorCode() == 0){
                        if (listener != null)
                            listener.onFansResponse(FansModel.this.response, progressDialog);
                    }else {
                        if (FansModel.this.response != null) {
                            // The server's message and code are kept, and only the local
                            // result-error code is added.
                            onSetResponseError(FansModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, FansModel.this.response.getErrorMsg(), progressDialog);
                        } else {
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                        }
                    }
                }else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "数据异常", progressDialog);
                }
            } catch (IOException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            } catch (JSONException e) {
                // Malformed JSON is reported with the same code and message as a body that parsed
                // to null.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // No response exists here, so onSetResponseError builds a fresh one carrying the
            // network-error code.
            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }
}
