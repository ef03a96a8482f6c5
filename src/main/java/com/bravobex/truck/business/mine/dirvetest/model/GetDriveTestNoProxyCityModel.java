/*
 * Fetches the no-proxy cities for one car type and reports the outcome to a single listener.
 * getNoProxyCity stores the listener and starts a GET. The inner callback hides the progress
 * dialog and parses the body with fastjson into the shared response field. It then either hands
 * the response over as a success or routes it through onSetResponseError. Failures use the same
 * listener method and differ only in the appErrcode set on the response. A second request sent
 * before the first answers replaces the listener, so both results reach the newer one.
 */
package com.bravobex.truck.business.mine.dirvetest.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.dirvetest.presenter.GetDriveTestNoCityListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取试驾无代理城市数据
 */
public class GetDriveTestNoProxyCityModel extends BaseModel {

    public GetDriveTestNoCityListener listener;
    /**
     * Reset to an empty object when an answer arrives, then overwritten by the parse result, which
     * can be null.
     */
    public GetDriverTestNoProxyCityResponse response;

    public GetDriveTestNoProxyCityModel(Context context) {
        super(context);
    }

    public void getNoProxyCity(String carType, GetDriveTestNoCityListener listener) {
        this.listener = listener;
        // carType is appended as given, as the last query parameter. The callback is built with
        // the model context and asks for a progress dialog.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/get-not-proxy-car-city-list?" + HttpUrlConstans.getConstantUrl() + "&carType=" + carType, new GetNoProxyCityCallBack(mContext, true));
    }


    /**
     * With no response, a new one is built with errorCode -1, the app code and the message. A
     * server response keeps its errorCode and message and only gains the app code. Without a
     * listener nothing is delivered.
     */
    private void onSetResponseError(GetDriverTestNoProxyCityResponse response, int errCode, String errMsg, NetProgressDialog dialog) {
        if (response == null) {
            response = new GetDriverTestNoProxyCityResponse();
            response.setErrorCode(-1);
            response.setAppErrcode(errCode);
            response.setErrorMsg(errMsg);
        } else {
            response.setAppErrcode(errCode);
        }
        if (null != listener) listener.getNoProxyCityonSuccess(response, dialog);
    }

    private class GetNoProxyCityCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public GetNoProxyCityCallBack(Context context) {
            this(context, true);
        }

        /**
         * showDialog is unboxed, so null would throw. The dialog is shown and kept only for a
         * BaseActivity; otherwise progressDialog stays null and the listener receives null.
         */
        public GetNoProxyCityCallBack(Context context, Boolean showDialog) {
            this.context = context;
            if (showDialog && context instanceof BaseActivity) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (null != context && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            GetDriveTestNoProxyCityModel.this.response = new GetDriverTestNoProxyCityResponse();
            String json = null;
            // Hidden before parsing so the dialog closes on each outcome, including the catch
            // below.
            hideDialog();
            try {
                // Retrofit gives a null body() for non-2xx statuses, so those take the no-data
                // branch below. string() reads and closes the body, hence the single read into
                // json.
                if (null != response.body()) {
                    json = response.body().string();
                    GetDriveTestNoProxyCityModel.this.response = JSONObject.parseObject(json, GetDriverTestNoProxyCityResponse.class);
                    int errorCode = null != GetDriveTestNoProxyCityModel.this.response ? GetDriveTestNoProxyCityModel.this.response.getErrorCode() : 0;
                    String errorMsg = null != GetDriveTestNoProxyCityModel.this.response ? GetDriveTestNoProxyCityModel.this.response.getErrorMsg() : null;
                    if (null != GetDriveTestNoProxyCityModel.this.response && GetDriveTestNoProxyCityModel.this.response.getErrorCode() == 0) {
                        if (null != listener) {
                            GetDriveTestNoProxyCityModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.getNoProxyCityonSuccess(GetDriveTestNoProxyCityModel.this.response, progressDialog);
                        }
                    } else if (null != GetDriveTestNoProxyCityModel.this.response) {
                        BaseActivity activity = null;
                        if (GetDriveTestNoProxyCityModel.this.mContext instanceof BaseActivity) {
                            activity = (BaseActivity) GetDriveTestNoProxyCityModel.this.mContext;
                        }
                        // 60002 calls refreshSSOToken on the activity, and 60001 or 60003 call
                        // againLogin. Each shows a toast, even when the context is not a
                        // BaseActivity. Any other code skips both, and only the error is
                        // delivered.
                        switch (errorCode) {
                            case 60002:
                                if (null != activity) {
                                    activity.refreshSSOToken();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.refresh_SSO_Token));

                                break;
                            case 60001:
                            case 60003:
                                if (null != activity) {
                                    activity.againLogin();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.again_Login));

                                break;
                        }
                        // Example: a body with errorCode 60001 reaches the listener with 60001 and
                        // its server message kept, plus the error app code.
                        onSetResponseError(GetDriveTestNoProxyCityModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, GetDriveTestNoProxyCityModel.this.response.getErrorMsg(), progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }

                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // An IOException while reading the body, or a body that is not valid JSON, lands here.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            hideDialog();
            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }
}
