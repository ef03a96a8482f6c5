/*
 * Fetches the detail of one repair record with a GET request and reports the result to a stored
 * listener. The public method saves the listener, builds the query URL from the request and starts
 * the call with a callback that may show the activity's progress dialog. The callback hides the
 * dialog, parses the body with fastjson and sends each outcome to the same listener method when a
 * listener is set: success, server error, null parse, missing body, read or parse failure, and
 * transport failure. It uses onSetResponseError to build or tag the error results. Each new call
 * replaces the stored listener.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.SSOMaintainRecordDetailAlreadyStartListener;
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

public class SSOMaintainRecordDetailAlreadyStartModel extends BaseModel {
    private Context context;
    private SSOMaintainRecordDetailAlreadyStartListener listener;
    /**
     * Overwritten on every response, so it holds only the latest parsed or placeholder result.
     */
    private SSOMaintainRecordDetailAlreadyStartResponse response;

    public SSOMaintainRecordDetailAlreadyStartModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns at once; the result arrives later through onGetMaintainRecordDetailInfoResponse.
     * Request values are appended as they are, and a null getter result becomes the text "null".
     * For example, vin "V1" and wtsNo "W1" add "&vin=V1&wtsNo=W1" after whatever getConstantUrl
     * supplies.
     */
    public void getMaintainRecordDetailAlreadyStartInfo(SSOMaintainRecordDetailAlreadyStartRequest request, SSOMaintainRecordDetailAlreadyStartListener listener) {
        this.listener = listener;
        StringBuilder strUrl = new StringBuilder();
        strUrl.append(JsonBaseRequest.getHttpNetSSOAppUrl()).append(HttpUrlConstans.GET_REPAIR_RECORD_DETAIL)
                .append(HttpUrlConstans.getConstantUrl())
                .append("&vin=").append(request.getVin())
                .append("&wtsNo=").append(request.getWtsNo())
                .append("&fc=").append(request.getFc())
                .append("&siteCode=").append(request.getSiteCode())
                .append("&orderState=").append(request.getOrderState());
        // Passes true, so a dialog is always requested; it appears only if the base model's
        // mContext is a BaseActivity.
        RetrofitAPIManager.retrofitGet(strUrl.toString(), new GetMaintainRecordDetailAlreadyStartCallback(mContext, true));
    }

    /**
     * An inner class, so it can reach the model's listener, its response field and
     * onSetResponseError.
     */
    private class GetMaintainRecordDetailAlreadyStartCallback implements Callback<ResponseBody> {
        private Context context;
        /**
         * Stays null unless a dialog was requested and the context is a BaseActivity, so the
         * listener can receive null.
         */
        protected NetProgressDialog progressDialog;

        public GetMaintainRecordDetailAlreadyStartCallback(Context context) {
            this(context, true);
        }

        /**
         * incomingNetProgress is unboxed, so passing null throws NullPointerException. The dialog
         * is shown here, while the callback is built and before the request goes out.
         */
        public GetMaintainRecordDetailAlreadyStartCallback(Context context, Boolean incomingNetProgress) {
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
         * Hides through the activity whenever the context is a BaseActivity, even if this callback
         * never showed the dialog.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset first so the field never keeps an earlier call's result; it is replaced by the
            // parsed value when there is a body.
            SSOMaintainRecordDetailAlreadyStartModel.this.response = new SSOMaintainRecordDetailAlreadyStartResponse();
            // The dialog is hidden before any parsing, so it closes on every path, including the
            // exception path.
            hideDialog();
            try {
                if (response.body() != null) {
                    // string() reads the whole body and can throw IOException, which the catch
                    // below handles.
                    String responseString = response.body().string();
                    SSOMaintainRecordDetailAlreadyStartModel.this.response = JSONObject.parseObject(responseString, SSOMaintainRecordDetailAlreadyStartResponse.class);
                    // Success needs a non-null parsed object whose server error code is 0. For
                    // example, errorCode 0 reaches the listener tagged as success, while errorCode
                    // 5 goes to the error branch with the server's message kept.
                    if (SSOMaintainRecordDetailAlreadyStartModel.this.response != null && SSOMaintainRecordDetailAlreadyStartModel.this.response.getErrorCode() == 0) {
                        // Without a listener, a successful result goes nowhere.
                        if (SSOMaintainRecordDetailAlreadyStartModel.this.listener != null) {
                            SSOMaintainRecordDetailAlreadyStartModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            SSOMaintainRecordDetailAlreadyStartModel.this.listener.onGetMaintainRecordDetailInfoResponse(progressDialog, SSOMaintainRecordDetailAlreadyStartModel.this.response);
                        }
                    } else {
                        if (SSOMaintainRecordDetailAlreadyStartModel.this.response != null) {
                            // App error codes: -4 means the server reported an error and its code
                            // and message are kept; -3 means the body parsed to null; -2 means
                            // there was no body; -1 means reading or parsing the body failed; -5 means a
                            // transport failure.
                            onSetResponseError(SSOMaintainRecordDetailAlreadyStartModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, SSOMaintainRecordDetailAlreadyStartModel.this.response.getErrorMsg(), progressDialog);
                        } else {
                            // Reached when parseObject gives null, so a new error result is built
                            // with a fixed message.
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                } else {
                    // Reached when the response has no body at all.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // An IOException from reading the body or a fastjson parse exception is handled
                // here.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Transport failures never reach onResponse, so the dialog is hidden here as well;
            // nothing from the Throwable is passed on.
            hideDialog();
            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }

    /**
     * When no response exists, builds one with errorCode -1, the given app code and errMsg. When a
     * server response is passed, its own code and message stay, only the app code is overwritten,
     * and errMsg is ignored. Nothing is delivered when the listener is null.
     */
    private void onSetResponseError(SSOMaintainRecordDetailAlreadyStartResponse response, int app_errcode, String errMsg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new SSOMaintainRecordDetailAlreadyStartResponse();
            response.setErrorCode(-1);
            response.setAppErrcode(app_errcode);
            response.setErrorMsg(errMsg);
        } else {
            response.setAppErrcode(app_errcode);
        }
        if (this.listener != null) {
            this.listener.onGetMaintainRecordDetailInfoResponse(progressDialog, response);
        }
    }
}
