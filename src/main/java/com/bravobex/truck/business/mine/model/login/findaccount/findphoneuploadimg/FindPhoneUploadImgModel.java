/*
 * Posts a find-phone image request as a fastjson-serialized body to the SSO base URL and reports
 * the outcome to one listener. findPhoneUploadImg saves the listener and starts the POST. The
 * callback shows and hides the activity's progress dialog, parses the reply, and delivers it
 * directly on success or through onSetResponseError. Shared fields make overlapping uploads report
 * to the latest listener.
 */
package com.bravobex.truck.business.mine.model.login.findaccount.findphoneuploadimg;

import android.content.Context;

import com.alibaba.fastjson.JSON;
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

/**
 * Uploads the find-phone image request and reports the outcome with an app error code: 0 success,
 * -1 read or parse failure, -2 no body, -3 null parse, -4 server errcode not 0, 501 request failed.
 */
public class FindPhoneUploadImgModel extends BaseModel {


    private FindPhoneUploadImgResponse response;
    /**
     * Set per upload call; null drops all results.
     */
    private FindPhoneUploadImgListener listener;


    public FindPhoneUploadImgModel(Context context) {
        super(context);
    }

    /**
     * Returns at once; the result arrives through the listener.
     */
    public void findPhoneUploadImg(FindPhoneUploadImgRequest findPhoneUploadImgRequest,
                                   FindPhoneUploadImgListener FindPhoneUploadImgListener) {
        listener = FindPhoneUploadImgListener;
        // The whole request is serialized and posted to the base SSO URL with no path added; the
        // dialog appears before the POST starts.
        RetrofitAPIManager.retrofitPost(JsonBaseRequest.getHttpNetSSOAppUrl(), JSON.toJSONString(findPhoneUploadImgRequest), new FindPhoneUploadImgModelCallBack(mContext, true));
    }


    /**
     * For a null response, builds one with errcode -1 plus appErr and errmsg; for a parsed one,
     * keeps the server errcode and errmsg and sets only appErr. Example: reply errcode 4 with
     * message m reaches the listener as 4, m, CUSTOM_APP_NET_RESULT_ERROR.
     */
    private void onSetResponseError(FindPhoneUploadImgResponse response, int appErr, String errmsg, NetProgressDialog netProgressDialog) {
        if (response == null) {
            response = new FindPhoneUploadImgResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErr);
            response.setErrmsg(errmsg);
        } else {
            response.setAppErrcode(appErr);
        }
        if (listener != null) {
            listener.onFindPhoneUploadImgResponse(response, netProgressDialog);
        }
    }

    /**
     * 回调
     */
    private class FindPhoneUploadImgModelCallBack implements Callback<ResponseBody> {
        /**
         * Null if isShow is false or the context is not a BaseActivity, and then passed to the
         * listener as null.
         */
        protected NetProgressDialog progressDialog;
        private Context context;

        public FindPhoneUploadImgModelCallBack(Context context) {
            this(context, true);
        }

        /**
         * A null isShow throws NullPointerException on unboxing.
         */
        public FindPhoneUploadImgModelCallBack(Context context, Boolean isShow) {
            this.context = context;
            if (isShow) {
                if (context != null && context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.showNetProgressDialog();
                    progressDialog = baseActivity.getNetProgressDialog();
                }
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog();
            }
        }

        public void hideDialog(long delaytime) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog(delaytime);
            }
        }

        /**
         * Hides the dialog, then reads the body once and lets the parsed errcode choose success or
         * an error path.
         */
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            FindPhoneUploadImgModel.this.response = new FindPhoneUploadImgResponse();
            hideDialog();
            try {
                // Retrofit leaves body() null for non-2xx replies, which then get
                // CUSTOM_APP_NET_RESULT_NOHAVE.
                if (response.body() != null) {
                    // Consumes the body; an IOException jumps to the catch.
                    String result = response.body().string();
                    // A null result falls to CUSTOM_APP_NET_RESULT_ANALYZE_ERROR below; malformed
                    // JSON throws JSONException.
                    FindPhoneUploadImgModel.this.response = JSONObject.parseObject(result, FindPhoneUploadImgResponse.class);
                    int code = FindPhoneUploadImgModel.this.response != null ? FindPhoneUploadImgModel.this.response.getErrcode() : -1;
                    String msg = FindPhoneUploadImgModel.this.response != null ? FindPhoneUploadImgModel.this.response.getErrmsg() : null;
                    // Errcode 0 on a parsed reply is success, delivered only if a listener is set.
                    if (FindPhoneUploadImgModel.this.response != null && code == 0) {
                        if (listener != null) {
                            FindPhoneUploadImgModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onFindPhoneUploadImgResponse(FindPhoneUploadImgModel.this.response, progressDialog);
                        }
                        hideDialog(0);
                    } else if (FindPhoneUploadImgModel.this.response != null) {
                        // Returning true stops here without notifying the listener.
                        if (ckeckResultCode(code, msg, mContext)) {
                            return;
                        }
                        onSetResponseError(FindPhoneUploadImgModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, msg, progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Only IOException and JSONException reach here; the exception message becomes
                // errmsg.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        /**
         * Called when the POST got no HTTP reply, such as a timeout; reports
         * ResultConstant.NET_ERROR and its message.
         */
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }

    }
}
