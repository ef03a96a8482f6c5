/*
 * Fetches a vehicle's details by VIN with an HTTP GET and hands the parsed result to a
 * GetMyCarInfoListener. getMyCarInfo stores the listener in a field and builds a callback whose
 * constructor opens the activity's progress dialog before the request is sent. The callback later
 * reads the body, parses it with fastjson into the shared response field, and reports success or
 * an error through the listener. Each error path goes through onSetResponseError, except server
 * errors for which the inherited ckeckResultCode returns true; those end without any callback.
 */
package com.bravobex.truck.business.service.carmanage.model.getmycarinfo;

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

public class GetMyCarInfoModel extends BaseModel {

    /**
     * Holds the listener of the latest getMyCarInfo call. The callback reads it only when the
     * reply arrives, so a second call made before the first reply arrives also receives that first
     * reply.
     */
    private GetMyCarInfoListener listener;
    /**
     * Holds the last parsed reply and is written only by the callback.
     */
    private GetMyCarInfoResponse response;

    public GetMyCarInfoModel(Context context) {
        super(context);
    }

    /**
     * 获取我的车信息
     * @param getMyCarInfoRequest 请求参数
     * @param getMyCarInfoListener 回调监听
     */
    public void getMyCarInfo(GetMyCarInfoRequest getMyCarInfoRequest, GetMyCarInfoListener getMyCarInfoListener){
        listener = getMyCarInfoListener;
        // The query string is the shared constant parameters followed by vin, appended as given.
        // The callback, and with it the progress dialog, is created before retrofitGet runs.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/get-car-info?"+
                HttpUrlConstans.getConstantUrl() + "&vin="+
                getMyCarInfoRequest.getVin(), new getMyCarInfoCallBack(mContext,true));
    }

    /**
     * Builds the error result. Given null, it creates a response with errcode -1 and the given
     * appErrcode and message. Given a parsed response, it only overwrites appErrcode and keeps the
     * server's errcode and errmsg. Reassigning the parameter does not change the response field.
     */
    private void onSetResponseError(GetMyCarInfoResponse response,int errorCode,String errorMsg,NetProgressDialog progressDialog) {
        if (response == null){
            response = new GetMyCarInfoResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errorCode);
            response.setErrmsg(errorMsg);
        }else {
            response.setAppErrcode(errorCode);
        }
        if (listener != null){
            listener.onGetMyCarInfoResponse(response,progressDialog);
        }
    }


    /**
     * Retrofit callback for one request. It keeps the dialog its constructor opened, so the
     * listener receives that same dialog object.
     */
    private class getMyCarInfoCallBack implements Callback<ResponseBody>{
        private Context context;
        protected NetProgressDialog progressDialog;

        public getMyCarInfoCallBack(Context context){
            this(context,true);
        }

        /**
         * With isShow true and a BaseActivity context, it shows the network progress dialog and
         * keeps a reference to it. Otherwise progressDialog stays null and is passed on to the
         * listener as null.
         */
        public getMyCarInfoCallBack(Context context, Boolean isShow){
            this.context = context;
            if (isShow){
                if (context != null && context instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) context;
                    activity.showNetProgressDialog();
                    progressDialog = activity.getNetProgressDialog();
                }
            }
        }

        public void hideDialog(){
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog();
            }
        }

        public void hideDialog(long netWorkFailedDelayed){
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog(netWorkFailedDelayed);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // This is replaced by the parsed body below. With no body the field keeps this empty
            // object, while the listener gets a separately built error response.
            GetMyCarInfoModel.this.response = new GetMyCarInfoResponse();
            hideDialog();
            try {
                if (response.body() != null) {
                    // Reading the body can throw IOException and parsing can throw JSONException.
                    // Both go to the catch below and are reported as UNKNOWN_ERROR.
                    String result = response.body().string();
                    GetMyCarInfoModel.this.response = JSONObject.parseObject(result, GetMyCarInfoResponse.class);
                    // appErrcode values: 0 success, -4 server error code, -3 body parsed to null,
                    // -2 no body, -1 read or parse error, 501 call failure.
                    int errcode = GetMyCarInfoModel.this.response != null ? GetMyCarInfoModel.this.response.getErrcode() : -1;
                    String errmsg = GetMyCarInfoModel.this.response != null ? GetMyCarInfoModel.this.response.getErrmsg() : null;
                    // Success needs a parsed object with errcode 0. The listener then gets it with
                    // appErrcode marked as success.
                    if (GetMyCarInfoModel.this.response != null && errcode == 0) {
                        if (listener != null) {
                            GetMyCarInfoModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetMyCarInfoResponse(GetMyCarInfoModel.this.response, progressDialog);
                        }
                        // The dialog is hidden again with zero delay after the listener has run,
                        // in addition to the hideDialog call at the start of onResponse.
                        hideDialog(0L);
                    } else if (GetMyCarInfoModel.this.response != null){

                        // When ckeckResultCode returns true, the method returns without calling
                        // the listener, so the caller receives no response for that code.
                        if (ckeckResultCode(errcode, errmsg, mContext)) {
                            return;
                        }
                        // Other server errors keep the server's errcode and errmsg, and only
                        // appErrcode is marked as an error.
                        onSetResponseError(GetMyCarInfoModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR,errmsg, progressDialog);

                    }else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR,"返回数据为空！", progressDialog);
                    }
                }else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE,"返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR,e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A transport failure closes the dialog and reports ResultConstant.NET_ERROR with its
            // stock message and errcode -1.
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR,ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

}
