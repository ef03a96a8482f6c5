/*
 * Posts a comment on a square moment and deletes a moment, each as an HTTP GET through
 * RetrofitAPIManager, and reports parsed replies to two separate listeners. getData and
 * deletemagees each store their listener in a field before sending, and their callbacks read that
 * field when the reply arrives. So a newer call of the same kind redirects replies still pending
 * from an older one. Both callbacks follow the same path: hide the dialog, read and parse the body
 * with fastjson, treat errcode 0 as success, let ckeckResultCode end handling for some server
 * errors, and pass the rest to onSetResponseError or onSetDeleteError, which stamp an app-level
 * code. The delete path never shows a progress dialog.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquaredeleteRequest;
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

public class SquareDetailsSubmitCommModel extends BaseModel {

    /**
     * The comment-post listener, replaced on each getData call and read by GetDataCallBack when
     * the reply arrives.
     */
    private SquareDetailsSubmitCommListener listener;
    /**
     * Latest parsed comment reply, shared with GetDataCallBack.
     */
    private SquareDetailsSubmitCommResponse response;
    /**
     * Kept separate from listener, so a delete reply never reaches the comment callback and a
     * comment reply never reaches the delete callback.
     */
    private SquareDetailsDeleteListener deletelistener;
    /**
     * Package-private and written by GetDeleteCallBack with each parsed delete reply. Unlike
     * response, it is not reset at the start of onResponse, so it keeps the earlier reply when a
     * new one has no body.
     */
    SquareDetailsDeleteResponse deleteresponse;
    public SquareDetailsSubmitCommModel(Context context) {
        super(context);
    }
    /**
     * @param request       请求对象
     * @param showDialog    是否显示Dialog
     * @param listener      回调接口
     */
    public void getData(SquareDetailsSubmitCommRequest request, Boolean showDialog, final SquareDetailsSubmitCommListener listener) {
        this.listener = listener;
        // Every field is appended, content URL-encoded and the rest as given, including empty
        // parentID, topicID and replySuserId, after the common parameters.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl()+HttpUrlConstans.Post_Information_Comment + HttpUrlConstans.getConstantUrl() +
                "&momentID="+ request.getMomentID() +
                "&content="+ Uri.encode(request.getContent()) +
                "&parentID="+ request.getParentID() +
                "&topicID="+ request.getTopicID() +
                "&replySuserId="+ request.getReplySuserId();

        // For example, content "hi there" with momentID "7" gives &momentID=7&content=hi%20there
        // ahead of the other three fields. A requested dialog opens while the callback is built,
        // before the call starts.
        RetrofitAPIManager.retrofitGet(url, new GetDataCallBack(mContext, showDialog));
    }
    /**
     * Parses the reply as SquareDetailsSubmitCommResponse and reports it through onSdscResponse on
     * the listener field.
     */
    private class GetDataCallBack implements Callback<ResponseBody> {
        /**
         * Null unless the dialog was shown; it is passed to the listener as is.
         */
        protected NetProgressDialog progressDialog;
        private Context context;
        public GetDataCallBack(Context context) { this(context, true); }
        public GetDataCallBack(Context context, Boolean showDialog) {
            this.context = context;
            // showDialog is unboxed, so a null value throws a NullPointerException; a context that
            // is not a BaseActivity shows no dialog.
            if (showDialog && context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.showNetProgressDialog();
                progressDialog = activity.getNetProgressDialog();
            }
        }
        /**
         * Hides through the activity whether or not this callback opened a dialog.
         */
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog();
            }
        }
        public void hideDialog(long delayMillis) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog(delayMillis);
            }
        }
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset before reading, so a missing body leaves an empty response in the field rather
            // than the previous post's reply.
            SquareDetailsSubmitCommModel.this.response = new SquareDetailsSubmitCommResponse();
            // Closed before branching, which covers the early return after ckeckResultCode too.
            hideDialog();
            try {

                if (response.body() != null) {
                    // Reads the whole body as text; an IOException here is handled by the catch
                    // below.
                    String responseStr = response.body().string();
                    SquareDetailsSubmitCommModel.this.response = JSONObject.parseObject(responseStr, SquareDetailsSubmitCommResponse.class);
                    // A null parse gives -1, which fails the success test below.
                    int errcode = SquareDetailsSubmitCommModel.this.response != null ? SquareDetailsSubmitCommModel.this.response.getErrcode() : -1;
                    String errmsg = SquareDetailsSubmitCommModel.this.response != null ? SquareDetailsSubmitCommModel.this.response.getErrmsg() : null;
                    // Only errcode 0 counts as success, and the success code is stamped only when
                    // a listener is registered.
                    if (SquareDetailsSubmitCommModel.this.response != null && errcode == 0) {
                        // 设置返回对象的状态码
                        if (listener != null) {
                            SquareDetailsSubmitCommModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onSdscResponse(SquareDetailsSubmitCommModel.this.response, progressDialog);
                        }
                        hideDialog(0L);
                    } else if (SquareDetailsSubmitCommModel.this.response != null) {
                        // A true result returns at once, so the listener is not told about this
                        // reply.
                        boolean isFail = ckeckResultCode(errcode, errmsg, mContext);
                        if(isFail) {
                            return;
                        }
                        // The server's errcode and errmsg are kept; for example, errcode 2 with
                        // errmsg "too long" reaches the listener unchanged, except that appErrcode
                        // is CUSTOM_APP_NET_RESULT_ERROR.
                        onSetResponseError(SquareDetailsSubmitCommModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                    } else {
                        // A body was present, but parsing produced null.
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx replies, so HTTP error statuses land
                    // here.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE,"返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // -1 means the body could not be read or parsed; the message comes from the exception.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Any transport failure maps to the single NET_ERROR code and message; the Throwable
            // is ignored.
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR,
                    ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }
    /**
     * 设置错误状态信息
     *
     * @param errorMessage 错误信息
     */
    private void onSetResponseError(SquareDetailsSubmitCommResponse response, int errorCode,
                                    String errorMessage, NetProgressDialog progressDialog) {
        // Nothing parsed means a new response with errcode -1 plus the given code and message. A
        // parsed response keeps its own errcode and errmsg, and errorMessage goes unused.
        if (response == null) {
            response = new SquareDetailsSubmitCommResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errorCode);
            response.setErrmsg(errorMessage);
        } else {
            response.setAppErrcode(errorCode);
        }
        // With no listener, the error is dropped.
        if (listener != null) {
            listener.onSdscResponse(response, progressDialog);
        }
    }
    /**
     * The delete listener is stored before the request so that GetDeleteCallBack can find it when
     * the reply arrives.
     */
    public void deletemagees(SquaredeleteRequest deleteRequest,  final SquareDetailsDeleteListener deletelistener){
        this.deletelistener = deletelistener;
        // The path is written literally here, followed by the common parameters; momentID "7" ends
        // the URL with &momentID=7, unencoded.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl()+"moment/moment-del?" + HttpUrlConstans.getConstantUrl() + "&momentID="+ deleteRequest.getMomentID();
        // Passing false means no dialog opens, so onSdscResponse on the delete listener always
        // receives a null progressDialog from this request.
        RetrofitAPIManager.retrofitGet(url, new GetDeleteCallBack(mContext, false));
    }
    /**
     * Works like GetDataCallBack, but parses into the outer deleteresponse field and reports
     * through deletelistener and onSetDeleteError.
     */
    private class GetDeleteCallBack implements Callback<ResponseBody> {

        protected NetProgressDialog progressDialog;
        private Context context;
        private SquareDetailsDeleteResponse squareDetailsDeleteResponse;
        /**
         * Defaults to showing the dialog; deletemagees uses the two-argument form instead.
         */
        public GetDeleteCallBack(Context context) {
            this(context, true);
        }

        public GetDeleteCallBack(Context context, Boolean showDialog) {
            this.context = context;
            // A null showDialog would throw here on unboxing.
            if (showDialog && context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.showNetProgressDialog();
                progressDialog = activity.getNetProgressDialog();
            }
        }
        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog();
            }
        }

        public void hideDialog(long delayMillis) {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideNetProgressDialog(delayMillis);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            squareDetailsDeleteResponse = new SquareDetailsDeleteResponse();
            hideDialog();
            try {

                if (response.body() != null) {
                    String responseStr = response.body().string();
                    // Written to the outer field; when the body is null this line is skipped and
                    // the field keeps its earlier value.
                    deleteresponse = JSONObject.parseObject(responseStr, SquareDetailsDeleteResponse.class);
                    // A null parse gives -1, which fails the errcode 0 test.
                    int errcode = deleteresponse != null ? deleteresponse.getErrcode() : -1;
                    String errmsg = deleteresponse != null ? deleteresponse.getErrmsg() : null;
                    // errcode 0 is success; without a delete listener nothing is reported.
                    if (deleteresponse != null && errcode == 0) {
                        // 设置返回对象的状态码
                        if (deletelistener != null) {
                            deleteresponse.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            deletelistener.onSdscResponse(deleteresponse, progressDialog);
                        }
                        hideDialog(0L);
                    } else if (deleteresponse != null) {
                        // A true result returns immediately, and the delete listener hears
                        // nothing.
                        boolean isFail = ckeckResultCode(errcode, errmsg, mContext);
                        if (isFail) {
                            return;
                        }
                        // Keeps the server errcode and errmsg and overwrites only appErrcode.
                        onSetDeleteError(deleteresponse, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                    } else {
                        // A body was present, but it parsed to null.
                        onSetDeleteError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    // Null body, which includes non-2xx replies under Retrofit.
                    onSetDeleteError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // An IOException from reading or a JSONException from fastjson both report
                // UNKNOWN_ERROR with the exception's message, which may be null.
                onSetDeleteError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Every transport failure reports the same NET_ERROR code and message.
            onSetDeleteError(null, ResultConstant.NET_ERROR,
                    ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * A failed delete, reported to the delete listener (as onSetResponseError does for comments).
     */
    private void onSetDeleteError(SquareDetailsDeleteResponse response, int errorCode,
                                  String errorMessage, NetProgressDialog progressDialog) {
        // Follows the same rule as onSetResponseError: nothing parsed yields errcode -1 with the
        // given code and message; otherwise only appErrcode changes.
        if (response == null) {
            response = new SquareDetailsDeleteResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errorCode);
            response.setErrmsg(errorMessage);
        } else {
            response.setAppErrcode(errorCode);
        }
        if (deletelistener != null) {
            deletelistener.onSdscResponse(response, progressDialog);
        }
    }
}
