/*
 * Requests the home page modal with a GET and hands the parsed result to a listener. The URL joins
 * the SSO base URL, the shared constant parameters, the request's specialVal and the device UUID.
 * getHomePageModal stores the listener in a field before sending. When the reply arrives, the
 * inner callback writes the parsed result into the response field and reads the stored listener.
 * Results reach the listener from the success branch or through onSetResponseError, each tagged
 * with an appErrcode. A server error claimed by ckeckResultCode gets no callback. Because listener
 * is a single field, a second call made before the first reply arrives sends both replies to the
 * second listener.
 */
package com.bravobex.truck.business.main.gethomepagemodal;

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
import com.bravobex.truck.tools.AppTools;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the home page modal. Listeners tell the outcome by appErrcode: 0 success, -4 server
 * error, -3 null parse, -2 no body, -1 read or parse failure, 501 request failure.
 */
public class GetHomePageModalModel extends BaseModel {

    /**
     * Set on each call to getHomePageModal and read by the callback and by onSetResponseError;
     * when it is null, every result is dropped without notice.
     */
    private GetHomePageModalListener listener;
    /**
     * Holds the latest reply. onResponse resets it to an empty instance and then replaces it with
     * the parse result, which may be null.
     */
    private GetHomePageModalResponse response;

    public GetHomePageModalModel(Context context) {
        super(context);
    }

    /**
     * 获取首页弹窗
     */
    public void getHomePageModal(GetHomePageModalRequest request, GetHomePageModalListener listener) {
        // Stored before the request goes out so the callback finds it when the reply comes back.
        this.listener = listener;
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/get-homepage-modal?" + HttpUrlConstans.getConstantUrl() + "&specialVal=" + request.getSpecialVal() + "&deviceFlag=" + AppTools.getSystemUUID();
        // show is false, so the constructor shows no dialog and progressDialog stays null;
        // listeners always receive a null dialog from this call.
        RetrofitAPIManager.retrofitGet(url, new GetHomePageModalCallBack(mContext, false));
    }

    /**
     * 回调
     */
    private class GetHomePageModalCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;
        /**
         * Remembers whether this callback showed the dialog, so hideDialog() only hides a dialog
         * it opened itself.
         */
        private boolean isShow;

        /**
         * Defaults to showing the dialog; getHomePageModal does not use this form.
         */
        public GetHomePageModalCallBack(Context context) {
            this(context, true);
        }

        /**
         * show is unboxed in the condition below, so passing null would throw
         * NullPointerException.
         */
        public GetHomePageModalCallBack(Context context, Boolean show) {
            this.context = context;
            this.isShow = show;
            if (show && context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.showNetProgressDialog();
                this.progressDialog = activity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (isShow && context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog();
            }
        }

        /**
         * Unlike hideDialog(), this ignores isShow and asks any BaseActivity context to hide its
         * dialog after the given delay.
         */
        public void hideDialog(long delayed) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog(delayed);
            }
        }

        /**
         * 访问失败
         */
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Hides the dialog before reporting, then reports the request failure with
            // ResultConstant.NET_ERROR and its stock message.
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            GetHomePageModalModel.this.response = new GetHomePageModalResponse();
            hideDialog();
            try {
                if (response.body() != null) {
                    // string() consumes the body; an IOException here lands in the catch below.
                    String body = response.body().string();//获取返回数据
                    GetHomePageModalModel.this.response = JSONObject.parseObject(body, GetHomePageModalResponse.class);
                    // -1 is only a placeholder for a null parse, and the branches below test for
                    // null before relying on it.
                    int errcode = GetHomePageModalModel.this.response != null ? GetHomePageModalModel.this.response.getErrcode() : -1;
                    String errmsg = GetHomePageModalModel.this.response != null ? GetHomePageModalModel.this.response.getErrmsg() : null;
                    // Success requires a parsed object whose errcode is exactly 0; any other
                    // value, such as 5, takes the error path.
                    if (GetHomePageModalModel.this.response != null && errcode == 0) {//访问成功
                        if (listener != null) {
                            // appErrcode is only set when a listener exists, and the listener is
                            // called before the delayed hide below runs.
                            GetHomePageModalModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetHomePageModalResponse(GetHomePageModalModel.this.response, progressDialog);
                        }
                        hideDialog(0);
                    } else if (GetHomePageModalModel.this.response != null) {
                        // When the shared handler in BaseModel returns true, the method returns at
                        // once and the listener hears nothing about this request.
                        if (ckeckResultCode(errcode, errmsg, mContext)) {
                            return;//如果全局捕获错误信息，则不再回调
                        }
                        //未被全局捕获
                        onSetResponseError(GetHomePageModalModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                    } else {//返回为空
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {//返回为空
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Covers a failed body read or malformed JSON; the message comes from the
                // exception and may be null.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回错误信息实体
     */
    private void onSetResponseError(GetHomePageModalResponse apiReviewResponse, int appErrcode, String errmsg, NetProgressDialog progressDialog) {
        // With no server object, builds one with errcode -1 and the given code and message.
        // Otherwise it keeps the server's fields and ignores the errmsg argument. Example: a reply
        // with errcode 7 that is not claimed keeps errcode 7 and gains appErrcode
        // CUSTOM_APP_NET_RESULT_ERROR.
        if (apiReviewResponse == null) {
            apiReviewResponse = new GetHomePageModalResponse();
            apiReviewResponse.setErrcode(-1);
            apiReviewResponse.setAppErrcode(appErrcode);
            apiReviewResponse.setErrmsg(errmsg);
        } else {
            apiReviewResponse.setAppErrcode(appErrcode);
        }
        if (listener != null) {
            listener.onGetHomePageModalResponse(apiReviewResponse, progressDialog);
        }
    }
}
