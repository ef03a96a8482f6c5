/*
 * Checks a phone number with a GET to the SSO find-phone-validate endpoint and reports the outcome
 * to one listener. checkPhone stores the listener and starts the call. Its callback shows the
 * activity's progress dialog, hides it on reply or failure, and parses the body with fastjson. It
 * then calls the listener directly on success, or through onSetResponseError otherwise. Listener
 * and response are shared fields read at callback time, so overlapping calls all report to the
 * latest listener.
 */
package com.bravobex.truck.business.mine.model.login.findaccount.findaccountbyphone;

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

/**
 * Sends the find-phone-validate request and reports the outcome to a single listener, tagged with
 * an app error code. App error codes: 0 success, -1 reading or parsing the body failed, -2 no body, -3 the
 * body parsed to null, -4 the server errcode was not 0, 501 the request itself failed.
 */
public class FindAccountByPhoneModel extends BaseModel {


    /**
     * Latest parsed reply, replaced by each callback.
     */
    private FindAccountByPhoneResponse response;
    /**
     * Replaced by every checkPhone call; when null, results are dropped.
     */
    private FindAccountByPhoneListener listener;

    public FindAccountByPhoneModel(Context context) {
        super(context);
    }

    /**
     * Returns at once, and the outcome arrives through the listener; a null phone becomes the text
     * null in the query.
     */
    public void checkPhone(FindAccountByPhoneRequest findAccountByPhoneRequest,
                           FindAccountByPhoneListener findAccountByPhoneListener) {
        listener = findAccountByPhoneListener;
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/find-phone-validate?" +
                HttpUrlConstans.getConstantUrl() + "&" + "phone=" + findAccountByPhoneRequest.getPhone();
        // The callback constructor runs before retrofitGet, so the dialog is shown before the
        // request is queued.
        RetrofitAPIManager.retrofitGet(url, new GeteFindAccountByPhoneCallBack(mContext, true));
    }

    /**
     * With a null response it builds one with errcode -1, errmsg and appErr; otherwise it keeps
     * the server errcode and errmsg and only sets appErr. Example: server errcode 3 with message m
     * reaches the listener as 3, m, CUSTOM_APP_NET_RESULT_ERROR. The object built here is local
     * and never replaces the response field.
     */
    private void onSetResponseError(FindAccountByPhoneResponse response, int appErr, String errmsg, NetProgressDialog netProgressDialog) {
        if (response == null) {
            response = new FindAccountByPhoneResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErr);
            response.setErrmsg(errmsg);
        } else {
            response.setAppErrcode(appErr);
        }
        if (listener != null) {
            listener.onFindAccountByPhoneResponse(response, netProgressDialog);
        }
    }

    /**
     * 回调
     */
    private class GeteFindAccountByPhoneCallBack implements Callback<ResponseBody> {
        /**
         * Stays null when isShow is false or the context is not a BaseActivity; the listener then
         * receives null.
         */
        protected NetProgressDialog progressDialog;
        private Context context;

        public GeteFindAccountByPhoneCallBack(Context context) {
            this(context, true);
        }

        /**
         * isShow is unboxed, so a null value throws NullPointerException.
         */
        public GeteFindAccountByPhoneCallBack(Context context, Boolean isShow) {
            this.context = context;
            if (isShow) {
                if (context != null && context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.showNetProgressDialog();
                    progressDialog = baseActivity.getNetProgressDialog();
                }
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog();
            }
        }

        public void hideDialog(long delaytime) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog(delaytime);
            }
        }

        /**
         * Hides the dialog before reading; the body is parsed once and its errcode picks the
         * branch.
         */
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            FindAccountByPhoneModel.this.response = new FindAccountByPhoneResponse();
            hideDialog();
            try {
                // Retrofit gives a null body for non-2xx statuses, so those replies land in the
                // missing-body branch.
                if (response.body() != null) {
                    // string() consumes the body and may throw IOException, caught below.
                    String result = response.body().string();
                    // May return null, handled below, or throw JSONException on malformed text.
                    FindAccountByPhoneModel.this.response = JSONObject.parseObject(result, FindAccountByPhoneResponse.class);
                    int code = FindAccountByPhoneModel.this.response != null ? FindAccountByPhoneModel.this.response.getErrcode() : -1;
                    String msg = FindAccountByPhoneModel.this.response != null ? FindAccountByPhoneModel.this.response.getErrmsg() : null;
                    // The success app code is set only when a listener exists.
                    if (FindAccountByPhoneModel.this.response != null && code == 0) {
                        if (listener != null) {
                            FindAccountByPhoneModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onFindAccountByPhoneResponse(FindAccountByPhoneModel.this.response, progressDialog);
                        }
                        hideDialog(0);
                    } else if (FindAccountByPhoneModel.this.response != null) {
                        // A true result ends the callback with no listener call.
                        if (ckeckResultCode(code, msg, mContext)) {
                            return;
                        }
                        onSetResponseError(FindAccountByPhoneModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, msg, progressDialog);
                    } else {
                        // Body was read but parsed to null.
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Only read and JSON failures are caught; their message becomes errmsg.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        /**
         * Called when no HTTP reply arrived, such as no connection or a timeout.
         */
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }

    }
}
