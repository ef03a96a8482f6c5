/*
 * Sends one appointment evaluation (id, content, attitude, speed) as a POST through
 * RetrofitAPIManager and reports the outcome to a SSOAppointEvaluateListener. sendEvaluateMaintain
 * stores the listener, builds the URL and parameter map, and hands an EvaluateCallback to the
 * request. The callback hides the progress dialog and parses the body into
 * SSOAppointEvaluateResponse. It then either passes the response to the listener on errorCode 0 or
 * routes it through onSetResponseError. The listener and last response are fields on the model, so
 * one model serves one request at a time: a second send replaces the listener that the first
 * request's callback will call.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.SSOAppointEvaluateListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评价-Model
 */
public class SSOAppointEvaluateModel extends BaseModel {
    /**
     * Read by the callback when the reply arrives, not captured at send time.
     */
    private SSOAppointEvaluateListener listener;
    /**
     * Replaced with a new empty response at the start of each onResponse, and then with the parsed
     * one.
     */
    private SSOAppointEvaluateResponse response;

    public SSOAppointEvaluateModel (Context context) {
        super (context);
    }

    /**
     * 参数说明
     *
     * @param request  传递信息参数（主体参数）
     * @param listener 请求结果接口（主体参数）
     */
    public void sendEvaluateMaintain (SSOAppointEvaluateRequest request,
                                      SSOAppointEvaluateListener listener) {
        this.listener = listener;
        // The base SSO app URL, then the endpoint path, then the shared constant query string
        // appended after the question mark.
        String reqUrl = JsonBaseRequest.getHttpNetSSOAppUrl ()
                + "wuyou/appoint-cancel-evaluate?" + HttpUrlConstans.getConstantUrl ();
        Map<String, Object> params = new HashMap<> ();
        // request must not be null; its four values become the POST parameters.
        params.put ("id", request.getId ());
        params.put ("content", request.getContent ());
        params.put ("attitude", request.getAttitude ());
        params.put ("speed", request.getSpeed ());

        // Passing true shows the network progress dialog right away when mContext is a
        // BaseActivity.
        EvaluateCallback callback = new EvaluateCallback (mContext, true);
        RetrofitAPIManager.retrofitPost (reqUrl, params, callback);
    }

    //Retrofit之后的回调函数实现
    private class EvaluateCallback implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;

        public EvaluateCallback (Context context) {
            this(context, true);
        }

        public EvaluateCallback (Context context, Boolean showdialog) {
            this.context = context;
            // progressDialog stays null when the dialog is not requested or the context is not a
            // BaseActivity, and the listener then receives null.
            if (showdialog && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNetProgressDialog ();
                progressDialog = baseActivity.getNetProgressDialog ();
            }
        }

        public void hideDialog () {
            if (context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog ();
            }
        }

        @Override
        public void onResponse (Call<ResponseBody> call, Response<ResponseBody> response) {
            SSOAppointEvaluateModel.this.response = new SSOAppointEvaluateResponse ();
            // The dialog is hidden before any parsing, yet the same progressDialog reference is
            // still handed to the listener.
            hideDialog ();
            try {
                // appErrcode values used in this class: -1 read or parse failure, -2 empty body, -3 body
                // parsed to null, -4 server errorCode not 0, 501 transport failure, 0 success.
                if (null == response.body ()) {
                    onSetResponseError (null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                } else {
                    // Reads the whole body; an IOException here goes to the catch below.
                    String res = response.body ().string ();
                    SSOAppointEvaluateModel.this.response =
                            JSONObject.parseObject (res, SSOAppointEvaluateResponse.class);
                    // This is 0 when parsing gave null; that case never reaches the switch, which
                    // is entered only for a non-null response.
                    int errorCode = null != SSOAppointEvaluateModel.this.response ? SSOAppointEvaluateModel.this.response.getErrorCode () : 0;
                    if (null == SSOAppointEvaluateModel.this.response || SSOAppointEvaluateModel
                            .this.response.getErrorCode () != 0) {
                        if (null != SSOAppointEvaluateModel.this.response) {
                            BaseActivity baseActivity = null;
                            if (SSOAppointEvaluateModel.this.mContext instanceof BaseActivity)
                                baseActivity = (BaseActivity) SSOAppointEvaluateModel.this
                                        .mContext;
                            // Example: errorCode 60002 asks the activity to refresh the SSO token
                            // and shows a toast, then still reports an error with the server's
                            // message; the toast is shown even when mContext is not a
                            // BaseActivity.
                            switch (errorCode) {
                                case 60001:
                                case 60003:
                                    if (null != baseActivity)
                                        baseActivity.againLogin ();
                                    ToastUtil.showToast (SSOAppointEvaluateModel.this.mContext,
                                            SSOAppointEvaluateModel.this.mContext.getString (R
                                                    .string.again_Login));
                                    break;
                                case 60002:
                                    if (null != baseActivity)
                                        baseActivity.refreshSSOToken ();
                                    ToastUtil.showToast (SSOAppointEvaluateModel.this.mContext,
                                            SSOAppointEvaluateModel.this.mContext.getString (R
                                                    .string.refresh_SSO_Token));
                                    break;
                                default:
                                    break;
                            }
                            onSetResponseError (SSOAppointEvaluateModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR,
                                    SSOAppointEvaluateModel.this.response.getErrorMsg (),
                                    progressDialog);
                        } else {
                            onSetResponseError (null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }

                    } else if (null != SSOAppointEvaluateModel.this.listener) {
                        SSOAppointEvaluateModel.this.response
                                .setAppErrcode (JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                        SSOAppointEvaluateModel.this.listener
                                .onEvaluateResponse (progressDialog, SSOAppointEvaluateModel
                                        .this.response);
                    }
                }

            } catch (IOException | JSONException e) {
                // Only IOException and fastjson's JSONException are caught; other runtime
                // exceptions propagate out of onResponse.
                onSetResponseError (null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage (), progressDialog);
                e.printStackTrace ();
            }
        }

        @Override
        public void onFailure (Call<ResponseBody> call, Throwable t) {
            // On transport failure, the listener gets ResultConstant.NET_ERROR with its message
            // and no server response.
            hideDialog ();
            int errCode = ResultConstant.NET_ERROR;
            onSetResponseError (null, errCode, ResultConstant
                    .getErrMsg (ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * 网络请求错误处理
     *
     * @param response
     * @param appErrcode
     * @param errorMsg
     * @param progressDialog
     */
    private void onSetResponseError (SSOAppointEvaluateResponse response, int appErrcode,
                                     String errorMsg, NetProgressDialog progressDialog) {
        // With no server response, builds one with errorCode -1 and the given message; with one,
        // keeps the server's errorCode and errorMsg and sets only appErrcode. Nothing is reported
        // when no listener is set.
        if (null == response) {
            response = new SSOAppointEvaluateResponse ();
            response.setErrorCode (-1);
            response.setAppErrcode (appErrcode);
            response.setErrorMsg (errorMsg);
        } else {
            response.setAppErrcode (appErrcode);
        }
        if (null != listener) {
            listener.onEvaluateResponse (progressDialog, response);
        }
    }
}
