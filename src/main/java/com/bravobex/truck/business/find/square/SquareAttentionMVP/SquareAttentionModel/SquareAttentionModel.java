/*
 * Sends a follow or unfollow request as a GET and reports the outcome to a SquareAttentionListener
 * as one SquareAttentionResponse. getData keeps the listener on the model and starts the call with
 * a callback that hides the dialog, parses the body, and then either flags success or hands the
 * reply to onSetResponseError. Server errors keep their errcode and errmsg. Missing bodies, parse
 * failures and transport errors are reported with synthesized responses. When ckeckResultCode
 * returns true, the callback stops without calling the listener.
 */
package com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel;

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

public class SquareAttentionModel extends BaseModel {

    /**
     * Shared with the callback, so the last getData call on this model decides which listener
     * every pending reply reaches.
     */
    private SquareAttentionListener listener;
    private SquareAttentionResponse response;

    public SquareAttentionModel(Context mContext){
        super(mContext);
    }

    /**
     * request and showDialog must be non-null, because the getters are called and the Boolean is
     * unboxed.
     */
    public void getData(final SquareAttentionRequest request, Boolean showDialog, SquareAttentionListener listener){
        this.listener = listener;

        // The relative path is written inline, followed by the shared constant parameters. For
        // example, suserId 42 and isFollow true give
        // ...moment/follow?<constants>&suserId=42&isFollow=true.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "moment/follow?"
                + HttpUrlConstans.getConstantUrl() + "&suserId=" + request.getSuserId()+ "&isFollow="
                + request.getIsFollow();
        RetrofitAPIManager.retrofitGet(url, new GetDataCallBack(mContext, showDialog));
    }

    private  class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog ;

        public GetDataCallBack(Context context) {
            this(context, true);
        }
        public GetDataCallBack(Context context,Boolean showDialog) {
            this.context = context;
            // progressDialog is set only when a BaseActivity shows the dialog, so listeners may
            // receive null.
            if (showDialog && context!=null && context instanceof BaseActivity){
                ((BaseActivity)context).showNetProgressDialog();
                progressDialog = ((BaseActivity)context).getNetProgressDialog();
            }
        }

        public void hideDialog(){
            if (context!=null && context instanceof BaseActivity){
                ((BaseActivity)context).hideNetProgressDialog();
            }
        }

        public void hideDialog(long delay){
            if (context!=null && context instanceof BaseActivity){
                ((BaseActivity)context).hideNetProgressDialog(delay);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> result) {
            response = new SquareAttentionResponse();
            // The dialog is hidden first, so every outcome of onResponse, including the early
            // return, closes it.
            hideDialog();
            try {
                if(result.body() != null){
                    String jsonStr = result.body().string();
                    response = JSONObject.parseObject(jsonStr, SquareAttentionResponse.class);
                    // an empty body parses to null and is reported below
                    int errcode = response != null ? response.getErrcode() : -1;
                    String errmsg = response != null ? response.getErrmsg() : null;
                    // errcode 0 is the only success. The app code is overwritten with the success
                    // constant before delivery.
                    if(response != null && errcode== 0){
                        if(listener != null){
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onDemoResponse(response, progressDialog);
                        }
                        // A zero-delay hide that runs even when no listener is set.
                        hideDialog(0);
                    }else{
                        if(response == null){
                            onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }else if(ckeckResultCode(errcode, errmsg,mContext)){
                            return;
                        }else{
                            onSetResponseError(response,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                        }
                    }
                }else{
                    onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Read failures and parse failures share one app code and pass the exception
                // message.
                onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Runs instead of onResponse when the request never got a response, so no body is
            // read.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * Errors with no server response are wrapped with errcode -1. A server response keeps its
     * errcode and errmsg and only gets the app code: -1 read or parse failed, -2 no body, -3 parsed to
     * null, -4 server errcode was not 0, 501 transport failure.
     */
    private void onSetResponseError(SquareAttentionResponse response,int errCode,String errMsg,NetProgressDialog dialog){
        // No server object exists on these paths, so a placeholder carries the code and message.
        if(response == null){
            response = new SquareAttentionResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errCode);
            response.setErrmsg(errMsg);
        }else{
            response.setAppErrcode(errCode);
        }
        if(listener != null){
            listener.onDemoResponse(response, dialog);
        }
    }

}
