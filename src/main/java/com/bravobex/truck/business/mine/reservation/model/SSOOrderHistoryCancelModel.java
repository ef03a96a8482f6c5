/*
 * Sends a cancel request for one id and a reason to the APPOINT_CANCEL path with a GET request and
 * reports the outcome to a stored listener. The public method saves the listener and starts the
 * call, always asking for the progress dialog. The callback hides the dialog, parses the body with
 * fastjson and delivers success or an error result through onOrderHistoryCancelResponse. Failed or
 * empty outcomes are built or tagged by onSetResponseError, which keeps a server's own code and
 * message when there is one.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.SSOOrderHistoryCancelListener;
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

public class SSOOrderHistoryCancelModel extends BaseModel {
    private Context context;
    private SSOOrderHistoryCancelListener listener;
    private SSOOrderHistoryCancelResponse response;

    public SSOOrderHistoryCancelModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The reason goes through Uri.encode, so "a b" is sent as "a%20b" and non-ASCII text is
     * percent-encoded as UTF-8. The id is appended as it is, and a null id becomes "null".
     */
    public void orderHistoryCancel(SSOOrderHistoryCancelRequest request,SSOOrderHistoryCancelListener listener) {
        this.listener = listener;
        StringBuilder strUrl = new StringBuilder();
        strUrl.append(JsonBaseRequest.getHttpNetSSOAppUrl()).append(HttpUrlConstans.APPOINT_CANCEL)
                .append(HttpUrlConstans.getConstantUrl())
                .append("&id=").append(request.getId())
                .append("&reason=").append(Uri.encode(request.getReason()));
        // Passes true, so a dialog appears whenever the base model's mContext is a BaseActivity.
        RetrofitAPIManager.retrofitGet(strUrl.toString(), new OrderHistoryCancelCallback(mContext, true));
    }

    private class OrderHistoryCancelCallback implements Callback<ResponseBody> {
        private Context context;
        /**
         * Null unless a dialog was requested and the context is a BaseActivity, so the listener
         * may receive null.
         */
        protected NetProgressDialog progressDialog;

        public OrderHistoryCancelCallback(Context context) {
            this(context, true);
        }

        /**
         * incomingNetProgress is unboxed, so null throws NullPointerException. The dialog is shown
         * here, before the request is sent.
         */
        public OrderHistoryCancelCallback(Context context, Boolean incomingNetProgress) {
            this.context = context;
            if (incomingNetProgress) {
                if (context instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) context;
                    activity.showNetProgressDialog();
                    this.progressDialog = activity.getNetProgressDialog();
                }
            }
        }

        /**
         * Hides through the activity whenever the context is a BaseActivity, even if no dialog was
         * shown.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset so the field never keeps an earlier cancel result; replaced by the parsed
            // value when there is a body.
            SSOOrderHistoryCancelModel.this.response = new SSOOrderHistoryCancelResponse();
            // Hidden before parsing, so the dialog closes on every path.
            hideDialog();
            try {
                if (response.body() != null) {
                    String responseString = response.body().string();
                    SSOOrderHistoryCancelModel.this.response = JSONObject.parseObject(responseString, SSOOrderHistoryCancelResponse.class);
                    // Success needs a non-null parse with server error code 0. For example,
                    // errorCode 0 is tagged as success, and any other code keeps the server's
                    // message on the error path.
                    if (SSOOrderHistoryCancelModel.this.response != null && SSOOrderHistoryCancelModel.this.response.getErrorCode() == 0) {
                        // Without a listener, a successful cancel result goes nowhere.
                        if (SSOOrderHistoryCancelModel.this.listener != null) {
                            SSOOrderHistoryCancelModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            SSOOrderHistoryCancelModel.this.listener.onOrderHistoryCancelResponse(progressDialog, SSOOrderHistoryCancelModel.this.response);
                        }
                    } else {
                        if (SSOOrderHistoryCancelModel.this.response != null) {
                            // -4 keeps the server's code and message; -3 means the parse gave
                            // null; -2 means no body; -1 means reading or parsing the body failed.
                            onSetResponseError(SSOOrderHistoryCancelModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, SSOOrderHistoryCancelModel.this.response.getErrorMsg(), progressDialog);
                        } else {
                            // The body parsed to null, so a new error result with a fixed message
                            // is built.
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                } else {
                    // There was no body at all, so a new error result with the same fixed message
                    // but a different app code is built.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Catches IOException from string() or JSONException from fastjson; the
                // exception's message becomes the error text.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Uses ResultConstant's network error code and its message; the Throwable is not
            // passed on.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * Builds a result with errorCode -1, the app code and errMsg when none is given. Otherwise it
     * keeps the server's code and message and sets only the app code, so errMsg is unused. Nothing
     * is delivered when the listener is null.
     */
    private void onSetResponseError(SSOOrderHistoryCancelResponse response, int app_errcode, String errMsg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new SSOOrderHistoryCancelResponse();
            response.setErrorCode(-1);
            response.setAppErrcode(app_errcode);
            response.setErrorMsg(errMsg);
        } else {
            response.setAppErrcode(app_errcode);
        }
        if (this.listener != null) {
            this.listener.onOrderHistoryCancelResponse(progressDialog, response);
        }
    }
}
