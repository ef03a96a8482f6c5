/*
 * Sends a follow request carrying a target suserId and an isFollow flag, and reports a
 * ForcusResponse to a ForcusListener. getData stores the listener and issues a GET with a
 * GetDataCallBack. That callback hides the dialog, parses the body, and marks a zero errcode with
 * the app success code before calling the listener. For a nonzero server code, ckeckResultCode is
 * consulted first; when it returns true, handling ends and the listener is never called. All other
 * failures go through onSetResponseError.
 */
package com.bravobex.truck.business.mine.fans.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.fans.presenter.ForcusListener;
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

public class ForcusModel extends BaseModel {
    /**
     * Last parsed response; reset to an empty ForcusResponse at the start of each onResponse and
     * then replaced by the parse result, which may be null.
     */
    private ForcusResponse response;
    private ForcusListener listener;

    public ForcusModel(Context context) {
        super(context);
    }
    /**
     * show decides whether a loading dialog appears; it is unboxed in the callback constructor, so
     * null throws before the request is sent.
     */
    public void getData(ForcusRequest forcusRequest,Boolean show, ForcusListener listener){
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + "moment/follow?"+ HttpUrlConstans.getConstantUrl() + "&suserId="
                + forcusRequest.getSuserId() + "&isFollow=" + forcusRequest.getIsFollow() ,new GetDataCallBack(mContext,show));
    }

    private void onSetResponseError(ForcusResponse i4mobileSimpleClientResponse, int errcode, String errmsg, NetProgressDialog i4mDialog){
        // A fresh response gets errcode -1, so callers testing errcode == 0 see a failure, while
        // the local code goes into the app error code.
        if (i4mobileSimpleClientResponse == null){
            i4mobileSimpleClientResponse = new ForcusResponse();
            i4mobileSimpleClientResponse.setErrcode(-1);
            i4mobileSimpleClientResponse.setAppErrcode(errcode);
            i4mobileSimpleClientResponse.setErrmsg(errmsg);
        }else {
            // A parsed response keeps the server's errcode and message; only the app error code is
            // added.
            i4mobileSimpleClientResponse.setAppErrcode(errcode);
        }

        if (listener != null){
            listener.onForcusResponse(i4mobileSimpleClientResponse, i4mDialog);
        }
    }

    private class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public GetDataCallBack(Context context) {
            this(context, true);
        }

        public GetDataCallBack(Context context, Boolean isShow) {
            this.context = context;
            if (isShow && context != null && context instanceof BaseActivity){
                ((BaseActivity)context).showNetProgressDialog();
                progressDialog = ((BaseActivity)context).getNetProgressDialog();
            }
        }

        public void hideDialog(){
            if (context != null && context instanceof BaseActivity){
                ((BaseActivity)context).hideNetProgressDialog();
            }
        }

        /**
         * Delayed variant, used with 0 after a successful delivery.
         */
        public void hideDialog(long delayMillis){
            if (context != null && context instanceof BaseActivity){
                ((BaseActivity)context).hideNetProgressDialog(delayMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            ForcusModel.this.response = new ForcusResponse();

            hideDialog();
            try {
                if (response.body() != null){
                    String json = response.body().string();
                    ForcusModel.this.response = JSONObject.parseObject(json, ForcusResponse.class);
                    // the parsed body may be null, so read its fields only when present
                    int errcode = ForcusModel.this.response != null ? ForcusModel.this.response.getErrcode() : -1;
                    String errmsg = ForcusModel.this.response != null ? ForcusModel.this.response.getErrmsg() : null;
                    // errcode is -1 when the parse returned null, so this test and the else branch
                    // agree.
                    if (ForcusModel.this.response != null && errcode == 0){
                        if (listener != null) {
                            // The success code is set only when a listener exists, just before it
                            // is notified.
                            ForcusModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onForcusResponse(ForcusModel.this.response, progressDialog);
                        }

                        // Hides the dialog a second time, after the listener has run.
                        hideDialog(0L);
              }else {

                        if (ForcusModel.this.response != null){
                            // Gets the server code, the server message and the model context; a
                            // true result returns with no listener call and no error response.
                            if(ckeckResultCode(errcode,errmsg,mContext)){
                                return;
                            }
                            onSetResponseError(ForcusModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                        }else {
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                }else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR,e.getMessage(), progressDialog);
                e.printStackTrace();
            }



        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // The message comes from ResultConstant for the same NET_ERROR code.
            onSetResponseError(null, ResultConstant.NET_ERROR,ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);

        }
    }
}
