/*
 * Fetches dealers for a car type and city from the SSO app service and delivers one
 * SSOGetDealerListResponse per call to the registered listener. getDealerList stores the listener
 * and starts an asynchronous GET. Its GetMaintainCallBack shows the activity's progress dialog,
 * hides it when the reply or failure arrives, and parses the body with fastjson. Every non-success
 * outcome is routed through onSetResponseError, so the listener never receives a null response.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.SSOGetDealerListListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 获取经销商列表  接口
 */

public class SSOGetDealerListModel extends BaseModel {
    /**
     * Overwritten on every reply, it ends up holding the parsed result or null.
     */
    private SSOGetDealerListResponse SSOGetDealerListResponse;
    /**
     * Replaced on each getDealerList call, so a late reply goes to the most recently set listener.
     */
    private SSOGetDealerListListener listener;

    public SSOGetDealerListModel(Context mContext) {
        super(mContext);
    }

    public void getDealerList(SSOGetDealerListRequest request, SSOGetDealerListListener listener) {
        this.listener = listener;
        // carType and city are appended as plain text without encoding. A null getter value is
        // sent as the text "null", and a value containing '&' or '=' changes the query. The dialog
        // is always requested, because the one-argument callback constructor passes true.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl()
                + "wuyou/get-dealer-list?"
                + HttpUrlConstans.getConstantUrl()+
                "&carType="+request.getCarType()+"&city="+request.getCity()
        , new GetMaintainCallBack(mContext));
    }


    private class GetMaintainCallBack implements Callback<ResponseBody> {
        protected NetProgressDialog progressDialog;
        private Context context;
        public GetMaintainCallBack(Context context) {
            this(context, true);
        }

        /**
         * progressDialog stays null unless the dialog is requested and the context is a
         * BaseActivity.
         */
        public GetMaintainCallBack(Context context, Boolean isShowDialog) {
            this.context = context;
            if (isShowDialog && context instanceof BaseActivity) {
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
        public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
            SSOGetDealerListResponse = new SSOGetDealerListResponse();
            hideDialog();

            try {
                // Retrofit leaves body() null for non-2xx replies, which lands in the no-data
                // branch below.
                if (response.body() != null) {
                    String json = response.body().string();
                    // A null parse result goes to the analyze-error branch. Unreadable or
                    // malformed bodies throw and end in the catch with the exception's message.
                    SSOGetDealerListResponse = JSONObject.parseObject(json, SSOGetDealerListResponse.class);
                    int errcode = SSOGetDealerListResponse != null ? SSOGetDealerListResponse.getErrorCode() : 0;

                    String errerMsg = SSOGetDealerListResponse != null ? SSOGetDealerListResponse.getErrorMsg() : null;
                    // Success requires errorCode 0 from the server. appErrcode is then set to the
                    // success value before the listener is called; without a listener nothing
                    // happens.
                    if (SSOGetDealerListResponse != null && SSOGetDealerListResponse.getErrorCode() == 0) {
                        if (listener != null) {
                            SSOGetDealerListResponse.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onSSOGetDealerListResponse(SSOGetDealerListResponse, progressDialog);
                        }
                    } else {
                        if (SSOGetDealerListResponse != null) {
                            BaseActivity baseActivity = null;
                            if (mContext instanceof BaseActivity) {
                                baseActivity = (BaseActivity) mContext;
                            }
                            // Some codes trigger activity actions before the error is reported:
                            // 60001 and 60003 call againLogin, and 60002 calls refreshSSOToken,
                            // each with a toast. Other codes only reach the error report below.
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
                            // Keeps the server's errorCode and message on the parsed object and
                            // only sets appErrcode to the error value.
                            onSetResponseError(SSOGetDealerListResponse, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, SSOGetDealerListResponse.getErrorMsg(), progressDialog);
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
            // Transport failures use ResultConstant's network-error code and its message.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * With no parsed response, creates one with errorCode -1 plus the given appErrcode and
     * message; otherwise only appErrcode changes. For example, an empty body yields errorCode -1
     * and the no-data appErrcode.
     */
    private void onSetResponseError(SSOGetDealerListResponse SSOGetDealerListResponse, int appErrccode, String errmsg, NetProgressDialog progressDialog) {
        if (SSOGetDealerListResponse == null) {
            SSOGetDealerListResponse = new SSOGetDealerListResponse();
            SSOGetDealerListResponse.setErrorCode(-1);
            SSOGetDealerListResponse.setAppErrcode(appErrccode);
            SSOGetDealerListResponse.setErrorMsg(errmsg);
        } else {
            SSOGetDealerListResponse.setAppErrcode(appErrccode);
        }
        if (listener != null) {
            this.listener.onSSOGetDealerListResponse(SSOGetDealerListResponse, progressDialog);
        }
    }

}
