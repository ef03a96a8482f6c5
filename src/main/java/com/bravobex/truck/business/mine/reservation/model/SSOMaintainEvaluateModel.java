/*
 * Submits a service evaluation to the SSO app service as a GET query and reports the outcome to
 * the registered listener. sendEvaluateMaintain stores the listener and builds the URL from the
 * stored SSO token, the app version, the current account and the request's fields.
 * EvaluateCallback shows the progress dialog, hides it on reply or failure, and parses the body
 * with fastjson. It then either passes the success result on or sends an error through
 * onSetResponseError. The listener receives the dialog first and the response second.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.SSOMaintainEvaluateListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SSOMaintainEvaluateModel extends BaseModel {
    /**
     * Holds the latest reply handled by the callback. The callback reaches it through the
     * outer-class prefix, because its own parameter is also called response.
     */
    private SSOMaintainEvaluateResponse response;
    /**
     * Replaced on every sendEvaluateMaintain call, so a late reply goes to the most recent
     * listener.
     */
    private SSOMaintainEvaluateListener listener;

    public SSOMaintainEvaluateModel(Context mContext) {
        super(mContext);
    }

    public void sendEvaluateMaintain(SSOMaintainEvaluateRequest request, SSOMaintainEvaluateListener listener) {
        this.listener = listener;
        // Only evaluateContent goes through Uri.encode, which percent-escapes characters such as
        // spaces and '&' so the text cannot split the query. The other values are appended as they
        // are, and any null getter result is sent as the text "null". ptToken and tokenId are read
        // from AppConfig at call time.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl()
                        + "wuyou/service-evaluate?"
                        + "ptToken=" + AppConfig.getInstance().getSSOtokenId()
                        + "&cVer=" + AppContext.versionName
                        +"&phone="+ AppCache.getInstance().getCurAccount()
                        +"&evaluateScore="+request.getEvaluateScore()
                        +"&evaluateContent="+Uri.encode(request.getEvaluateContent())
                        +"&serviceType="+request.getServiceType()
                        +"&vtype="+request.getVtype()
                        +"&wtsNo="+request.getWtsNo()
                        +"&fc="+request.getFc()
                        +"&siteCode="+request.getSiteCode()
                        +"&tokenId="+ AppConfig.getInstance().getTokenId()
                , new EvaluateCallback(mContext));
    }

    private class EvaluateCallback implements Callback<ResponseBody> {
        protected NetProgressDialog progressDialog;
        private Context context;

        public EvaluateCallback(Context context) {
            this(context, true);
        }

        /**
         * flag must not be null, because it is unboxed. progressDialog is set only when flag is
         * true and the context is a BaseActivity.
         */
        public EvaluateCallback(Context context, Boolean flag) {
            this.context = context;
            if (flag && context instanceof BaseActivity) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }

        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The outer-class prefix is required here: a bare name would refer to the Retrofit
            // Response parameter, not the model's field.
            SSOMaintainEvaluateModel.this.response = new SSOMaintainEvaluateResponse();
            hideDialog();
            try {
                if (response.body() != null) {
                    String json = response.body().string();
                    // A null parse result goes to the analyze-error branch. IOException or
                    // JSONException ends in the catch with the exception's message.
                    SSOMaintainEvaluateModel.this.response = JSONObject.parseObject(json, SSOMaintainEvaluateResponse.class);
                    int errcode = SSOMaintainEvaluateModel.this.response != null ? SSOMaintainEvaluateModel.this.response.getErrorCode() : 0;
                    String errerMsg = SSOMaintainEvaluateModel.this.response != null ? SSOMaintainEvaluateModel.this.response.getErrorMsg() : null;
                    // Only errorCode 0 counts as success. appErrcode is set to the success value
                    // before the listener receives the dialog and the response.
                    if (SSOMaintainEvaluateModel.this.response != null && SSOMaintainEvaluateModel.this.response.getErrorCode() == 0) {
                        if (listener != null) {
                            SSOMaintainEvaluateModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            SSOMaintainEvaluateModel.this.listener.onEvaluateResponse(progressDialog, SSOMaintainEvaluateModel.this.response);
                        }
                    } else {
                        if (SSOMaintainEvaluateModel.this.response != null) {
                            BaseActivity baseActivity = null;
                            if (mContext instanceof BaseActivity) {
                                baseActivity = (BaseActivity) mContext;
                            }
                            // 60001 and 60003 call againLogin, and 60002 calls refreshSSOToken,
                            // each with a toast. Any other code goes straight to the error report,
                            // which every code reaches.
                            switch (errcode) {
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
                            }
                            onSetResponseError(SSOMaintainEvaluateModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, SSOMaintainEvaluateModel.this.response.getErrorMsg(), progressDialog);
                        } else {
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures carry ResultConstant's network-error code and message rather than
            // a JsonBaseResponse code.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * With no parsed reply, builds one with errorCode -1 and the given code and message. With a
     * parsed reply, only appErrcode is overwritten, so the server's errorCode and message are
     * kept.
     */
    private void onSetResponseError(SSOMaintainEvaluateResponse response, int errorCode, String errorInfo, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new SSOMaintainEvaluateResponse();
            response.setErrorCode(-1);
            response.setAppErrcode(errorCode);
            response.setErrorMsg(errorInfo);
        } else {
            response.setAppErrcode(errorCode);
        }
        if (listener != null) {
            this.listener.onEvaluateResponse(progressDialog, response);
        }
    }
}
