/*
 * Fetches one page of moments with a GET request and reports the outcome to a
 * SquareFragmentListener as a SquareFragmentResponse. getData stores the listener in a field,
 * builds the URL and starts the call with a GetDataCallBack, which can show the activity's
 * progress dialog as it is created. Retrofit then calls onResponse or onFailure; both hide the
 * dialog, and errors go through onSetResponseError, which sets the app error code before
 * notifying. Because the listener lives in a field, a second getData on the same instance
 * redirects the first call's result.
 */
package com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.NewsModelShow;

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

public class SquareFragmentModel extends BaseModel {
    /**
     * Read only when the callback fires; if it is null, results are dropped.
     */
    private SquareFragmentListener listener;
    /**
     * Written only by onResponse, which replaces it on each reply.
     */
    private SquareFragmentResponse response;

    public SquareFragmentModel(Context context) {
        super(context);
    }

    public void getData(SquareFragmentRequest request, Boolean isShowDialog, SquareFragmentListener squareFragmentListener) {
        listener = squareFragmentListener;
        // Values are appended as they are: flagID 1, momentID 99 and count 20 give a tail of
        // &flagID=1&momentID=99&count=20, and an unset field appears as the text null.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.Post_SquareFragment_Show + HttpUrlConstans.getConstantUrl()
                + "&flagID=" + request.getFlagID() + "&momentID=" + request.getMomentID() + "&count=" + request.getCount();

        // The callback is built before the call starts, so the dialog is already showing;
        // isShowDialog must not be null because it is unboxed there.
        RetrofitAPIManager.retrofitGet(url, new GetDataCallBack(mContext, isShowDialog));
    }


    /**
     * 【抽离】 统一赋值错误码
     *
     * @param resp        返回 body
     * @param appErrcode  【错误码】
     * @param msg         【消息】
     * @param netDialog   【加载LOADING】
     */
    private void onSetResponseError(SquareFragmentResponse resp,  int appErrcode, String msg, NetProgressDialog netDialog) {
        // A null resp means no usable server reply, so a new one gets errcode -1 and msg; a server
        // reply keeps its own errcode and errmsg and only gains the app code.
        if (resp == null) {
            //网络请求异常
            resp = new SquareFragmentResponse();
            //服务器返回错误码
            resp.setErrcode(-1);
            //消息
            resp.setAppErrcode(appErrcode);
            resp.setErrmsg(msg);
        }else{
            //消息
            resp.setAppErrcode(appErrcode);
        }

        //返回错误
        if (listener != null) {
            listener.onDemoResponse(resp, netDialog);
        }
    }


    /**
     * Captures the dialog shown for its request, so each instance serves one call.
     */
    private class GetDataCallBack implements Callback<ResponseBody> {

        private Context context;
        /**
         * Stays null unless the dialog was shown, and is passed unchanged to the listener.
         */
        protected NetProgressDialog progressDialog;

        public GetDataCallBack(Context context) {
            this(context, true);
        }

        public GetDataCallBack(Context context, Boolean isShowDialog) {
            this.context = context;
            if (isShowDialog && context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNetProgressDialog();
                progressDialog = baseActivity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog();
            }
        }

        public void hideDialog(long delayedMillis) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog(delayedMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response23) {
            // This instance survives only when the body is null, and that path still hands null to
            // onSetResponseError.
            response = new SquareFragmentResponse();

            // Hidden before reading, so the dialog closes even when reading the body throws.
            hideDialog();
            try {
                //获取数据
                if (response23.body()!=null){
                    String body = response23.body().string();
                    try {
                        // A JSON syntax error becomes null here and so reaches the analyze-error
                        // branch instead of escaping.
                        response = JSONObject.parseObject(body,SquareFragmentResponse.class);
                    } catch (JSONException e) {
                        response = null;
                    }
                    //获取错误状态码
                    int errorCode = response != null ? response.getErrcode() : 0;
                    String errorMsg = response != null ? response.getErrmsg() : null;
                    // Server errcode 0 means success: {"errcode":0} lands here, while
                    // {"errcode":3} goes to the next branch, where ckeckResultCode may consume it.
                    if (response!=null&&errorCode==0){
                        if (listener!=null){
                            //消息
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onDemoResponse(response,progressDialog);
                        }
                        hideDialog(0);
                    }else if (response!=null){
                        // When the inherited ckeckResultCode returns true, the callback ends with
                        // no listener call.
                        if (ckeckResultCode(errorCode, errorMsg, mContext)){
                            return;
                        }
                        //返回异常
                        onSetResponseError(response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errorMsg, progressDialog);
                    }else{
                        //返回数据为空
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "\u8fd4\u56de\u6570\u636e\u4e3a\u7a7a\uff01", progressDialog);
                    }
                }else{
                    //返回数据为空
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "\u8fd4\u56de\u6570\u636e\u4e3a\u7a7a\uff01", progressDialog);
                }
            } catch (IOException e) {
                // string() can throw IOException; it is reported as an unknown error with the
                // exception's message.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            // Connection failures carry NET_ERROR and its stock message; the throwable itself is
            // not passed on.
            hideDialog();
            //处理异常:网络连接异常
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }


}
