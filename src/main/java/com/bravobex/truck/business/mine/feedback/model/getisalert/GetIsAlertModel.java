/*
 * Queries the SSO is-alert endpoint with a phone number and four stored timestamps, and delivers
 * the parsed alert values to a listener. getIsAlert reads the timestamps from the Is_Alert_Type
 * preferences, builds a GET URL and sends it with a GetIsAlertCallBack that never shows a dialog.
 * The callback parses the reply with fastjson. For server codes 60001 and 60003 it asks the
 * activity to log in again, and for 60002 it asks for a token refresh. It then reports to the
 * listener stored in the shared field, through onSetResponseError on any failure. A later call
 * replaces that listener for replies still pending.
 */
package com.bravobex.truck.business.mine.feedback.model.getisalert;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetIsAlertModel extends BaseModel {

    /**
     * Replaced on every getIsAlert call and read by whichever callback finishes.
     */
    private GetIsAlertListener listener;

    private GetIsAlertResponse response;

    public GetIsAlertModel(Context context) {
        super(context);
    }

    public void getIsAlert(GetIsAlertRequest request, GetIsAlertListener getIsAlertListener) {
        this.listener = getIsAlertListener;
        // Each timestamp defaults to the current time string when nothing is stored; this model
        // only reads these keys and never writes them.
        PreferenceHelper preferenceHelper = new PreferenceHelper(AppContext.getInstance().getApplicationContext(), "Is_Alert_Type");
        // The phone and the four times are appended into the query string verbatim, after the
        // shared HttpUrlConstans parameters.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/is-alert?" + HttpUrlConstans.getConstantUrl()
                + "&phone=" + request.getPhone()
                + "&noticeTime=" + preferenceHelper.getValue(Constants.Is_Alert_Notice_Time, TimeUtils.getCurTimeString())
                + "&commentTime=" + preferenceHelper.getValue(Constants.Is_Alert_Comment_Time, TimeUtils.getCurTimeString())
                + "&likeTime=" + preferenceHelper.getValue(Constants.Is_Alert_Like_Time, TimeUtils.getCurTimeString())
                + "&notifyTime=" + preferenceHelper.getValue(Constants.Is_Alert_Notify_Time, TimeUtils.getCurTimeString());
        // Passing false means no dialog is shown, progressDialog stays null and hideDialog does
        // nothing.
        RetrofitAPIManager.retrofitGet(
                url,
                new GetIsAlertCallBack(mContext, false));
    }

    /**
     * Unlike GetFeedbackModel's callback, hiding depends on the isShow flag rather than on whether
     * a dialog was captured.
     */
    private class GetIsAlertCallBack implements Callback<ResponseBody> {
        private Context context;
        private boolean isShow;
        protected NetProgressDialog progressDialog;

        public GetIsAlertCallBack(Context context) {
            this(context, true);
        }

        public GetIsAlertCallBack(Context context, Boolean isShowDialog) {
            this.context = context;
            isShow = isShowDialog;
            if (isShowDialog && context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNetProgressDialog();
                progressDialog = baseActivity.getNetProgressDialog();
            }
        }

        /**
         * Only this no-argument hide exists here; it runs once per outcome, before parsing or on
         * failure.
         */
        public void hideDialog() {
            if (isShow) {
                if (context != null && context instanceof BaseActivity) {
                    ((BaseActivity) context).hideNetProgressDialog();
                }
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset before parsing, so a thrown exception never leaves the previous call's result
            // in the field.
            GetIsAlertModel.this.response = new GetIsAlertResponse();
            hideDialog();
            // Local codes passed as appErrcode: 0 success, -1 body read or parse failed, -2 no body, -3
            // parsed to null, -4 server error code not 0, 501 network failure.
            int appErrcode = JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS;
            try {
                if (response.body() != null) {
                    String json = response.body().string();
                    // Parsed with fastjson rather than Gson; a null result is reported as an
                    // analyze error below.
                    GetIsAlertModel.this.response = JSONObject.parseObject(json, GetIsAlertResponse.class);
                    // The -1 fallback applies only when parsing gave null, and the null branch
                    // handles that case anyway.
                    int errorCode = GetIsAlertModel.this.response != null ? GetIsAlertModel.this.response.getErrorCode() : -1;
                    String errorMsg = GetIsAlertModel.this.response != null ? GetIsAlertModel.this.response.getErrorMsg() : null;
                    if (GetIsAlertModel.this.response == null || GetIsAlertModel.this.response.getErrorCode() != 0) {
                        if (GetIsAlertModel.this.response == null) {
                            errorMsg = "返回数据为空！";
                            appErrcode = JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR;
                            onSetResponseError(null, appErrcode, errorMsg, progressDialog);
                        } else {  // 获取失败
                            // Only a BaseActivity can start re-login or a token refresh; with any
                            // other context the toast still appears.
                            BaseActivity baseActivity = null;
                            if (mContext instanceof BaseActivity) {
                                baseActivity = (BaseActivity) mContext;
                            }
                            // Example: errorCode 60002 calls refreshSSOToken and shows the
                            // refresh_SSO_Token toast. It then reaches the notification below with
                            // the server response and appErrcode CUSTOM_APP_NET_RESULT_ERROR. An
                            // unlisted code such as 500 goes straight to that notification.
                            switch (errorCode) {
                                case 60001:
                                case 60003:
                                    if (baseActivity != null) {
                                        baseActivity.againLogin();
                                    }
                                    ToastUtil.showToast(mContext, mContext.getString(R.string.again_Login));
                                    break;
                                case 60002:
                                    if (baseActivity != null) {
                                        baseActivity.refreshSSOToken();
                                    }
                                    ToastUtil.showToast(mContext, mContext.getString(R.string.refresh_SSO_Token));
                                    break;
                                default:
                                    break;
                            }
                            // Unlike GetFeedbackModel, this model notifies the listener here every
                            // time, even after a re-login or token refresh was started.
                            onSetResponseError(GetIsAlertModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, GetIsAlertModel.this.response.getErrorMsg(), progressDialog);
                        }
                    } else {    //获取成功
                        // On success, appErrcode becomes CUSTOM_APP_NET_RESULT_SUCCESS and the
                        // parsed object, including its object and list fields, goes to the
                        // listener as parsed.
                        if (GetIsAlertModel.this.listener != null) {
                            GetIsAlertModel.this.response.setAppErrcode(appErrcode);
                            listener.onGetIsAlertResponse(GetIsAlertModel.this.response, progressDialog);
                        }
                    }
                } else {
                    appErrcode = JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE;
                    String errorMsg = "返回数据为空！";
                    onSetResponseError(null, appErrcode, errorMsg, progressDialog);
                }
            } catch (IOException | JSONException e) {
                // IOException comes from reading the body and fastjson's JSONException from
                // malformed JSON; the exception message becomes errorMsg.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // hideDialog does nothing for this model's calls. The code and message come from the
            // network.base ResultConstant, not the drive package one that GetFeedbackModel
            // imports.
            hideDialog();
            int code = ResultConstant.NET_ERROR;
            onSetResponseError(null, code, ResultConstant.getErrMsg(code), progressDialog);
        }
    }

    /**
     * Same contract as GetFeedbackModel's helper. When nothing was parsed it builds a synthetic
     * response with errorCode -1 and the given message. Otherwise it keeps the server's code and
     * message and sets only appErrcode.
     */
    private void onSetResponseError(GetIsAlertResponse errorResponse, int errCode, String errMsg, NetProgressDialog progressDialog) {
        if (errorResponse == null) {
            errorResponse = new GetIsAlertResponse();
            errorResponse.setErrorCode(-1);
            errorResponse.setAppErrcode(errCode);
            errorResponse.setErrorMsg(errMsg);
        } else {
            errorResponse.setAppErrcode(errCode);
        }
        if (listener != null) {
            listener.onGetIsAlertResponse(errorResponse, progressDialog);
        }
    }

}
