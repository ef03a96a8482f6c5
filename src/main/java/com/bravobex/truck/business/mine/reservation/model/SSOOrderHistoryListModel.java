/*
 * Fetches the service appointment list for one vehicle with a GET request and passes the parsed
 * SSOOrderHistoryListResponse to the listener saved by the latest getOrderHistoryList call. The
 * inner callback may show the activity's progress dialog when it is created, and calls hideDialog
 * before it looks at any reply or failure. A reply with error code 0 is marked with the app
 * success code. For other server codes, 60001 and 60003 first start a new login and 60002 a token
 * refresh, then the error is reported. A missing body, a read or parse failure, or a transport
 * failure reaches the listener as a built response with error code -1.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.SSOOrderHistoryListener;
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
import retrofit2.Response;

/**
 * @Description: 获取服务预约列表model
 */
public class SSOOrderHistoryListModel extends BaseModel {

    /**
     * Not read by the callbacks below; they use mContext from BaseModel for the dialog, the toasts
     * and the re-login.
     */
    private Context context;
    /*网络请求状态处理回调*/
    private SSOOrderHistoryListener listener;
    /**
     * Replaced on each reply: first with a blank instance, then with the parse result, which may
     * be null.
     */
    private SSOOrderHistoryListResponse response;

    public SSOOrderHistoryListModel(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * 获取服务预约列表信息
     *
     * @param request  must need
     * @param listener must need
     */
    public void getOrderHistoryList(SSOOrderHistoryListRequest request, Boolean hasDialog, SSOOrderHistoryListener listener) {
        // Kept in a field rather than handed to the callback, so if a second call starts before
        // the first reply arrives, both replies go to the newer listener.
        this.listener = listener;
        // The query is built by plain concatenation with no encoding, so a null getter value
        // appears as the text null. hasDialog must not be null, since the callback constructor
        // unboxes it.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/get-service-list?" + HttpUrlConstans.getConstantUrl() + "&vin=" + request.getVin() + "&lat=" + request.getLat()+"&lon=" + request.getLon()+"&coordinate=" + request.getCoordinate(), new OrderHistoryListCallback(mContext, hasDialog));
    }

    private class OrderHistoryListCallback implements Callback<ResponseBody> {

        private Context context;
        /**
         * Stays null when no dialog was shown, and the listener then receives null.
         */
        protected NetProgressDialog progressDialog;

        public OrderHistoryListCallback(Context context) {
            this(context, true);
        }

        public OrderHistoryListCallback(Context context, Boolean hasDialog) {
            this.context = context;
            // Only a BaseActivity can show the dialog; any other context skips it without error.
            if (hasDialog && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNetProgressDialog();
                progressDialog = baseActivity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (null != this.context && this.context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> arg1) {
            // Reset first so that a missing body leaves a blank response here rather than the
            // previous reply.
            response = new SSOOrderHistoryListResponse();
            hideDialog();
            try {
                if (null != arg1.body()) {
                    String str = arg1.body().string();
                    response = JSONObject.parseObject(str, SSOOrderHistoryListResponse.class);
                    // Falls back to zero when parsing gave null, but that case never reaches the
                    // switch, which runs only for a non-null response.
                    final int errorCode = response != null ? response.getErrorCode() : 0;
                    if (response != null && response.getErrorCode() == 0) {
                        if (listener != null) {
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onOrderHistoryListResponse(progressDialog, response);
                        }
                    } else if (response != null) {
                        BaseActivity activity = null;
                        if (mContext instanceof BaseActivity) {
                            activity = (BaseActivity) mContext;
                        }
                        // Example: errorCode 60002 refreshes the SSO token and shows a toast, then
                        // still goes on to the error report below. A code other than the three
                        // listed only reports the error.
                        switch (errorCode) {
                            case 60001:
                            case 60003:
                                //再次登录登出方法
                                if (activity != null) {
                                    activity.againLogin();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.again_Login));
                                break;
                            case 60002:
                                //刷新token
                                if (activity != null) {
                                    activity.refreshSSOToken();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.refresh_SSO_Token));
                                break;
                            default:
                                break;
                        }
                        // The parsed response is kept, so the listener sees the server's own
                        // errorCode and errorMsg, with only appErrcode set to the error value.
                        onSetResponseError(response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, response.getErrorMsg(), progressDialog);

                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    // Retrofit gives a null body for a reply that is not successful, so HTTP
                    // errors end here.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }


        @Override
        public void onFailure(Call<ResponseBody> call, Throwable arg1) {
            hideDialog();
            // The Throwable is dropped; the message comes from ResultConstant for NET_ERROR.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);

        }
    }

    /**
     * With a null response it builds one with errorCode -1 and the given code and message.
     * Otherwise it only overwrites appErrcode and keeps the server's message. Without a listener
     * the result is dropped.
     */
    private void onSetResponseError(SSOOrderHistoryListResponse oResponse, int appErrorCode, String errMsg, NetProgressDialog progressDialog) {
        if (oResponse == null) {
            oResponse = new SSOOrderHistoryListResponse();
            oResponse.setErrorCode(-1);
            oResponse.setAppErrcode(appErrorCode);
            oResponse.setErrorMsg(errMsg);
        } else {
            oResponse.setAppErrcode(appErrorCode);
        }
        if (listener != null) {
            listener.onOrderHistoryListResponse(progressDialog, oResponse);
        }
    }
}
