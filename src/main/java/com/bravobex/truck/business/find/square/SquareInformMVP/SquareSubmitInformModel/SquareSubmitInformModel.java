/*
 * Submits a complaint against a moment as a GET request whose query carries the moment ID, the
 * complaint type and URL-encoded content. It reports the parsed SquareSubmitInformResponse to one
 * listener. getData stores the listener and passes an inner Retrofit callback that shows and hides
 * the progress dialog, parses with fastjson and sets an app result code. Every error outcome goes
 * through onSetResponseError, so a notified listener gets a non-null response. A second getData
 * call before the reply arrives replaces the stored listener.
 */
package com.bravobex.truck.business.find.square.SquareInformMVP.SquareSubmitInformModel;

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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SquareSubmitInformModel extends BaseModel {

    private SquareSubmitInformResponse response;
    private SquareSubmitInformListener listener;

    public SquareSubmitInformModel(Context context) {
        super(context);
    }

    /**
     * request must be non-null, because its getters are called while the URL is built.
     */
    public void getData(SquareSubmitInformRequest request, Boolean showProgress, SquareSubmitInformListener listener) {
        this.listener = listener;
        StringBuilder sb = new StringBuilder();
        sb.append(JsonBaseRequest.getHttpNetSSOAppUrl());
        sb.append("moment/complaint");
        sb.append("?");
        sb.append(HttpUrlConstans.getConstantUrl());
        // momentID and complaintType are appended as they are, without encoding; only the content
        // below is escaped.
        sb.append("&momentID=");
        sb.append(request.getMomentID());
        sb.append("&complaintType=");
        sb.append(request.getComplaintType());
        sb.append("&complaintContent=");
        // free text, encoded so it cannot add or break query parameters
        String content = String.valueOf(request.getComplaintContent());
        try {
            // Example: "bad & rude" becomes "bad+%26+rude", so the ampersand cannot start a new
            // parameter.
            content = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If this ran, the raw text would be appended unencoded, but Java guarantees UTF-8, so
            // this path does not run.
            e.printStackTrace();
        }
        sb.append(content);
        RetrofitAPIManager.retrofitGet(sb.toString(), new GetDataCallBack(mContext, showProgress));
    }

    private class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;
        public GetDataCallBack(Context context) {
            this(context, true);
        }

        public GetDataCallBack(Context context, Boolean showProgress) {
            this.context = context;
            // The dialog appears only for a true showProgress and a BaseActivity context;
            // otherwise progressDialog stays null. A null showProgress throws on unboxing.
            if (showProgress && context != null && context instanceof BaseActivity) {
                BaseActivity act = ((BaseActivity) context);
                act.showNetProgressDialog();
                progressDialog = act.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity act = ((BaseActivity) context);
                act.hideNetProgressDialog();
            }
        }

        public void hideDialog(long delayMillis) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity act = ((BaseActivity) context);
                act.hideNetProgressDialog(delayMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response1) {
            response = new SquareSubmitInformResponse();
            // The dialog is hidden before parsing, so every path below runs with it already
            // dismissed.
            hideDialog();
            try {
                if (response1.body() != null) {
                    String receivedData = response1.body().string();
                    response = JSONObject.parseObject(receivedData, SquareSubmitInformResponse.class);
                    // A null parse result gets errCode 0 here, but the response check below routes
                    // it to the analyze error, not to success.
                    int errCode = response != null ? response.getErrcode() : 0;
                    String errMsg = response != null ? response.getErrmsg() : null;
                    if (response != null && errCode == 0) {
                        if (listener != null) {
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onDemoResponse(response, progressDialog);
                        }
                        hideDialog(0);
                    } else if (response != null) {
                        // A true result from the base check ends the method, and the listener
                        // hears nothing for this reply.
                        if (ckeckResultCode(errCode, errMsg, mContext)) {
                            return;
                        }
                        onSetResponseError(response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    // A reply with no body is reported as NOHAVE, with a fixed message.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // A failure to read the body or a JSON syntax error becomes UNKNOWN_ERROR,
                // carrying the exception text.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures map to the network error code and its stock message.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * A null response gets a new one with errcode -1 and the given message. A server response
     * keeps its own errcode and errmsg and only gets the app code.
     */
    private void onSetResponseError(SquareSubmitInformResponse tresponse, int errCode, String errmsg, NetProgressDialog progressDialog) {
        if (tresponse == null) {
            tresponse = new SquareSubmitInformResponse();
            tresponse.setErrcode(-1);
            tresponse.setAppErrcode(errCode);
            tresponse.setErrmsg(errmsg);
        } else {
            tresponse.setAppErrcode(errCode);
        }
        if (listener != null) {
            listener.onDemoResponse(tresponse, progressDialog);
        }
    }

}
