/*
 * Builds the notify-list query URL from a request and sends it as a GET through
 * RetrofitAPIManager. Whatever comes back is turned into a GetNotifyMessageListResponse and handed
 * to the listener. getData stores the listener in a field and creates a GetDataCallBack, whose
 * constructor may show the activity's loading dialog before the request goes out. The callback
 * hides that dialog and parses the body with fastjson. It then routes each outcome either straight
 * to the listener or through onSetResponseError, which fills in the app error code. The listener
 * field is read only when a reply arrives, so a second getData on the same instance sends earlier
 * replies to the newer listener.
 */
package com.bravobex.truck.business.mine.message.model.GetNotifyMessageListModel;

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

/**
 * Fetches the notify list with a GET and answers through the listener with an app code: 0 success,
 * -1 body read or parse failed, -2 no body, -3 parse gave null, -4 nonzero server errcode, 501 transport
 * failure.
 */
public class GetNotifyMessageListModel extends BaseModel {

    /**
     * Reset to a fresh object at the start of each onResponse, then replaced by fastjson's result,
     * which may be null.
     */
    private GetNotifyMessageListResponse response;

    /**
     * Set by getData and read only when a reply arrives; every call on it is guarded, so null
     * means replies are dropped silently.
     */
    private GetNotifyMessageListListener listener;

    public GetNotifyMessageListModel(Context context) {
        super(context);
    }

    /**
     * showDialog is unboxed inside the callback constructor, so it must not be null. The dialog
     * appears when the callback is built, which happens before retrofitGet is called.
     */
    public void getData(GetNotifyMessageListRequest request, Boolean showDialog,
                                GetNotifyMessageListListener listener) {

        this.listener = listener;
        // Values go into the query as given, with no encoding, and a null one becomes the text
        // "null". With notifyID "12" and count "20" the tail reads "&notifyID=12&count=20".
        // request must not be null.
        String Url = JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.GetNotifyMessageList + HttpUrlConstans.getConstantUrl()+"&notifyID="+request.getNotifyID()
                +"&count="+request.getCount();

        // The callback gets mContext inherited from BaseModel, and the dialog only appears if that
        // context is a BaseActivity.
        RetrofitAPIManager.retrofitGet(Url, new GetDataCallBack(mContext, showDialog));
    }

    /**
     * Takes the raw ResponseBody and does the JSON parsing itself, so a malformed body ends in the
     * catch inside onResponse.
     */
    private class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        /**
         * Stays null unless the constructor showed the dialog; the listener and every error path
         * receive it as it is.
         */
        protected NetProgressDialog progressDialog;

        /**
         * The one-argument form always asks for the dialog.
         */
        public GetDataCallBack(Context context) {
            this(context, true);
        }

        public GetDataCallBack(Context context, Boolean showDialog) {
            this.context = context;

            // The flag must be true and the context must be a BaseActivity; any other Context,
            // such as an application context, gets no dialog and leaves progressDialog null.
            if (showDialog && context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        /**
         * Hides through the activity whether or not this callback showed the dialog, since
         * progressDialog is not checked.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        public void hideDialog(long second) {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog(second);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> rep) {
            // Starts from a fresh object so the field never keeps the previous reply; fastjson's
            // result replaces it a few lines down.
            response = new GetNotifyMessageListResponse();
            // Hidden before any parsing, so the dialog closes even if reading the body throws.
            hideDialog();  //隐藏loading
            try {
                if (rep.body() != null) {
                    // string() reads the whole body and may throw IOException, which the catch
                    // reports as an unknown error.
                    String resultJson = rep.body().string();
                    response = JSONObject.parseObject(resultJson, GetNotifyMessageListResponse.class);
                    // With a null parse the fallbacks are 0 and null, but the null check below
                    // still sends that case to the analyze-error branch, not to success.
                    int errcode = response != null ? response.getErrcode() : 0;
                    String errmsg = response != null ? response.getErrmsg() : null;
                    // 1.正确返回数据时的处理
                    if (response != null && errcode == 0) {
                        // Without a listener the successful reply is dropped, but the dialog is
                        // still hidden below.
                        if (listener != null) {
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetNotifyMessageListResponse(response, progressDialog);
                        }
                        // A second hide, with delay 0, after the listener has run; the first
                        // hideDialog already ran before parsing.
                        hideDialog(0);
                    }
                    // 2.异常返回值时的处理
                    else {
                        if (response != null) {
                            // When ckeckResultCode returns true the method ends here, and the
                            // listener hears nothing about this reply.
                            if (ckeckResultCode(errcode,errmsg , mContext)){
                                return;
                            }
                            // The parsed object keeps the server's errcode and errmsg, and only
                            // the app code is added. Example: errcode 1003 arrives,
                            // ckeckResultCode returns false, and the listener sees errcode 1003
                            // with the generic error app code.
                            onSetResponseError(response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                        } else {
                            // A body that fastjson turns into null is reported through a newly
                            // built response.
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                } else {
                    // Retrofit leaves body() null for an unsuccessful HTTP status, so such replies
                    // are reported as having no data.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }

            } catch (IOException | JSONException e) {
                // e.getMessage() becomes the errmsg, so the listener may receive a null message.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();  //隐藏loading
            // Transport failures carry ResultConstant.NET_ERROR and its text; the Throwable itself
            // is not passed on.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * Builds or completes the reply for every failure path and gives it to the listener with the
     * dialog handle. Example: a null rep with the no-body code yields errcode -1, that app code
     * and the given text. A non-null rep keeps its own errmsg, and the Errmsg argument goes
     * unused.
     */
    private void onSetResponseError(GetNotifyMessageListResponse rep, int AppErrcode, String Errmsg, NetProgressDialog progressDialog) {
        if (rep == null) {
            rep = new GetNotifyMessageListResponse();
            rep.setErrcode(-1);  //可以自己设置，为了确定接口异常error不是-1就行
            rep.setAppErrcode(AppErrcode); //设置自己定义的错误码，Model内部的错误码只有负数
            rep.setErrmsg(Errmsg);  //设置错误信息
        } else {
            rep.setAppErrcode(AppErrcode);
        }
        if (listener != null) {
            listener.onGetNotifyMessageListResponse(rep, progressDialog);
        }
    }
}
