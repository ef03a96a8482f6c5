/*
 * Queries or updates a vehicle's insurance and annual inspection dates with one HTTP GET and
 * reports the parsed reply to a GetOrSetInsuranceListener. GetOrSetInsurance stores the listener,
 * picks the query string from the request's type, and starts the request with a callback that
 * shows no progress dialog. The callback parses the body with fastjson and sends success, and
 * every error built in onSetResponseError, to onGetOrSetInsuranceListener. Unlike the car-info
 * model, it holds its context weakly and runs no extra result-code check.
 */
package com.bravobex.truck.business.service.carmanage.model.getorsetinsurance;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOrSetInsuranceModel {
    /**
     * The reference is weak so a pending request does not keep the activity alive. get() may
     * return null, and the callback treats that as a null context.
     */
    protected WeakReference<Context> mContext;
    private GetOrSetInsuranceListener listener;
    private GetOrSetInsuranceResponse response;
    /**
     * Operation codes sent in the operation parameter. Only GetInsurance changes the shape of the
     * URL.
     */
    public static final int GetInsurance = 1;
    public static final int SetInsurance = 2;
    private int type;

    public GetOrSetInsuranceModel(Context context) {
        mContext = new WeakReference<>(context);
    }

    /**
     * 查询（设置）保险/年检信息
     */
    public void GetOrSetInsurance(GetOrSetInsuranceRequest request, GetOrSetInsuranceListener getOrSetInsuranceListener){
        listener = getOrSetInsuranceListener;
        JSONObject.toJSONString(request);
        type = request.getType();
        // For type 1 the dates are sent empty, giving "...&operation=1&insureDate=&registDate=".
        // Any other type sends getInsurance() as insureDate and getYearInsurance() as registDate.
        // The token is read from AppConfig at call time.
        String httpUrl = request.getType() == GetInsurance? JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/insure-regist?vin="+
                request.getVin()+"&ptToken="+AppConfig.getInstance().getSSOtokenId() +"&operation="+
                request.getType()+"&insureDate=&registDate=":
                JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/insure-regist?vin="+
                request.getVin()+"&ptToken="+AppConfig.getInstance().getSSOtokenId() +"&operation="+
                request.getType()+"&insureDate="+request.getInsurance()+"&registDate="+request.getYearInsurance();
        // isShow is false, so no dialog opens and the listener always receives a null
        // progressDialog.
        RetrofitAPIManager.retrofitGet(httpUrl, new GetOrSetInsuranceCallback(mContext.get(),false));
    }

    /**
     * Shapes errors the same way as the car-info model: it builds a new response with errcode -1
     * when nothing was parsed, and otherwise overwrites only appErrcode.
     */
    private void onSetResponseError(GetOrSetInsuranceResponse response,int errorCode,String errorMsg,NetProgressDialog progressDialog) {
        if (response == null){
            response = new GetOrSetInsuranceResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errorCode);
            response.setErrmsg(errorMsg);
        }else {
            response.setAppErrcode(errorCode);
        }
        if (listener != null){
            listener.onGetOrSetInsuranceListener(response,progressDialog);
        }
    }

    private class GetOrSetInsuranceCallback implements Callback<ResponseBody>{
        private Context context;
        protected NetProgressDialog progressDialog;
        /**
         * Remembered so that hideDialog closes the dialog only when this callback opened it.
         */
        private boolean isShow;

        public GetOrSetInsuranceCallback(Context context){
            this(context,true);
        }

        public GetOrSetInsuranceCallback(Context context, Boolean isShow){
            this.context = context;
            this.isShow = isShow;
            if (isShow){
                if (context != null && context instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) context;
                    activity.showNetProgressDialog();
                    progressDialog = activity.getNetProgressDialog();
                }
            }
        }

        public void hideDialog(){
            if (isShow){
                if (context != null && context instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) context;
                    activity.hideNetProgressDialog();
                }
            }

        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset here, then overwritten by the parse. It stays an empty response when there is
            // no body.
            GetOrSetInsuranceModel.this.response = new GetOrSetInsuranceResponse();
            hideDialog();
            try {
                if (response.body() != null) {
                    String result = response.body().string();
                    GetOrSetInsuranceModel.this.response = JSONObject.parseObject(result, GetOrSetInsuranceResponse.class);
                    int errcode = GetOrSetInsuranceModel.this.response != null ? GetOrSetInsuranceModel.this.response.getErrcode() : -1;
                    String errmsg = GetOrSetInsuranceModel.this.response != null ? GetOrSetInsuranceModel.this.response.getErrmsg() : null;
                    // Success needs errcode 0. No dialog handling follows because none was opened.
                    if (GetOrSetInsuranceModel.this.response != null && errcode == 0) {
                        if (listener != null) {
                            GetOrSetInsuranceModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetOrSetInsuranceListener(GetOrSetInsuranceModel.this.response, progressDialog);
                        }
                    } else if (GetOrSetInsuranceModel.this.response != null){
                        // Server errors go straight to the listener with the server's errcode and
                        // errmsg.
                        onSetResponseError(GetOrSetInsuranceModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR,errmsg, progressDialog);
                    }else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR,"返回数据为空！", progressDialog);
                    }
                }else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE,"返回数据为空！", progressDialog);
                }
            } catch (Exception e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR,e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A network failure reports appErrcode NET_ERROR with its stock message.
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR,ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }
}
