/*
 * Builds a signed GET query for the masked-singer SSO endpoint, sends it through
 * RetrofitAPIManager, and turns each outcome into a GetMaskedSingerKeyResponse for the listener.
 * GetMaskedSingerKey stores the listener in a field and creates a callback that may show the
 * activity's progress dialog. The callback parses the body with fastjson and either passes a
 * success result on or routes an error code through onSetResponseError. The SSO token, timestamp
 * and sign key are read from shared app state at call time.
 */
package com.bravobex.truck.business.main.getmaskedsingerkey;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.SecurityUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMaskedSingerKeyModel extends BaseModel {
    /**
     * Shared by every callback this model creates, so a later GetMaskedSingerKey call redirects
     * the results of any request still pending to the newer listener.
     */
    private GetMaskedSingerKeyListener listener;

    public GetMaskedSingerKeyModel(Context context) {
        super(context);
    }

    /**
     * showProgress is unboxed in the callback constructor, so null throws NullPointerException;
     * request.getType() must be non-null because URLEncoder.encode rejects null.
     */
    public void GetMaskedSingerKey(GetMaskedSingerKeyRequest request,Boolean showProgress, GetMaskedSingerKeyListener listener) {
        this.listener = listener;
        // The sign is the MD5 of the masked sign key, the SSO token id (empty string when unset)
        // and the yyyyMMddHHmmss time, concatenated in that order; with key K, no token and a
        // 14-digit time D, it hashes KD. The same time string is sent as the time parameter. Only
        // type is URL-encoded; the other request values are appended as they are.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl();
        //时间戳
        String times = TimeUtils.getCurrentTime("yyyyMMddHHmmss");
        //key
        String key = AppContext.getMaskedSignKey();
        //签名
        String sign = SecurityUtils.md5(key + (StringUtils.isEmpty(AppConfig.getInstance().getSSOtokenId()) ? "" : AppConfig.getInstance().getSSOtokenId()) + times);
        //请求url
        url = url + "sso/masked-singer?" + HttpUrlConstans.getConstantUrl() + "&province=" + request.getProvince()
                + "&city=" + request.getCity() + "&vin=" + request.getVin() + "&plateNo=" + request.getPlateNo() + "&phone=" + request.getPhone() + "&time=" + times + "&type=" + URLEncoder.encode(request.getType()) + "&sign=" + sign;
        RetrofitAPIManager.retrofitGet(url, new GetMaskedSingerKeyCallBack(mContext, showProgress));
    }

    /**
     * appErrcode values: 0 success, -1 body read or parse failed, -2 no body, -3 body parsed to null, -4
     * server errcode not 0, 501 network failure.
     */
    private class GetMaskedSingerKeyCallBack implements Callback<ResponseBody> {
        private Context context;
        /**
         * Set only when the constructor showed the dialog; otherwise it stays null and listeners
         * receive null.
         */
        protected NetProgressDialog progressDialog;

        public GetMaskedSingerKeyCallBack(Context context) {
            this(context, true);
        }

        /**
         * The dialog is shown only when showProgress is true and the context is a BaseActivity;
         * for any other context, hideDialog also does nothing.
         */
        public GetMaskedSingerKeyCallBack(Context context,Boolean showProgress) {
            this.context = context;
            if (showProgress && context!=null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNetProgressDialog();
                progressDialog = baseActivity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context!=null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog();
            }
        }

        public void hideDialog(long delayedMillis) {
            if (context!=null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog(delayedMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            GetMaskedSingerKeyResponse result = new GetMaskedSingerKeyResponse();
            // The dialog is hidden first on every path, before parsing or any listener call; the
            // success branch hides it again with zero delay.
            hideDialog();
            try {
                if (response.body() == null) {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                } else {
                    String resultString = response.body().string();
                    // fastjson returns null for an empty or literal null body, which reaches the
                    // last branch rather than the exception handler.
                    result = JSONObject.parseObject(resultString, GetMaskedSingerKeyResponse.class);
                    int errcode = result == null ? -1 : result.getErrcode();
                    String errmsg = result == null ? null : result.getErrmsg();
                    if (result != null && errcode == 0) {
                        if (listener != null) {
                            result.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetMaskedSingerKeyResponse(result, progressDialog);
                        }
                        hideDialog(0);
                    } else if (result != null) {
                        // When the inherited ckeckResultCode returns true, handling ends without
                        // calling the listener, so that caller gets no response at all.
                        if (ckeckResultCode(errcode, errmsg, mContext)) return;
                        onSetResponseError(result, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                }
            } catch (IOException | JSONException e) {
                // Read failures and malformed JSON both map to the unknown-error code and carry
                // the exception message.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * A null response becomes a fresh one with errcode -1, the given code and the given message. A
     * non-null one keeps the server's errcode and errmsg, gets only appErrcode, and ignores
     * errorMsg. Nothing is delivered when no listener is set.
     */
    private void onSetResponseError(GetMaskedSingerKeyResponse response, int appErrorCode, String errorMsg, NetProgressDialog netProgressDialog) {
        if (response == null) {
            response = new GetMaskedSingerKeyResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrorCode);
            response.setErrmsg(errorMsg);
        } else {
            response.setAppErrcode(appErrorCode);
        }

        if (listener != null) {
            listener.onGetMaskedSingerKeyResponse(response, netProgressDialog);
        }
    }
}
