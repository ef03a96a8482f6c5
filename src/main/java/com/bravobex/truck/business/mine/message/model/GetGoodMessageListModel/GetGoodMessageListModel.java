/*
 * Loads the good-message list with a Retrofit GET and reports the outcome to a
 * GetGoodMessageListListener. getData stores the listener and hands the request to a
 * GetDataCallBack, which may show the activity's progress dialog. When the reply arrives, the
 * callback hides the dialog and parses the body with fastjson. It then sorts the result into
 * success (errcode 0), server error, unparsable or missing body, or read failure, and every error
 * path and network failure goes through onSetResponseError.
 */
package com.bravobex.truck.business.mine.message.model.GetGoodMessageListModel;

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

public class GetGoodMessageListModel extends BaseModel {


    /**
     * Replaced on each getData call and read only when a callback fires, so results go to the most
     * recently supplied listener.
     */
    private GetGoodMessageListListener listener;
    private GetGoodMessageListResponse response;

    public GetGoodMessageListModel(Context context) {
        super(context);
    }

    /**
     * showDialog must be non-null: it is unboxed in the callback constructor, which runs before
     * the request is made.
     */
    public void getData(GetGoodMessageListRequest request, Boolean showDialog, GetGoodMessageListListener listener) {
        this.listener = listener;
        // Query values are concatenated without URL encoding; likeID 12 and count 20 make the URL
        // end in &likeID=12&count=20, and an unset value is sent as the text null.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + "moment/my-like-list?" + HttpUrlConstans.getConstantUrl() + "&likeID=" + request.getLikeID() + "&count=" + request.getCount(), new GetDataCallBack(mContext, showDialog));
    }

    private class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public GetDataCallBack(Context context) {
            this(context, true);
        }

        public GetDataCallBack(Context context, Boolean showDialog) {
            this.context = context;
            // A dialog is shown only for a BaseActivity context with showDialog true; otherwise
            // progressDialog stays null.
            if (showDialog && context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.showNetProgressDialog();
                progressDialog = activity.getNetProgressDialog();
            }
        }

        public void hideDialog() {

            if (this.context != null && this.context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) this.context;
                activity.hideNetProgressDialog();
            }
        }

        public void hideDialog(long delayMillis) {

            if (this.context != null && this.context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) this.context;
                activity.hideNetProgressDialog(delayMillis);
            }
        }


        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            int errcode;
            String errmsg;
            GetGoodMessageListModel.this.response = new GetGoodMessageListResponse();
            // The dialog is hidden first, so it is gone on every path, even if reading or parsing
            // fails.
            hideDialog();
            try {
                if (response.body() != null) {
                    // string() may throw IOException, which the outer catch reports as an unknown
                    // error carrying the exception message.
                    String httpResponseStr = response.body().string();
                    try {
                        GetGoodMessageListModel.this.response = JSONObject.parseObject(httpResponseStr, GetGoodMessageListResponse.class);
                    } catch (JSONException e) {
                        // A malformed body leaves response null, which selects the analyze-error
                        // branch below.
                        GetGoodMessageListModel.this.response = null;
                    }
                    errcode = GetGoodMessageListModel.this.response != null ? GetGoodMessageListModel.this.response.getErrcode() : -1;
                    errmsg = GetGoodMessageListModel.this.response != null ? GetGoodMessageListModel.this.response.getErrmsg() : null;
                    // Success needs a parsed response with errcode 0, and the app code is set only
                    // when a listener exists.
                    if (GetGoodMessageListModel.this.response != null && errcode == 0) {
                        if (GetGoodMessageListModel.this.listener != null) {
                            GetGoodMessageListModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            GetGoodMessageListModel.this.listener.onGetGoodMessageListResponse(GetGoodMessageListModel.this.response, progressDialog);
                        }
                        hideDialog(0);
                    } else if (GetGoodMessageListModel.this.response != null) {
                        // When ckeckResultCode returns true, handling ends here and the listener
                        // hears nothing about this response.
                        if (ckeckResultCode(errcode, errmsg, mContext)) {
                            return;
                        }
                        // The server's errcode and errmsg are kept (errcode 5 stays 5); only the
                        // app-level error code is added.
                        onSetResponseError(GetGoodMessageListModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                    } else {
                        // Parsing failed or produced null, so a fresh response with errcode -1 is
                        // built.
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        /**
         * Network failures report ResultConstant's NET_ERROR code and message; the Throwable is
         * not passed on.
         */
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }

        /**
         * With no server response, builds one holding errcode -1 and the given app code and
         * message; otherwise only the app code is overwritten.
         */
        private void onSetResponseError(GetGoodMessageListResponse response, int errcode, String errmsg, NetProgressDialog progressDialog) {
            if (response == null) {
                response = new GetGoodMessageListResponse();
                response.setErrcode(-1);
                response.setAppErrcode(errcode);
                response.setErrmsg(errmsg);
            } else response.setAppErrcode(errcode);
            if (GetGoodMessageListModel.this.listener != null)
                GetGoodMessageListModel.this.listener.onGetGoodMessageListResponse(response, progressDialog);
        }
    }
}
