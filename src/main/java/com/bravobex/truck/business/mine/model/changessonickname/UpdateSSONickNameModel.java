/*
 * Sends the SSO nickname change and turns every outcome into one listener call carrying an
 * UpdateSSONickNameResponse with its AppErrcode set. updateSSONickName stores the listener and
 * starts the request. The inner callback hides the progress dialog, parses the body, and either
 * reports success directly or routes the failure through onSetResponseError. The listener and the
 * last response are fields shared by all requests on an instance, so a second call made before the
 * first completes sends both results to the newer listener.
 */
package com.bravobex.truck.business.mine.model.changessonickname;

import android.content.Context;
import android.net.Uri;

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

/**
 * Changes the SSO nickname with a GET request. Outcomes are mapped to AppErrcode: 0 success, -4
 * server error code, -3 body parsed to null, -2 no body, -1 read or parse failure, 501 transport failure.
 */
public class UpdateSSONickNameModel extends BaseModel {
    /**
     * Overwritten by each updateSSONickName call and read when the reply arrives, not when the
     * request was made.
     */
    private UpdateSSONickNameListener listener;
    private UpdateSSONickNameResponse response;
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    public UpdateSSONickNameModel(Context mContext) {
        super(mContext);
    }

    public void updateSSONickName(UpdateSSONickNameRequest request, UpdateSSONickNameListener listener) {
        this.listener = listener;
        // Uri.encode percent-escapes the nickname so that spaces, ampersands or non-ASCII
        // characters cannot break the query string; a null request throws here.
        String userName = Uri.encode(request.getNickName());
        // The URL joins the SSO base, the change-nick path, the shared query parameters from
        // HttpUrlConstans, and the encoded nick.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/change-nick?" + HttpUrlConstans.getConstantUrl() + "&nick=" + userName, new UpdateSSONickNameCallback(mContext));
    }

    private class UpdateSSONickNameCallback implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public UpdateSSONickNameCallback(Context context) {
            this(context, true);
        }

        public UpdateSSONickNameCallback(Context context, Boolean isShowProgressDialog) {
            this.context = context;
            // A dialog is shown only when the context is a BaseActivity; otherwise progressDialog
            // stays null, and the listener receives that null.
            if (isShowProgressDialog && context != null && context instanceof BaseActivity) {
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

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            UpdateSSONickNameModel.this.response = new UpdateSSONickNameResponse();
            // The dialog is hidden before parsing, so it closes on every path, including those
            // that end in an exception.
            hideDialog();
            try {
                if (response.body() != null) {
                    String result = response.body().string();
                    UpdateSSONickNameModel.this.response = JSONObject.parseObject(result, UpdateSSONickNameResponse.class);
                    // parseObject can return null, and these guards send that case to the
                    // analyze-error branch below instead of throwing.
                    int mErrcode = UpdateSSONickNameModel.this.response != null ? UpdateSSONickNameModel.this.response.getErrcode() : 0;
                    String mErrmsg = UpdateSSONickNameModel.this.response != null ? UpdateSSONickNameModel.this.response.getErrmsg() : null;
                    if (UpdateSSONickNameModel.this.response != null && mErrcode == 0) {
                        if (listener != null) {
                            UpdateSSONickNameModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onUpdateNameResponse(UpdateSSONickNameModel.this.response, progressDialog);
                        }
                    } else if (UpdateSSONickNameModel.this.response != null) {
                        // ckeckResultCode may claim the server code; when it returns true, the
                        // listener is never called for this request.
                        if (ckeckResultCode(mErrcode, mErrmsg, mContext))
                            return;
                        // The parsed response is kept here, so the listener sees the server's own
                        // errcode and errmsg alongside the error app code.
                        onSetResponseError(UpdateSSONickNameModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, mErrmsg, progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Read or parse failures report the exception message as errmsg, and that message
                // can be null.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures report ResultConstant's fixed network-error code and its matching
            // message.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    private void onSetResponseError(UpdateSSONickNameResponse response, int errcode, String errmsg, NetProgressDialog netProgressDialog) {
        // With no response to reuse, a new one gets errcode -1, so callers that check errcode
        // alone still see a failure. An existing response keeps the server's errcode and errmsg
        // and only gains the app code.
        if (response == null) {
            response = new UpdateSSONickNameResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errcode);
            response.setErrmsg(errmsg);
        } else {
            response.setAppErrcode(errcode);
        }
        if (listener != null) {
            this.listener.onUpdateNameResponse(response, netProgressDialog);
        }
    }
}
