/*
 * Sends a vehicle unbind request as a GET carrying the vin, and turns whatever comes back into an
 * UnBindCarResponse for the listener passed to unBindCar. The inner callback shows the activity's
 * network progress dialog when it is created and hides it when a response or failure arrives. It
 * still hands that dialog to the listener. Failures of every kind reach the listener through
 * onSetResponseError with an appErrcode. The exception is when ckeckResultCode reports a server
 * error as handled, in which case the listener is not called.
 */
package com.bravobex.truck.business.service.carmanage.model.unbindcar;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnBindCarModel extends BaseModel {
    /**
     * Holds the latest parsed result; it is overwritten on each response and written only in
     * onResponse.
     */
    private UnBindCarResponse response;
    private UnBindCarListener listener;

    public UnBindCarModel(Context context) {
        super(context);
    }

    public void unBindCar(final UnBindCarRequest request, UnBindCarListener listener) {
        // The listener is held on the instance, so a second unBindCar call made before the first
        // reply arrives sends both replies to the newer listener.
        this.listener = listener;
        String actionName = HttpUrlConstans.Car_Unbind;

        // The vin is appended as a query parameter after the common constant part of the URL.
        String httpUrl = JsonBaseRequest.getHttpNetSSOAppUrl() + actionName + HttpUrlConstans.getConstantUrl() + "&vin=" + request.getVin();
        // The one-argument constructor passes loading as true, so when mContext is a BaseActivity
        // the dialog appears as soon as the request is queued.
        RetrofitAPIManager.retrofitGet(httpUrl, new UnBindCallBack(mContext));
    }

    private class UnBindCallBack implements Callback<ResponseBody> {

        private Context context;
        /**
         * Set only when the dialog was shown; otherwise the listener receives null.
         */
        protected NetProgressDialog progressDialog;

        public UnBindCallBack(Context context) {
            this(context, true);
        }

        public UnBindCallBack(Context context, Boolean loading) {
            this.context = context;
            // A context that is not a BaseActivity shows no dialog, and both hideDialog methods
            // then do nothing.
            if (loading && context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) this.context;
                baseActivity.showNetProgressDialog();
                progressDialog = baseActivity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) this.context;
                baseActivity.hideNetProgressDialog();
            }
        }

        public void hideDialog(long delayMillis) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) this.context;
                baseActivity.hideNetProgressDialog(delayMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset first so that, if reading or parsing throws, no result from an earlier call
            // remains.
            UnBindCarModel.this.response = new UnBindCarResponse();
            // The dialog is hidden before the body is read, on every path.
            hideDialog();
            try {
                int errno;
                String errmsg;
                if (response.body() != null) {
                    // Reading the body as a string may throw IOException; the catch below handles
                    // it, along with JSONException from the parse.
                    String jsonValue = response.body().string();
                    UnBindCarModel.this.response = JSONObject.parseObject(jsonValue, UnBindCarResponse.class);
                    UnBindCarResponse result = UnBindCarModel.this.response;
                    // appErrcode values used here: 0 success, -4 non-zero server errcode, -3 body
                    // parsed to null, -2 no body, -1 read or parse failure, 501 network failure.
                    errno = result != null ? result.getErrcode() : -1;
                    errmsg = result != null ? result.getErrmsg() : null;
                    // Success needs a parsed body and errcode 0, and appErrcode is then set to the
                    // success constant.
                    if (result != null && errno == 0) {
                        if (listener != null) {
                            result.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onUnBindResponse(result, progressDialog);
                        }
                        // Hides the dialog again, with no delay, after the listener has run.
                        hideDialog(0L);
                    } else if (result != null) {
                        // If ckeckResultCode returns true, the error counts as handled and the
                        // listener is not called. Otherwise the server's errcode and errmsg are
                        // kept and only appErrcode is set.
                        if (!ckeckResultCode(errno, errmsg, mContext)) {
                            onSetResponseError(result, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                        }
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Read and JSON parse failures are reported with the exception's message.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Network failures use ResultConstant's NET_ERROR code and its matching message.
            int appErrno = ResultConstant.NET_ERROR;
            onSetResponseError(null, appErrno, ResultConstant.getErrMsg(appErrno), progressDialog);
        }
    }

    /**
     * 设置连接错误
     *
     * @param responseTemp
     * @param errno
     * @param errmsg
     * @param progressDialog
     */
    private void onSetResponseError(UnBindCarResponse responseTemp, int errno, String errmsg, NetProgressDialog progressDialog) {
        // Without a parsed response, a placeholder is built with errcode -1 and the given code and
        // message. A parsed response keeps its own errcode and errmsg.
        if (responseTemp == null) {
            responseTemp = new UnBindCarResponse();
            responseTemp.setErrcode(-1);
            responseTemp.setAppErrcode(errno);
            responseTemp.setErrmsg(errmsg);
        } else {
            responseTemp.setAppErrcode(errno);
        }

        // With no listener, the error is dropped silently.
        if (listener != null) {
            listener.onUnBindResponse(responseTemp, progressDialog);
        }
    }
}
