/*
 * Loads the repair-record list for a vin with a GET request and gives the parsed result or an
 * error to one stored listener. The URL carries the SSO token and token id from AppConfig, the app
 * version from AppContext and optional paging. Unlike the simpler flow, the callback acts on
 * certain server error codes: it asks the activity to log in again or to refresh the SSO token and
 * shows a toast, and the error still goes on to the listener. Transport failures use
 * ResultConstant's network error code and its message.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.SSOMaintainRecordListListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SSOMaintainRecordListModel extends BaseModel {
    private Context context;
    private SSOMaintainRecordListListener listener;
    private SSOMaintainRecordResponse response;

    public SSOMaintainRecordListModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * isShowLoading decides whether the dialog is shown and must not be null, because the callback
     * constructor unboxes it. Page and count are added only when StringUtils.isEmpty reports them
     * non-empty: pageNum "2" and pageSize "10" append "&page=2&count=10", and an empty pageSize
     * leaves count out.
     */
    public void getMaintainRecordListInfo(SSOMaintainRecordRequest request, Boolean isShowLoading, SSOMaintainRecordListListener listener) {
        this.listener = listener;
        // The tokens and version are read while the URL is built, so each call uses the values
        // current at that moment. A null vin is concatenated as "vin=null".
        String strUrl = JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/get-repair-record-list" + "?ptToken=" + AppConfig.getInstance().getSSOtokenId() + "&cVer=" + AppContext.versionName +
                "&vin=" + request.getVin() + "&tokenId=" + AppConfig.getInstance().getTokenId();
        if(!StringUtils.isEmpty(request.getPageNum())){
            strUrl = strUrl  + "&page=" + request.getPageNum();
        }
        if(!StringUtils.isEmpty(request.getPageSize())){
            strUrl = strUrl  + "&count=" + request.getPageSize();
        }
        // Uses the base model's mContext, so the dialog appears only when that context is a
        // BaseActivity.
        RetrofitAPIManager.retrofitGet(strUrl, new SSOMaintainRecordCallback(mContext, isShowLoading));
    }

    private class SSOMaintainRecordCallback implements Callback<ResponseBody> {
        private Context context;
        /**
         * Null when no dialog was requested or the context is not a BaseActivity, so the listener
         * must allow for null.
         */
        protected NetProgressDialog progressDialog;

        public SSOMaintainRecordCallback(Context context) {
            this(context, true);
        }

        /**
         * Shows the dialog while the callback is built, before the request starts.
         */
        public SSOMaintainRecordCallback(Context context, Boolean incomingNetProgress) {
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
         * Hides through the activity whenever the context is a BaseActivity, whether or not this
         * callback showed the dialog.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset so no earlier result survives; replaced by the parsed value when there is a
            // body.
            SSOMaintainRecordListModel.this.response = new SSOMaintainRecordResponse();
            // Hidden before parsing, so the dialog closes on every path, including the catch.
            hideDialog();
            try {
                if (response.body() != null) {
                    String responseString = response.body().string();
                    SSOMaintainRecordListModel.this.response = JSONObject.parseObject(responseString, SSOMaintainRecordResponse.class);
                    // Success needs a non-null parse with server error code 0; any other code
                    // takes the error branch below.
                    if (SSOMaintainRecordListModel.this.response != null && SSOMaintainRecordListModel.this.response.getErrorCode() == 0) {
                        if (SSOMaintainRecordListModel.this.listener != null) {
                            SSOMaintainRecordListModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            SSOMaintainRecordListModel.this.listener.onGetMaintainRecordListInfoResponse(progressDialog, SSOMaintainRecordListModel.this.response);
                        }
                    } else {
                        if (SSOMaintainRecordListModel.this.response != null) {
                            int errCode = SSOMaintainRecordListModel.this.response.getErrorCode();
                            BaseActivity activity = null;
                            // Recovery needs a BaseActivity; with any other context only the toast
                            // is shown.
                            if (SSOMaintainRecordListModel.this.mContext instanceof BaseActivity) {
                                activity = (BaseActivity) SSOMaintainRecordListModel.this.mContext;
                            }
                            // After any case, control falls out of the switch into
                            // onSetResponseError, so the listener hears of the error for every
                            // code. For example, errorCode 60002 calls refreshSSOToken and shows a
                            // toast, then the listener gets the server's code and message tagged
                            // with the error app code.
                            switch (errCode) {
                                // login no longer valid: ask the user to log in again
                                case 60001:
                                case 60003:
                                    if (activity != null) {
                                        activity.againLogin();
                                    }
                                    // The toast is shown even when no activity was found, so
                                    // mContext must not be null here.
                                    ToastUtil.showToast(SSOMaintainRecordListModel.this.mContext, SSOMaintainRecordListModel.this.mContext.getString(R.string.again_Login));
                                    break;
                                // SSO token rejected: refresh it
                                case 60002:
                                    if (activity != null) {
                                        activity.refreshSSOToken();
                                    }
                                    ToastUtil.showToast(SSOMaintainRecordListModel.this.mContext, SSOMaintainRecordListModel.this.mContext.getString(R.string.refresh_SSO_Token));
                                    break;
                                default:
                                    break;

                            }
                            onSetResponseError(SSOMaintainRecordListModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, SSOMaintainRecordListModel.this.response.getErrorMsg(), progressDialog);
                        } else {
                            // The body parsed to null, so a new error result with a fixed message
                            // is built.
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                } else {
                    // There was no body, so the same fixed message goes out with a different app
                    // code.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Catches IOException from reading the body or JSONException from fastjson; the
                // exception's message becomes the error text.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Transport failures skip onResponse, so the dialog must be hidden here too.
            hideDialog();
            // The message comes from ResultConstant for NET_ERROR; the Throwable itself is not
            // used.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * A missing response is replaced by a new one with errorCode -1, the app code and errMsg. A
     * server response keeps its own code and message and gets only the app code, so errMsg is
     * ignored. Nothing happens without a listener.
     */
    private void onSetResponseError(SSOMaintainRecordResponse response, int app_errcode, String errMsg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new SSOMaintainRecordResponse();
            response.setErrorCode(-1);
            response.setAppErrcode(app_errcode);
            response.setErrorMsg(errMsg);
        } else {
            response.setAppErrcode(app_errcode);
        }
        if (this.listener != null) {
            this.listener.onGetMaintainRecordListInfoResponse(progressDialog, response);
        }
    }
}
