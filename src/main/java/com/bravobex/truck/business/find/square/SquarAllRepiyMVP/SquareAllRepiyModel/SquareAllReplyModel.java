/*
 * Fetches the replies under one topic with a GET request and turns the outcome into a single
 * SquareAllReplyResponse for the caller's listener. getData stores the listener on the model,
 * builds the query URL from the request and starts the call. The inner callback hides the progress
 * dialog, reads and parses the body, and then either marks the reply successful or routes it
 * through onSetResponseError. With a listener set, each outcome reaches it once, except one case:
 * when ckeckResultCode returns true for a non-zero server errcode, the callback returns without
 * notifying anyone.
 */
package com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyModel;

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

public class SquareAllReplyModel extends BaseModel {

    /**
     * The callback reads this field when the reply arrives, so a later getData call on the same
     * model replaces the listener that earlier pending calls will notify.
     */
    private  SquareAllReplyListener listener;
    /**
     * Written by each onResponse and used there as its working variable.
     */
    private SquareAllReplyResponse response;

    public SquareAllReplyModel(Context mContext){
        super(mContext);
    }

    /**
     * showDialog is unboxed and the request's getters are called directly, so neither may be null.
     */
    public void getData(final SquareAllReplyRequest request,  Boolean showDialog, SquareAllReplyListener listener){
        this.listener = listener;

       // Each query value is appended in its string form after the shared constant parameters. For
       // example, topicID 12, count 20 and commentID 5 give ...&topicID=12&count=20&commentID=5.
       String url = JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.All_Reply
                + HttpUrlConstans.getConstantUrl()
               + "&topicID=" + request.getTopicID()
               + "&count=" + request.getCount()+ "&commentID=" +request.getCommentID();
        RetrofitAPIManager.retrofitGet(url, new GetDataCallBack(mContext, showDialog));
    }

    /**
     * One instance is created per request. It keeps the context so it can hide the dialog it
     * opened, and it keeps the dialog reference that is passed on to the listener.
     */
    private  class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog ;

        public GetDataCallBack(Context context) {
            this(context, true);
        }
        public GetDataCallBack(Context context,Boolean showDialog) {
            this.context = context;
            // Only a BaseActivity context can show a dialog. Otherwise progressDialog stays null
            // and listeners receive null.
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
            response = new SquareAllReplyResponse();
            // The dialog is hidden before any parsing, so it closes on every outcome of
            // onResponse, including the early return below.
            hideDialog();
            try {
                if(result.body() != null){
                    // string() reads the whole body; a read error lands in the IOException branch
                    // below.
                    String jsonStr = result.body().string();
                    response = JSONObject.parseObject(jsonStr, SquareAllReplyResponse.class);
                    // an empty body parses to null and is reported below
                    int errcode = response != null ? response.getErrcode() : -1;
                    String errmsg = response != null ? response.getErrmsg() : null;
                    // Only errcode 0 counts as success. The app code is set to the success
                    // constant before the listener sees the reply.
                    if(response != null && errcode== 0){
                        if(listener != null){
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onDemoResponse(response, progressDialog);
                        }
                        // Runs even when no listener is set, as a second, zero-delay hide after
                        // the one above.
                        hideDialog(0);
                    }else{
                        if(response == null){
                            onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }else if(ckeckResultCode(errcode, errmsg,mContext)){
                            return;
                        }else{
                            // The server's own errcode and errmsg are kept; only the app code
                            // marks the reply as a server-side error.
                            onSetResponseError(response,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                        }
                    }
                }else{
                    onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Read failures and parse failures share one app code and carry the exception
                // message.
                onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures never reach parsing. The reply is synthesized with the NET_ERROR
            // code and its mapped message.
            onSetResponseError(null,ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * A synthesized response gets errcode -1 plus the given app code and message. A server
     * response keeps its own errcode and errmsg and only gains the app code. The app codes are: -1
     * read or parse failed, -2 no body, -3 body parsed to null, -4 server errcode was not 0, 501 transport
     * failure.
     */
    private void onSetResponseError(SquareAllReplyResponse response,int errCode,String errMsg,NetProgressDialog dialog){
        // A null response means no usable server object exists, so a placeholder is built to carry
        // the code and message.
        if(response == null){
            response = new SquareAllReplyResponse();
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
