/*
 * Sends a new avatar image to the SSO service and reports the outcome to one
 * SSOHeadPortraitListener. uploadIcon stores the listener in a field, posts a JSON body through
 * RetrofitAPIManager, and passes an inner callback that parses the reply into the shared response
 * field. Every outcome reaches the listener, if one is set, through onHeadPortrait: success goes
 * directly, and failures go through onSetResponseError, which fills in appErrcode. The one
 * exception is a code that ckeckResultCode accepts. Because listener and response are fields, a
 * second upload started before the first replies replaces the listener that the first reply will
 * notify.
 */
package com.bravobex.truck.business.mine.model.ssoheadportrait;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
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
 * @Description 更换头像
 */
public class SSOHeadPortraitModel extends BaseModel {

    /**
     * Set on each uploadIcon call and read only when the reply arrives; if it is null, the reply
     * is parsed but not delivered.
     */
    private SSOHeadPortraitListener listener;
    /**
     * Holds the latest reply: it is reset to an empty response at the start of each onResponse,
     * then replaced by the parse result, which may be null.
     */
    private SSOHeadPortraitResponse response;

    public SSOHeadPortraitModel(Context context) {
        super(context);
    }

    /**
     * 更换头像
     * @param request
     * @param listener
     */
    public void uploadIcon(SSOHeadPortraitRequest request,
                           SSOHeadPortraitListener listener) {
        this.listener = listener;
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/change-avatar";
        JSONObject jsonObject = new JSONObject();
        // ptToken and tokenid are read from AppConfig when uploadIcon runs, so the body carries
        // whichever tokens are current at that moment.
        jsonObject.put("ptToken", AppConfig.getInstance().getSSOtokenId());
        // request must not be null, since its getter is called directly.
        jsonObject.put("avatar", request.getBase64Code());
        jsonObject.put("cVer", AppContext.versionName);
        jsonObject.put("tokenid",AppConfig.getInstance().getTokenId());
        // isCustomLoadingTime is false here, so the callback shows no progress dialog and its
        // progressDialog stays null, and every listener call from this upload receives null for
        // the dialog.
        RetrofitAPIManager.retrofitPost(url, jsonObject.toString(), new SSOHeadPortraitCallback(mContext, false));
    }

    /**
     * The listener gets these appErrcode values: 0 for success, -4 when the server errcode is not
     * 0, -3 when the body parses to null, -2 when there is no body, -1 when reading or parsing the body
     * fails, and 501 on network failure.
     */
    private class SSOHeadPortraitCallback implements Callback<ResponseBody> {
        /**
         * Set only when the constructor shows the activity's dialog, and passed to the listener as
         * is.
         */
        protected NetProgressDialog progressDialog;
        private Context context;

        public SSOHeadPortraitCallback(Context context) {
            this(context, true);
        }

        /**
         * The Boolean is unboxed, so a null flag throws; the dialog is shown only when the flag is
         * true and context is a BaseActivity.
         */
        public SSOHeadPortraitCallback(Context context, Boolean isCustomLoadingTime) {
            this.context = context;
            if (isCustomLoadingTime && context != null
                    && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.showNetProgressDialog();
                progressDialog = activity.getNetProgressDialog();
            }
        }

        /**
         * Calls the activity's hide whenever context is a BaseActivity, whether or not this
         * callback showed the dialog.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            SSOHeadPortraitModel.this.response = new SSOHeadPortraitResponse();
            // The dialog is hidden before parsing, so it closes on every path, including the
            // exception path.
            hideDialog();
            try {
                // Retrofit gives a null body for a non-2xx status, so such replies take the
                // no-body branch below.
                if (response.body() != null) {
                    // string() reads the whole body once, so the text is kept in strData.
                    String strData = response.body().string();
                    SSOHeadPortraitModel.this.response = JSONObject.parseObject(strData, SSOHeadPortraitResponse.class);
                    int errCode = SSOHeadPortraitModel.this.response != null ? SSOHeadPortraitModel.this.response.getErrcode() : -1;
                    String errMsg = SSOHeadPortraitModel.this.response != null ? SSOHeadPortraitModel.this.response.getErrmsg() : null;
                    if (SSOHeadPortraitModel.this.response != null && (0 == errCode)) {

                        if (null != SSOHeadPortraitModel.this.listener) {
                            SSOHeadPortraitModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            SSOHeadPortraitModel.this.listener.onHeadPortrait(SSOHeadPortraitModel.this.response,progressDialog);
                        }
                    } else if (null != SSOHeadPortraitModel.this.response) {
                        // When ckeckResultCode returns true the method returns here, and the
                        // listener is not called for this reply.
                        if (SSOHeadPortraitModel.this.ckeckResultCode(errCode, errMsg, SSOHeadPortraitModel.this.mContext)) {
                            return;
                        }
                        // The parsed reply is passed on, so its non-zero server errcode and its
                        // errmsg are kept, and only appErrcode is set.
                        SSOHeadPortraitModel.this.onSetResponseError(SSOHeadPortraitModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                    } else {
                        //返回的data为空
                        SSOHeadPortraitModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    //返回的data为空
                    SSOHeadPortraitModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException ex) {
                // A failed body read and malformed JSON both end here, with the exception message
                // as errmsg.
                SSOHeadPortraitModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, ex.getMessage(), progressDialog);
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures such as no connection or a timeout report
            // ResultConstant.NET_ERROR with its own message.
            SSOHeadPortraitModel.this.onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * 返回数据错误
     * @param data
     * @param appErrcode
     * @param errmsg
     * @param progressDialog
     */
    private void onSetResponseError(SSOHeadPortraitResponse data, int appErrcode, String errmsg, NetProgressDialog progressDialog){
        // With no parsed reply, a fresh response is built with errcode -1, so the listener sees a
        // non-zero errcode on every failure path.
        if (null == data) {
            data = new SSOHeadPortraitResponse();
            data.setErrcode(-1);
            data.setAppErrcode(appErrcode);
            data.setErrmsg(errmsg);
        } else {
            // errmsg is used only for a fresh response; a parsed reply keeps the server's own
            // message.
            data.setAppErrcode(appErrcode);
        }
        if (null != listener) {
            listener.onHeadPortrait(data,progressDialog);
        }
    }
}
