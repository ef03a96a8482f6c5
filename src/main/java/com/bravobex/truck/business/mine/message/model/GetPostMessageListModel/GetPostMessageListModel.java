/*
 * Requests the comment message list with a GET to a fixed path plus shared query parameters and
 * reports every outcome as a GetPostMessageListResponse. getData records the listener and builds
 * the callback, which can raise the activity's loading dialog before RetrofitAPIManager sends the
 * request. On reply the callback closes the dialog and parses the body with fastjson. It then
 * either gives a success straight to the listener or passes the failure to onSetResponseError to
 * stamp an app code. Replies read the listener field at arrival time, so reusing one model for two
 * calls sends both replies to the later listener.
 */
package com.bravobex.truck.business.mine.message.model.GetPostMessageListModel;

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
 * Fetches the comment message list and reports 0 on success, or -1, -2, -3, -4 for read or parse, empty
 * body, null parse and server errors, and 501 when the call itself fails.
 */
public class GetPostMessageListModel extends BaseModel {

    /**
     * Reassigned on every reply, first to an empty object and then to fastjson's output, which can
     * be null.
     */
    private GetPostMessageListResponse response;

    /**
     * Every use checks for null, so a missing listener makes replies vanish without error.
     */
    private GetPostMessageListListener listener;

    public GetPostMessageListModel(Context context) {
        super(context);
    }

    /**
     * showDialog is unboxed when the callback is constructed, so passing null fails there, before
     * any request is made.
     */
    public void getData(GetPostMessageListRequest request, Boolean showDialog,
                                GetPostMessageListListener listener) {

        this.listener = listener;
        // Values are joined in as given, without encoding. With count "20" and commentID "35" the
        // URL ends in "&count=20&commentID=35", and an unset value shows up as "null". request
        // must not be null.
        String Url = JsonBaseRequest.getHttpNetSSOAppUrl() + "moment/my-comment-list?"+ HttpUrlConstans.getConstantUrl()+"&count="
                +request.getCount()+"&commentID="+request.getCommentID();

        // mContext comes from BaseModel; only a BaseActivity context gets a loading dialog.
        RetrofitAPIManager.retrofitGet(Url, new GetDataCallBack(mContext, showDialog));
    }

    /**
     * Works on the raw body, so fastjson errors are caught inside onResponse rather than failing
     * the call.
     */
    private class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        /**
         * Null unless the constructor raised the dialog; the listener receives whatever is here.
         */
        protected NetProgressDialog progressDialog;

        public GetDataCallBack(Context context) {
            this(context, true);
        }

        /**
         * The dialog shows only when showDialog is true and the context is a BaseActivity;
         * otherwise progressDialog stays null.
         */
        public GetDataCallBack(Context context, Boolean showDialog) {
            this.context = context;

            if (showDialog && context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        /**
         * Asks the activity to hide its dialog without checking whether this callback raised one.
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
            // An empty object first, so the previous reply cannot leak into this one.
            response = new GetPostMessageListResponse();
            // Closed before the body is read, so an exception below still leaves the dialog
            // hidden.
            hideDialog();  //隐藏loading
            try {
                if (rep.body() != null) {
                    // Reading the body can throw IOException, which falls to the catch as an
                    // unknown error.
                    String resultJson = rep.body().string();
                    response = JSONObject.parseObject(resultJson, GetPostMessageListResponse.class);
                    // A null parse yields 0 and null here, yet the null check below routes it to
                    // the analyze error, not to success.
                    int errcode = response != null ? response.getErrcode() : 0;
                    String errmsg = response != null ? response.getErrmsg() : null;
                    // 1.正确返回数据时的处理
                    if (response != null && errcode == 0) {
                        // A success with no listener is discarded, though the dialog still gets
                        // hidden.
                        if (listener != null) {
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetPostMessageListResponse(response, progressDialog);
                        }
                        // Hides again with delay 0 once the listener has returned.
                        hideDialog(0);
                    }
                    // 2.异常返回值时的处理
                    else {
                        if (response != null) {
                            // A true result from ckeckResultCode ends handling, so the listener is
                            // not told about this reply.
                            if (ckeckResultCode(errcode,errmsg , mContext)){
                                return;
                            }
                            // The server's errcode and errmsg remain on the object, and only the
                            // app code is set.
                            onSetResponseError(response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                        } else {
                            // fastjson produced null, so a substitute response carries the
                            // analyze-error code.
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                } else {
                    // body() is null for unsuccessful HTTP statuses in Retrofit, reported here as
                    // no data.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }

            } catch (IOException | JSONException e) {
                // The exception message, which may be null, becomes errmsg.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();  //隐藏loading
            // Every transport failure gets ResultConstant.NET_ERROR and its standard message; the
            // Throwable is dropped.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * With a null rep it builds one with errcode -1, the given app code and message. With a
     * non-null rep it only sets the app code, so Errmsg is ignored there.
     */
    private void onSetResponseError(GetPostMessageListResponse rep, int AppErrcode, String Errmsg, NetProgressDialog progressDialog) {
        if (rep == null) {
            rep = new GetPostMessageListResponse();
            rep.setErrcode(-1);  //可以自己设置，为了确定接口异常error不是-1就行
            rep.setAppErrcode(AppErrcode); //设置自己定义的错误码，Model内部的错误码只有负数
            rep.setErrmsg(Errmsg);  //设置错误信息
        } else {
            rep.setAppErrcode(AppErrcode);
        }
        if (listener != null) {
            listener.onGetPostMessageListResponse(rep, progressDialog);
        }
    }
}
