/*
 * Deletes one moment with a GET request keyed by momentID and reports the outcome to a
 * SquareDeleteListener as a SquareDeleteResponse. getData stores the listener, builds the URL and
 * starts the call through GetDataCallBack, which can show the activity's progress dialog when
 * created. onResponse or onFailure then hides it and either passes success on or routes the error
 * through onSetResponseError. The listener is a field, so a later getData on the same instance
 * takes over the earlier call's result.
 */
package com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareDeleteModel;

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

public class SquareDeleteModel extends BaseModel {
    private SquareDeleteListener listener;
    private SquareDeleteResponse response;

    public SquareDeleteModel(Context context) {
        super(context);
    }

    public void getData(SquareDeleteRequest request, Boolean isShowDialog, SquareDeleteListener squarDeleteeListener) {
        listener = squarDeleteeListener;
        // With momentID 42 the URL ends in &momentID=42; a null id is sent as the text null.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl()+"moment/moment-del?"+HttpUrlConstans.getConstantUrl()+"&momentID="+request.getMomentID();
        // isShowDialog is unboxed in the callback constructor, so it must not be null.
        RetrofitAPIManager.retrofitGet(url,new GetDataCallBack(mContext, isShowDialog));
    }


    /**
     * 【抽离】 统一赋值错误码
     *
     * @param resp        返回 body
     * @param appErrcode  【错误码】
     * @param msg         【消息】
     * @param netDialog   【加载LOADING】
     */
    private void onSetResponseError(SquareDeleteResponse resp,  int appErrcode, String msg, NetProgressDialog netDialog) {
        // Only a locally built response gets errcode -1 and msg; a server reply keeps its own
        // errcode and errmsg.
        if (resp == null) {
            //网络请求异常
            resp = new SquareDeleteResponse();
            //服务器返回错误码
            resp.setErrcode(-1);
            //消息
            resp.setAppErrcode(appErrcode);
            resp.setErrmsg(msg);
        }else{
            //消息
            resp.setAppErrcode(appErrcode);
        }

        //返回错误
        if (listener != null) {
            listener.onDeleteResponse(resp, netDialog);
        }
    }


    /**
     * Tied to one request, since it records the dialog shown for it.
     */
    private class GetDataCallBack implements Callback<ResponseBody> {

        private Context context;
        /**
         * Null unless the dialog was shown; passed unchanged to every listener call.
         */
        protected NetProgressDialog progressDialog;

        public GetDataCallBack(Context context) {
            this(context, true);
        }

        public GetDataCallBack(Context context, Boolean isShowDialog) {
            this.context = context;
            // Only a BaseActivity context can show the dialog; any other runs without it.
            if (isShowDialog && context != null && context instanceof BaseActivity) {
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

        public void hideDialog(long delayedMillis) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog(delayedMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response23) {
            response = new SquareDeleteResponse();

            // Hidden before the body is read, so the dialog closes on every path, the exception
            // ones included.
            hideDialog();
            try {
                //获取数据
                if (response23.body()!=null){
                    String body = response23.body().string();
                    // A JSON syntax error here skips the checks below and lands in the
                    // JSONException handler at the end.
                    response = JSONObject.parseObject(body,SquareDeleteResponse.class);
                    //获取错误状态码
                    int errorCode = response != null ? response.getErrcode() : 0;
                    String errorMsg = response != null ? response.getErrmsg() : null;
                    // {"errcode":0} takes this branch; {"errcode":3} goes to the next one.
                    if (response!=null&&errorCode==0){
                        if (listener!=null){
                            //消息
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onDeleteResponse(response,progressDialog);
                        }
                        hideDialog(0);
                    }else if (response!=null){
                        // A true result from the inherited ckeckResultCode ends the callback with
                        // no listener call.
                        if (ckeckResultCode(errorCode, errorMsg, mContext)){
                            return;
                        }
                        //返回异常
                        onSetResponseError(response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errorMsg, progressDialog);
                    }else{
                        //返回数据为空
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "\u8fd4\u56de\u6570\u636e\u4e3a\u7a7a\uff01", progressDialog);
                    }
                }else{
                    //返回数据为空
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "\u8fd4\u56de\u6570\u636e\u4e3a\u7a7a\uff01", progressDialog);
                }
            } catch (IOException e) {
                // Reading the body can throw IOException, reported as an unknown error with its
                // message.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            } catch (JSONException e) {
                //返回数据无法解析
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "\u8fd4\u56de\u6570\u636e\u4e3a\u7a7a\uff01", progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            // Connection failures carry NET_ERROR and its stock message; the throwable is not
            // forwarded.
            hideDialog();
            //处理异常:网络连接异常
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }


}
