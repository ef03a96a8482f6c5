/*
 * Looks up recommended maintenance items for a car with an HTTP GET and reports them to a
 * GetMaintainListener. getGetMaintain stores the listener, builds the query and starts the call.
 * The inner callback shows the progress dialog when it is built, hides it on every outcome,
 * delivers a reply with errorCode 0 directly and sends every other case through
 * onSetResponseError. The listener and the last parsed reply are fields shared with the callback,
 * so a newer call replaces the listener that a still-pending reply will reach.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.StringUtils;

import java.io.IOException;

import com.alibaba.fastjson.JSONException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：推荐保养查询
 */
public class GetMaintainModel extends BaseModel {
    /**
     * Holds the last parse result. It is set to an empty instance at the start of onResponse, then
     * to whatever fastjson returns, which may be null.
     */
    private GetMaintainResponse response;
    private GetMaintainListener listener;

    public GetMaintainModel(Context context) {
        super(context);
    }

    /**
     * Only ptToken is added here as a common parameter; it is sent empty when the stored SSO token
     * is empty. Other values are URL-encoded as text, so a null getter appears as "null".
     */
    public void getGetMaintain(GetMaintainRequest request, GetMaintainListener listener) {
        // Replaced on each call, so only the most recent listener is notified.
        this.listener = listener;
        //拼接参数
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/get-maintain?" +
                "ptToken=" + (StringUtils.isEmpty(AppConfig.getInstance().getSSOtokenId()) ? "" : AppConfig.getInstance().getSSOtokenId()) +
                "&carType=" + Uri.encode(request.getCarType()) +
                "&carStyle=" + Uri.encode(request.getCarStyle()) +
                "&vin=" + Uri.encode(request.getVin()) +
                "&engineType=" + Uri.encode(request.getEngineNo()) +
                "&mile=" + Uri.encode(request.getMile());
        // The callback is created before the call starts, so the dialog is already visible when
        // the request goes out.
        RetrofitAPIManager.retrofitGet(url, new GetMaintainCallBack(mContext, true));
    }

    /**
     * Errors built here set errorCode to the cause: -1 read failure, -2 no body, -3 body not valid
     * JSON or parsed to null, -5 network failure. A server error reply keeps its errorCode and errorMsg and gets -4
     * as appErrcode.
     */
    private void onSetResponseError(GetMaintainResponse response, int errorCode, String errorMsg, NetProgressDialog dialog) {
        // A null argument means nothing usable was parsed, so a fresh response carries the cause.
        // A non-null argument is the server's own reply.
        if (response == null) {
            response = new GetMaintainResponse();
            response.setErrorCode(errorCode);
            response.setErrorMsg(errorMsg);
        } else {
            response.setAppErrcode(errorCode);
        }
        // With no listener set, the error is dropped silently.
        if (listener != null) {
            listener.onGetMaintainResponse(response, dialog);
        }
    }

    private class GetMaintainCallBack implements Callback<ResponseBody> {
        private Context context;

        public GetMaintainCallBack(Context context) {
            this(context, true);
        }

        protected NetProgressDialog progressDialog;

        public GetMaintainCallBack(Context context, Boolean isShowProgress) {
            this.context = context;
            // Only a BaseActivity shows the dialog. For any other context, progressDialog stays
            // null and the listener receives null.
            if (isShowProgress && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNetProgressDialog();
                progressDialog = baseActivity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            GetMaintainModel.this.response = new GetMaintainResponse();
            hideDialog();
            String resultStr = null;
            try {
                // Retrofit returns a null body for non-2xx HTTP replies, so those take the NOHAVE
                // branch.
                if (null != response.body()) {
                    resultStr = response.body().string();
                    GetMaintainModel.this.response = JSONObject.parseObject(resultStr, GetMaintainResponse.class);
                    // The success path passes the parsed object on unchanged, without setting
                    // appErrcode.
                    if (null != GetMaintainModel.this.response && GetMaintainModel.this.response.getErrorCode() == 0) {
                        if (GetMaintainModel.this.listener != null) {
                            GetMaintainModel.this.listener.onGetMaintainResponse(GetMaintainModel.this.response, progressDialog);
                        }
                    } else if (null != GetMaintainModel.this.response) {
                        onSetResponseError(GetMaintainModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, GetMaintainModel.this.response.getErrorMsg(), progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                    }

                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "数据异常", progressDialog);
                }

            } catch (IOException e) {
                // Read failures forward the exception message, which can be null, while JSON
                // failures below use a fixed message instead.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            } catch (JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Covers transport failures and cancelled calls. The dialog is hidden first, as in
            // onResponse.
            hideDialog();
            GetMaintainModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }

}
