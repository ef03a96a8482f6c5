/*
 * Posts a caller-built JSON body to the SSO app server's "wuyou/ocr" endpoint and reports the
 * outcome to an IdentificationListener as an IdentificationResponse. getIdentificationInfo stores
 * the listener in a field, then posts through RetrofitAPIManager with a GetVehicleByVinCallback.
 * That callback parses the body with fastjson and either reports success or sends each failure
 * through onSetResponseError to the same listener. The listener and response fields belong to the
 * instance, so a second request started before the first returns sends both results to the newest
 * listener.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.identification;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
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

public class IdentificationModel extends BaseModel {

    private IdentificationListener listener;
    private IdentificationResponse response;

    public IdentificationModel(Context context) {
        super(context);
    }

    /**
     * The callback is built with showDialog false, so no progress dialog is shown and the listener
     * always gets a null dialog here. jsonObject must be non-null, because its toString() is taken
     * before posting.
     */
    public void getIdentificationInfo(JSONObject jsonObject, IdentificationListener listener) {
        this.listener = listener;
        RetrofitAPIManager.retrofitPost(
                JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/ocr",
                jsonObject.toString(),
                new GetVehicleByVinCallback(mContext, false));
    }

    /**
     * When nothing was parsed, creates a response with errcode -1 and the given appErrcode and
     * errMsg. A parsed server response keeps its own errcode and errmsg and only gets appErrcode.
     */
    private void onSetResponseError(IdentificationResponse response, int appErrcode, String errMsg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new IdentificationResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrcode);
            response.setErrmsg(errMsg);
        } else {
            response.setAppErrcode(appErrcode);
        }

        if (listener != null) {
            listener.onGetCardInfo(response, progressDialog);
        }
    }


    private class GetVehicleByVinCallback implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public GetVehicleByVinCallback(Context context) {
            this(context, true);
        }

        /**
         * showDialog is a boxed Boolean, so passing null throws NullPointerException when it is
         * unboxed in the condition.
         */
        public GetVehicleByVinCallback(Context context, Boolean showDialog) {
            this.context = context;
            // Show the activity's progress dialog while the request runs
            if (showDialog && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.showNetProgressDialog();
                progressDialog = activity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        public void hideDialog(long delay) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog(delay);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            IdentificationModel.this.response = new IdentificationResponse();
            hideDialog();
            try {
                if (response.body() != null) {
                    //获取结果
                    String str = response.body().string();
                    IdentificationModel.this.response = JSONObject.parseObject(str, IdentificationResponse.class);
                    int errCode = IdentificationModel.this.response != null ? IdentificationModel.this.response.getErrcode() : -1;
                    String errMsg = IdentificationModel.this.response != null ? IdentificationModel.this.response.getErrmsg() : null;

                    // appErrcode is set only when a listener is registered, and hideDialog(0) runs
                    // after the callback.
                    if (IdentificationModel.this.response != null && errCode == 0) {
                        if (listener != null) {
                            IdentificationModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetCardInfo(IdentificationModel.this.response, progressDialog);
                        }
                        hideDialog(0);
                    } else if (IdentificationModel.this.response != null) {
                        // ckeckResultCode comes from BaseModel. When it returns true, the listener
                        // is not called for this response at all, so callers cannot count on a
                        // callback for every request.
                        if (!ckeckResultCode(errCode, errMsg, mContext)) {
                            onSetResponseError(IdentificationModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                        }
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // An IOException while reading the body or a JSONException from parsing arrives
                // here and is reported with the exception's message.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Retrofit calls this for transport failures such as no connection or a timeout. They
            // are reported with NET_ERROR and the message ResultConstant maps to it.
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }
}
