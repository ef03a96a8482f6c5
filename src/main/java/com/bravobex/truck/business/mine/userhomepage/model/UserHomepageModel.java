/*
 * Fetches a user's moment list from the SSO app server with an HTTP GET and reports the parsed
 * result to a UserHomepageListener. Both public methods build the same query URL and differ only
 * in whether the callback shows the activity's progress dialog. The callback turns the raw body
 * into a UserHomepageResponse and, on every outcome including network failure, hands either that
 * object or an error response to the listener, using onSetResponseError for the error cases. The
 * listener and last response are fields, so one instance reports to whichever listener was passed
 * most recently.
 */
package com.bravobex.truck.business.mine.userhomepage.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.userhomepage.presenter.UserHomepageListener;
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
 * 用户信息接口
 */
public class UserHomepageModel extends BaseModel {

    private UserHomepageListener listener;
    /**
     * Replaced on each onResponse, first by an empty response and then by the parsed one.
     */
    private UserHomepageResponse response;

    public UserHomepageModel(Context mContext) {
        super(mContext);
    }

    /**
     * 获取用户信息列表
     *
     * @param request
     */
    public void getUserHomepageList(UserHomepageRequest request, UserHomepageListener listener) {
        this.listener = listener;
        // Values are concatenated without encoding; for suserId 12, count 10 and momentID 5 the
        // tail is &suserId=12&count=10&momentID=5, and a null field appears as the text null.
        String httpRequestUrl = JsonBaseRequest.getHttpNetSSOAppUrl() + "moment/by-moment-list?"
                + HttpUrlConstans.getConstantUrl() + "&suserId=" + request.getSuserId() + "&count=" + request.getCount() + "&momentID=" + request.getMomentID();
        RetrofitAPIManager.retrofitGet(httpRequestUrl, new GetUserHomepageListCallBack(mContext, true));
    }

    /**
     * 获取用户信息列表
     *
     * @param request
     */
    public void getUserHomepageListNoLoading(UserHomepageRequest request, UserHomepageListener listener) {
        this.listener = listener;
        String httpRequestUrl = JsonBaseRequest.getHttpNetSSOAppUrl() + "moment/by-moment-list?"
                + HttpUrlConstans.getConstantUrl() + "&suserId=" + request.getSuserId() + "&count=" + request.getCount() + "&momentID=" + request.getMomentID();
        // With false the dialog is never shown, so the listener receives a null progressDialog.
        RetrofitAPIManager.retrofitGet(httpRequestUrl, new GetUserHomepageListCallBack(mContext, false));
    }

    /**
     * With no parsed response, builds one carrying code as errorCode and message as errorMsg; with
     * a parsed one, only appErrcode is set, keeping the server's own errorCode and errorMsg and
     * ignoring message. The listener call is skipped when it is null.
     */
    private void onSetResponseError(UserHomepageResponse response, int code, String message, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new UserHomepageResponse();
            response.setErrorCode(code);
            response.setErrorMsg(message);
        } else {
            response.setAppErrcode(code);
        }
        if (listener != null) {
            listener.onUserHomepageResponse(response, progressDialog);
        }
    }

    /**************************************************
     * 获取用户信息列表回调
     **************************************************/
    private class GetUserHomepageListCallBack implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;

        public GetUserHomepageListCallBack(Context context) {
            this(context, true);
        }

        /**
         * The dialog is shown only for a BaseActivity context with onLoading true; a null Boolean
         * here would throw on unboxing.
         */
        public GetUserHomepageListCallBack(Context context, Boolean onLoading) {
            this.context = context;
            if (onLoading && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNetProgressDialog();
                progressDialog = baseActivity.getNetProgressDialog();
            }
        }

        /**
         * Calls hideNetProgressDialog for any BaseActivity context, whether or not this callback
         * showed the dialog.
         */
        public void hideDialog() {
            if (context != null) {
                if (context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.hideNetProgressDialog();
                }
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset first so a failure below never leaves the previous call's result in the field.
            UserHomepageModel.this.response = new UserHomepageResponse();
            hideDialog();
            try {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    String strJson = response.body().string();
                    UserHomepageModel.this.response = JSONObject.parseObject(strJson, UserHomepageResponse.class);
                    // errorCode 0 is the only success; a nonzero code keeps the server message
                    // under CUSTOM_APP_NET_RESULT_ERROR, and a null parse result becomes an
                    // analyze error with a fixed message.
                    if (UserHomepageModel.this.response != null && UserHomepageModel.this.response.getErrorCode() == 0) {
                        if (listener != null) {
                            listener.onUserHomepageResponse(UserHomepageModel.this.response, progressDialog);
                        }
                    } else {
                        if (UserHomepageModel.this.response != null) {
                            onSetResponseError(UserHomepageModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, UserHomepageModel.this.response.getErrorMsg(), progressDialog);
                        } else {
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                        }
                    }
                } else {
                    // A missing body is reported as CUSTOM_APP_NET_RESULT_NOHAVE.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "数据异常", progressDialog);
                }
            } catch (IOException e) {
                // Reading the body can throw IOException; its message becomes errorMsg.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            } catch (JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures reach the listener too, so it hears once per request whether or
            // not the server answered.
            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }

}
