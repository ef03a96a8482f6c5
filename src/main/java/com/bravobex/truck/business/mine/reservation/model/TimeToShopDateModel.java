/*
 * Fetches the service dates a dealer offers for reservations. Each call issues a Retrofit GET with
 * the dealer id in the query string. An inner callback shows an optional progress dialog while the
 * request runs. It then reads the body, parses it with fastjson into a TimeToShopDateResponse and
 * passes the result to the listener. Every failure path goes through onSetResponseError, so a
 * reply reaches the listener either as the parsed response or as a locally built error response.
 * The listener and the last response are fields shared by all calls on one instance.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.TimeToShopDateListener;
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

public class TimeToShopDateModel extends BaseModel {

    /**
     * Replaced on every call and read only when a reply arrives. If calls overlap on one instance,
     * every pending reply goes to the listener of the latest call.
     */
    private TimeToShopDateListener listener;
    /**
     * Holds the reply being handled. onResponse overwrites it on each reply, so it reflects only
     * the most recent one.
     */
    private TimeToShopDateResponse response;


    public TimeToShopDateModel(Context context) {
        super(context);
    }

    /**
     * 获取预约服务时间
     *
     * @param request
     * @param listener
     */
    public void getReservationServiceDate(TimeToShopDateRequest request, TimeToShopDateListener listener) {
        this.listener = listener;
        // Only dealerId is read from the request, and it is appended as a query parameter; a null
        // id becomes the text "null" through string concatenation. This overload always asks for
        // the progress dialog.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.GET_SERVICE_DATE + HttpUrlConstans.getConstantUrl() +
                        "&dealerId=" + request.getDealerId(),
                new TimeToShopDateModel.GetReservationServiceDateCallBack(mContext, true));
    }

    /**
     * Same request as the two-argument overload, but isShow decides whether a dialog is shown.
     * With false, or a context that is not a BaseActivity, no dialog is created and the listener
     * receives a null progressDialog.
     */
    public void getReservationServiceDate(TimeToShopDateRequest request, Boolean isShow, TimeToShopDateListener listener) {
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.GET_SERVICE_DATE + HttpUrlConstans.getConstantUrl() +
                        "&dealerId=" + request.getDealerId(),
                new TimeToShopDateModel.GetReservationServiceDateCallBack(mContext, isShow));
    }

    /**
     * Local codes are -1 body read or parse failed, -2 empty body, -3 parse gave null, -4 server errorCode
     * not 0, -5 network failure. A parsed response keeps its own errorCode and message and gets
     * the code as appErrcode. Otherwise a new response carries the code in errorCode.
     */
    private void onSetResponseError(TimeToShopDateResponse response, int errorCode, String errorMsg, NetProgressDialog progressDialog) {
        // Error paths that have no parsed object pass null, so a fresh response is built and the
        // code goes into errorCode, where the listener normally looks for the server's own value.
        if (response == null) {
            response = new TimeToShopDateResponse();
            response.setErrorCode(errorCode);
            response.setErrorMsg(errorMsg);
        } else {
            response.setAppErrcode(errorCode);
        }
        // With no listener set, the error response is built and then dropped.
        if (listener != null) {
            listener.onSSOOrderServiceDateResponse(response, progressDialog);
        }
    }

    /**
     * One instance per request, so each request carries the progress dialog that was opened for it
     * to the listener.
     */
    private class GetReservationServiceDateCallBack implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;

        public GetReservationServiceDateCallBack(Context context) {
            // Defaults to showing the dialog, matching the two-argument getReservationServiceDate.
            this(context, true);
        }

        public GetReservationServiceDateCallBack(Context context, Boolean isShow) {
            this.context = context;
            // The dialog opens when the callback is built, which is when the request is issued, so
            // it stays up until onResponse or onFailure runs.
            if (isShow && context instanceof BaseActivity) {
                ((BaseActivity) this.context).showNetProgressDialog();
                progressDialog = ((BaseActivity) this.context).getNetProgressDialog();
            }
        }

        public void hideDialog() {
            // Hides the activity's dialog whether or not this callback opened it, as long as the
            // context is a BaseActivity.
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) this.context).hideNetProgressDialog();
            }
        }


        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            TimeToShopDateModel.this.response = new TimeToShopDateResponse();
            // The dialog is hidden before any parsing. The same dialog reference is still handed
            // to the listener on every path.
            hideDialog();
            try {
                if (response.body() != null) {
                    // string() consumes the body stream; a read failure surfaces as IOException
                    // and lands in the catch below.
                    String json = response.body().string();
                    TimeToShopDateModel.this.response = JSONObject.parseObject(json, TimeToShopDateResponse.class);

                    // Success needs a non-null parse and errorCode 0. Only then is the parsed
                    // object passed on as is, with appErrcode left unset by this code.
                    if (TimeToShopDateModel.this.response != null && TimeToShopDateModel.this.response.getErrorCode() == 0) {
                        if (listener != null) {
                            listener.onSSOOrderServiceDateResponse(TimeToShopDateModel.this.response, progressDialog);
                        }

                    } else if (TimeToShopDateModel.this.response != null) {
                        // Example: a body with errorCode 1001 and errorMsg "x" reaches the
                        // listener with errorCode 1001 and errorMsg "x" kept, and appErrcode set
                        // to CUSTOM_APP_NET_RESULT_ERROR.
                        onSetResponseError(TimeToShopDateModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, TimeToShopDateModel.this.response.getErrorMsg(), progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                    }
                } else {
                    // Retrofit returns a null body for unsuccessful HTTP statuses, so a non-2xx
                    // reply ends here.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "数据异常", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Reached when reading the body stream or parsing it fails.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures such as no connection or a timeout never produce a response
            // object, so the error response is built from scratch.
            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }
}
