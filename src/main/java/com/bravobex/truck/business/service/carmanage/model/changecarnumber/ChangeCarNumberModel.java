/*
 * Sends a plate-number change for one vehicle to the SSO app endpoint as a GET and reports the
 * outcome through a ChangeCarNumberListener. changeCarNumber stores the listener in a field,
 * builds the query string from the request plus the tokens and version read from AppConfig and
 * AppContext, and hands an inner callback to RetrofitAPIManager. That callback may show the
 * activity's progress dialog, parses the body with fastjson, and delivers either a success
 * response or, through onSetResponseError, an error response to the stored listener.
 */
package com.bravobex.truck.business.service.carmanage.model.changecarnumber;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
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
 * 修改车牌号码
 */

public class ChangeCarNumberModel extends BaseModel {
    /**
     * Overwritten by every changeCarNumber call and read only when the reply arrives, so a second
     * call made before the first completes sends the first result to the newer listener.
     */
    private ChangeCarNumberListener listener;
    /**
     * Reset to an empty response at the start of each onResponse, then replaced by the parse
     * result, which can be null.
     */
    private ChangeCarNumberResponse response;


    public ChangeCarNumberModel(Context c) {
        super(c);
    }

    /**
     * 修改车牌号码
     * @param request
     * @param listener
     */
    public void changeCarNumber(ChangeCarNumberRequest request, ChangeCarNumberListener listener) {
        this.listener = listener;
        // Values are appended as they are; a null getter result becomes the text "null" through
        // string concatenation.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/change-plateno?ptToken=" + AppConfig.getInstance().getSSOtokenId()
                + "&plateNo=" + request.getLicenseNumber()
                + "&vin=" + request.getVin()
                + "&cVer=" + AppContext.versionName
                + "&tokenId=" + AppConfig.getInstance().getTokenId();
        // The one-argument callback constructor is used, so a progress dialog is requested
        // whenever mContext is a BaseActivity.
        RetrofitAPIManager.retrofitGet(url, new ChangeCarNumberCallBack(mContext));
    }

    private class ChangeCarNumberCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public ChangeCarNumberCallBack(Context context) {
            this(context, true);
        }

        public ChangeCarNumberCallBack(Context context, Boolean showDialog) {
            this.context = context;
            // showDialog is unboxed, so it must be non-null; when the context is not a
            // BaseActivity no dialog is shown and progressDialog stays null, which is what the
            // listener then receives.
            if (showDialog && context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        public void hideDialog(long hideTime) {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog(hideTime);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            ChangeCarNumberModel.this.response = new ChangeCarNumberResponse();
            // The dialog is hidden before parsing on every path, so the early return for handled
            // codes still leaves no dialog showing.
            hideDialog();
            try {
                if (response.body() != null) {
                    String result = response.body().string();
                    ChangeCarNumberModel.this.response = JSONObject.parseObject(result, ChangeCarNumberResponse.class);

                    // A null parse gives errcode -1, but the branches below test the response for
                    // null first, so that -1 is never passed on.
                    int errcode = ChangeCarNumberModel.this.response != null ? ChangeCarNumberModel.this.response.getErrcode() : -1;
                    String errmsg = ChangeCarNumberModel.this.response != null ? ChangeCarNumberModel.this.response.getErrmsg() : null;

                    // Example: a body with errcode 0 gets the success app code and goes to the
                    // listener; a body with errcode 5 goes to ckeckResultCode instead.
                    if (ChangeCarNumberModel.this.response != null && errcode == 0) {
                        if (listener != null) {
                            ChangeCarNumberModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onUpdateCarNumberResponse(ChangeCarNumberModel.this.response, progressDialog);
                        }
                        // Runs even when no listener is registered, passing a zero delay to the
                        // activity.
                        hideDialog(0);
                    } else if (ChangeCarNumberModel.this.response != null) {
                        // When ckeckResultCode returns true, the listener gets no callback at all
                        // for this request.
                        boolean handled = ckeckResultCode(errcode, errmsg, mContext);
                        // 错误码已由公共处理时不再回调
                        if (handled) {
                            return;
                        }
                        onSetResponseError(ChangeCarNumberModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                    } else {
                        // Reached when the body parses to null; fastjson returns null for an empty
                        // string body.
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // -1: reading or parsing the body threw.
                ChangeCarNumberModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // The NET_ERROR code passes through onSetResponseError, which stores it in errcode,
            // not in appErrcode.
            ChangeCarNumberModel.this.onSetResponseError(null, ResultConstant.NET_ERROR,
                    ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    private void onSetResponseError(ChangeCarNumberResponse response, int errcode, String errmsg, NetProgressDialog dialog) {
        // With nothing parsed, appErrcode is always the unknown-error constant and the caller's
        // code goes into errcode; onFailure, for example, yields appErrcode unknown error and
        // errcode NET_ERROR. With a parsed response only appErrcode is replaced, the server's
        // errcode and errmsg stay, and the errmsg argument is unused.
        if (response == null) {
            response = new ChangeCarNumberResponse();
            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR);
            response.setErrcode(errcode);
            response.setErrmsg(errmsg);
        } else {
            response.setAppErrcode(errcode);
        }
        // Without a listener, the error is dropped and nothing else reports it.
        if (listener != null) {
            listener.onUpdateCarNumberResponse(response, dialog);
        }
    }
}
