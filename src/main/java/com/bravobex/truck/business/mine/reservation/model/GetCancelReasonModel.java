/*
 * Fetches the reasons for cancelling a booking with an HTTP GET and reports them to a
 * GetCancelReasonListener, whose callback takes the dialog first and the response second.
 * orderHistoryCancelReason stores the listener and builds the URL from the SSO base, the
 * APPOINT_CANCEL_REASON path and the common parameters. The inner callback shows the progress
 * dialog when it is built, hides it on any outcome and hands errors to onSetResponseError.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.GetCancelReasonListener;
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
 * 获取取消预约原因
 */
public class GetCancelReasonModel extends BaseModel {
    /**
     * Set by the callback to the last parse result; the listener receives this same object.
     */
    private GetCancelReasonResponse response;
    private GetCancelReasonListener listener;
    /**
     * Same object as the inherited mContext, which is also what the callback is built with.
     */
    private Context context;

    public GetCancelReasonModel(Context context) {
        super(context);
        this.context = context;
    }

    public void orderHistoryCancelReason(GetCancelReasonRequest request, GetCancelReasonListener listener) {
        this.listener = listener;
        //拼接参数
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.APPOINT_CANCEL_REASON + HttpUrlConstans.getConstantUrl();
        RetrofitAPIManager.retrofitGet(url, new OrderHistoryCancelReasonCallback(mContext, true));
    }
    /**
     * A missing reply yields a new response with the code in errorCode and the given message. A
     * server error reply keeps its errorCode and errorMsg and gets the code as appErrcode. When no
     * listener is set, nothing is reported.
     */
    private void onSetResponseError(GetCancelReasonResponse response, int errorCode, String errorMsg, NetProgressDialog dialog) {
        if (response == null) {
            response = new GetCancelReasonResponse();
            response.setErrorCode(errorCode);
            response.setErrorMsg(errorMsg);
        } else {
            response.setAppErrcode(errorCode);
        }
        if (listener != null) {
            listener.onOrderHistoryCancelReasonResponse( dialog,response);
        }
    }
    private class OrderHistoryCancelReasonCallback implements Callback<ResponseBody> {
        private Context context;

        public OrderHistoryCancelReasonCallback(Context context) {
            this(context, true);
        }

        protected NetProgressDialog progressDialog;

        public OrderHistoryCancelReasonCallback(Context context, Boolean isShowProgress) {
            this.context = context;
            // Only a BaseActivity context shows a dialog. Otherwise progressDialog stays null and
            // the listener receives null.
            if (isShowProgress && context != null && context instanceof BaseActivity) {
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

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            GetCancelReasonModel.this.response = new GetCancelReasonResponse();
            hideDialog();
            String resultStr = null;
            try {
                // Retrofit gives a null body for non-2xx replies, which are reported as the NOHAVE
                // case with the empty-data message.
                if (null != response.body()) {
                    resultStr = response.body().string();
                    GetCancelReasonModel.this.response = JSONObject.parseObject(resultStr, GetCancelReasonResponse.class);
                    // Only errorCode 0 counts as success. Any other code, along with the server's
                    // own message, goes through onSetResponseError.
                    if (null != GetCancelReasonModel.this.response && GetCancelReasonModel.this.response.getErrorCode() == 0) {
                        if (GetCancelReasonModel.this.listener != null) {
                            GetCancelReasonModel.this.listener.onOrderHistoryCancelReasonResponse(progressDialog,GetCancelReasonModel.this.response);
                        }
                    } else if (null != GetCancelReasonModel.this.response) {
                        onSetResponseError(GetCancelReasonModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, GetCancelReasonModel.this.response.getErrorMsg(), progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }

            } catch (IOException | JSONException e) {
                // Read failures and JSON failures both use the unknown-error code with the
                // exception message, which can be null.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures, such as no connection or a cancelled call, map to the network
            // error code with a fixed message.
            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }
}
