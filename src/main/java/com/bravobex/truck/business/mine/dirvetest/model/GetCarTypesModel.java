/*
 * Fetches the test-drive car model list with a GET request and hands the outcome to a
 * GetCarTypesListener, whether it succeeds or fails. Two entry points differ only in whether a
 * network progress dialog is shown. Both store the listener in a shared field and pass an inner
 * callback to RetrofitAPIManager. The callback hides the dialog and parses the body with fastjson.
 * It forwards a response whose errorCode is 0, and sends every failure through onSetResponseError,
 * which sets an app-side error code before calling the same listener method.
 */
package com.bravobex.truck.business.mine.dirvetest.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.dirvetest.presenter.GetCarTypesListener;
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

public class GetCarTypesModel extends BaseModel {

    /**
     * Last parsed result, overwritten at the start of each onResponse and shared by all calls on
     * this model.
     */
    private GetCarTypesResponse response;
    /**
     * Only one listener is kept: a second request started before the first returns replaces it, so
     * both results reach the newer listener.
     */
    private GetCarTypesListener listener;


    public GetCarTypesModel(Context context) {
        super(context);
    }

    /**
     * 车型拉取
     * */
    public void getCarTypesList(GetCarTypesRequest request, GetCarTypesListener listener){
        // The listener is stored before the request starts so the callback can find it when a
        // result arrives.
        this.listener = listener;
        // The URL joins the SSO app base, the fixed path and the shared query string from
        // HttpUrlConstans. Passing true shows the dialog as soon as the callback is built.
        RetrofitAPIManager.retrofitGet(
                JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/get-test-drive-car-model-list?" + HttpUrlConstans.getConstantUrl(),
                new GetCarTypesListCallBack(mContext,true)
        );
    }

    /**
     * 车型拉取 不加载中
     * */
    public void getCarTypesListNoLoading(GetCarTypesRequest request, GetCarTypesListener listener){
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(
                JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/get-test-drive-car-model-list?" + HttpUrlConstans.getConstantUrl(),
                new GetCarTypesListCallBack(mContext,false)
        );
    }

    private class GetCarTypesListCallBack implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;

        public GetCarTypesListCallBack(Context context) {
            this(context, true);
        }

        /**
         * The dialog is shown only when the flag is true and the context is a BaseActivity;
         * otherwise progressDialog stays null and the listener receives null. The flag is a boxed
         * Boolean, so passing null would throw on unboxing.
         */
        public GetCarTypesListCallBack(Context context, Boolean dialogFalg) {
            this.context = context;

            if (dialogFalg) {
                if (context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.showNetProgressDialog();
                    progressDialog = baseActivity.getNetProgressDialog();
                }
            }
        }

        /**
         * Called on every outcome, whether or not this callback showed the dialog.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The shared field is reset before parsing, so after an exception it holds an empty
            // response rather than one from an earlier call.
            GetCarTypesModel.this.response = new GetCarTypesResponse();
            hideDialog();
            try {
                if (null != response.body()) {
                    String result = response.body().string();
                    GetCarTypesModel.this.response = JSONObject.parseObject(result, GetCarTypesResponse.class);
                    // errorCode 0 means success. A non-zero code keeps the server's errorCode and
                    // errorMsg and only adds an app error code. A null parse result is treated as
                    // an analysis error.
                    if (GetCarTypesModel.this.response != null && GetCarTypesModel.this.response.getErrorCode() == 0) {
                        if (listener != null) {
                            GetCarTypesModel.this.listener.onGetCarTypesResponse(GetCarTypesModel.this.response, progressDialog);
                        }
                    } else {
                        if (GetCarTypesModel.this.response != null) {
                            onSetResponseError(GetCarTypesModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, GetCarTypesModel.this.response.getErrorMsg(), progressDialog);
                        } else {
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                        }
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "数据异常", progressDialog);
                }
            } catch (IOException e) {
                // IOException comes from reading the body and JSONException from fastjson; both
                // are reported to the listener instead of propagating.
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
            // Retrofit calls this when no HTTP response could be obtained, and it is reported as
            // CUSTOM_APP_NET_ERROR.
            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }

    /**
     * With no server response, it creates one whose errorCode and errorMsg carry the passed
     * values; for example, a failed read gives CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR and the
     * exception message. With a server response whose errorCode is, say, 5, it keeps 5 and the
     * server message and sets appErrcode to the passed code. Nothing is delivered when the
     * listener is null.
     */
    private void onSetResponseError(GetCarTypesResponse response, int errorCode, String errMsg, NetProgressDialog progressDialog){
        GetCarTypesResponse model = response;
        if (model == null){
            model = new GetCarTypesResponse();
            model.setErrorCode(errorCode);
            model.setErrorMsg(errMsg);
        }else{
            model.setAppErrcode(errorCode);
        }

        if (listener != null){
            listener.onGetCarTypesResponse(model,progressDialog);
        }
    }
}
