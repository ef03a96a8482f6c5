/*
 * Fetches a page of activities over HTTP and reports the parsed result to a single listener.
 * getData stores the listener and builds a GET URL from the SSO base, the shared constant
 * parameters and the request's userType, page and count. It sends the request with a callback that
 * may show the host activity's progress dialog. The callback parses the body into an
 * ActivitiesShowResponse, tags it with an app-level code and passes it, with the dialog, to the
 * listener. Because the listener and the last response are fields, a second getData before the
 * first reply arrives sends that reply to the new listener.
 */
package com.bravobex.truck.business.find.activities.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.find.activities.presenter.ActivitiesShowListener;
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

public class ActivitiesShowModel extends BaseModel {

    /**
     * Overwritten by every reply, so it holds only the most recent result.
     */
    private ActivitiesShowResponse response;
    /**
     * Set by getData and read when the reply arrives. If it is null, results are dropped without
     * notice.
     */
    private ActivitiesShowListener listener;

    public ActivitiesShowModel(Context context) {
        super(context);
    }

    /**
     * 发起请求
     *
     * @param request       请求数据对象
     * @param showDialog    请求标记
     * @param IndexListener 数据接收接口
     */
    public void getData(ActivitiesShowRequest request, Boolean showDialog, ActivitiesShowListener IndexListener) {
        this.listener = IndexListener;

        // The constant parameters come before the request ones, so page 2 and count 10 make the
        // URL end in "&page=2&count=10".
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/get-activity?" + HttpUrlConstans.getConstantUrl() +
                "&userType=" + request.getUserType() + "&page=" + request.getPage() + "&count=" + request.getCount();

        // mContext comes from BaseModel. showDialog must not be null, because the callback
        // constructor unboxes it.
        RetrofitAPIManager.retrofitGet(url, new GetDataCallBack(mContext, showDialog));
    }

    private class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        /**
         * Stays null when no dialog was shown, and is then passed to the listener as null.
         */
        protected NetProgressDialog progressDialog;

        public GetDataCallBack(Context context) {
            // The one-argument form defaults showDialog to true.
            this(context, true);
        }

        public GetDataCallBack(Context context, Boolean showDialog) {
            this.context = context;
            if (showDialog) {
                if (context != null && context instanceof BaseActivity) {
                    ((BaseActivity) context).showNetProgressDialog();
                    progressDialog = ((BaseActivity) context).getNetProgressDialog();
                }
            }
        }

        //隐藏
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        //隐藏
        public void hideDialog(long durationMillis) {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog(durationMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset first, so that if reading the body throws, the field no longer holds the
            // previous reply.
            ActivitiesShowModel.this.response = new ActivitiesShowResponse();
            // The dialog is hidden before parsing, and the success branch hides it again with a
            // zero delay.
            hideDialog();
            try {
                if (response.body() != null) {
                    // Reading the body consumes it and may throw IOException, which is handled in
                    // the catch below.
                    String resultString = response.body().string();
                    ActivitiesShowModel.this.response = JSONObject.parseObject(resultString, ActivitiesShowResponse.class);
                    // appErrcode sent to the listener: 0 success, -4 server errcode nonzero, -3
                    // parse gave null, -2 empty body, -1 read or parse failure, 501 request failure.
                    int resCodeInt = ActivitiesShowModel.this.response != null ? ActivitiesShowModel.this.response.getErrcode() : -1;
                    String msg = ActivitiesShowModel.this.response != null ? ActivitiesShowModel.this.response.getErrmsg() : null;
                    if (ActivitiesShowModel.this.response != null && resCodeInt == 0) {
                        if (listener != null) {
                            ActivitiesShowModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onDemoResponse(ActivitiesShowModel.this.response, progressDialog);
                        }
                        hideDialog(0L);
                    } else if (ActivitiesShowModel.this.response != null) {
                        //集中检查异常code
                        if(ckeckResultCode(resCodeInt, msg, mContext)){
                            return;
                        }
                        onSetResponseError(ActivitiesShowModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, msg, progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // The listener receives a built response with errcode -1 and the exception's
                // message.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            //接口请求失败时，返回错误码
            hideDialog();
            // A transport failure reaches the listener the same way, through a built response
            // carrying the NET_ERROR code and its message.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * 设置错误
     *
     * @param response
     * @param errCode
     * @param message
     * @param progressDialog
     */
    private void onSetResponseError(ActivitiesShowResponse response, int errCode, String message, NetProgressDialog progressDialog) {
        // A null response is replaced by a new one with errcode -1 and the given message. A server
        // response keeps its own errcode and errmsg and only gets the app code, so message is then
        // ignored.
        if (response == null) {
            response = new ActivitiesShowResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errCode);
            response.setErrmsg(message);
        } else {
            response.setAppErrcode(errCode);
        }
        if (listener != null) {
            listener.onDemoResponse(response, progressDialog);
        }
    }
}
