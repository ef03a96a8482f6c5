/*
 * Sends a GET request that sets the like state of one moment and turns every outcome into a
 * SquareLikeResponse for the caller's listener. getData stores the listener in a field and starts
 * the call. The inner callback shows the activity's progress dialog when it is created, then
 * parses the body or maps the failure. Each path ends in at most one listener call, and none when
 * ckeckResultCode returns true or no listener is set. A model holds one listener at a time, so a
 * second getData before the first reply sends both replies to the newer listener.
 */
package com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel;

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

public class SquareLikeModel extends BaseModel {
    /**
     * Shared by getData and the callback, and overwritten by every getData call, so it always
     * names the most recent caller.
     */
    private SquareLikeListener listener;
    /**
     * Latest response built in onResponse: it is reset to an empty SquareLikeResponse before each
     * body is read, then replaced by the parsed result, which may be null.
     */
    private SquareLikeResponse response;

    public SquareLikeModel(Context context) {
        super(context);
    }

    /**
     * showDialog must not be null, because the callback constructor unboxes it. The request's
     * getters are read at once, so changing the request afterwards does not affect this call.
     */
    public void getData(SquareLikeRequest request, Boolean showDialog,
                        SquareLikeListener listener) {
        this.listener = listener;
        // With momentID "42" and isLike "1" the URL ends in moment-like?<constant
        // parameters>&momentID=42&isLike=1. Values are appended exactly as the getters return
        // them, and a null getter becomes the text "null".
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "moment/moment-like?" + HttpUrlConstans.getConstantUrl()
                + "&momentID=" + request.getMomentID() + "&isLike=" + request.getIsLike();
        RetrofitAPIManager.retrofitGet(url, new GetDataCallBack(mContext, showDialog));
    }

    //处理请求失败或返回异常的情况
    private void onSetResponseError(SquareLikeResponse response, int errorcode, String errmsg, NetProgressDialog progressDialog) {
        // When nothing was parsed, builds a placeholder with errcode -1 and the given code and
        // message. A parsed response keeps its own errcode and errmsg, and only its app error code
        // is overwritten, so the errmsg argument is ignored in that case.
        if (response == null) {
            response = new SquareLikeResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errorcode);
            response.setErrmsg(errmsg);
        } else {
            response.setAppErrcode(errorcode);
        }
        if (listener != null) {
            listener.onDemoResponse(response, progressDialog);
        }
    }

    /**
     * A new instance is created for each request, so each call keeps its own dialog reference.
     * progressDialog stays null unless a dialog was shown.
     */
    private class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        public void hideDialog(long delay) {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog(delay);
            }
        }

        public GetDataCallBack(Context context) {
            this(context, true);
        }

        public GetDataCallBack(Context context, Boolean showDialog) {
            this.context = context;
            // Only a BaseActivity context gets a dialog. With any other context, or with
            // showDialog false, nothing is shown and the listener later receives a null dialog.
            if (showDialog) {
                if (context != null && context instanceof BaseActivity) {
                    ((BaseActivity) context).showNetProgressDialog();
                    progressDialog = ((BaseActivity) context).getNetProgressDialog();
                }
            }
        }
        /**
         * Receives every HTTP reply, including non-2xx ones, for which Retrofit's body() is null
         * and the no-data branch is taken.
         */
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            SquareLikeModel.this.response = new SquareLikeResponse();
            // Hiding the dialog before parsing means it is closed even when the method returns
            // early after ckeckResultCode.
            hideDialog();
            try {
                if (response.body() != null) {
                    // string() reads the whole body and closes it, so it can be called only once
                    // per reply.
                    String string = response.body().string();
                    SquareLikeModel.this.response = JSONObject.parseObject(string, SquareLikeResponse.class);
                    // A null parse result gets errcode -1 here, so the branch below treats it as a
                    // failure.
                    int errorcode = SquareLikeModel.this.response != null ? SquareLikeModel.this.response.getErrcode() : -1;
                    String errmsg = SquareLikeModel.this.response != null ? SquareLikeModel.this.response.getErrmsg() : null;

                    // Success requires errcode 0. The app code is set to success before the
                    // listener sees the response, and the zero-delay hide runs even when no
                    // listener is set.
                    if (SquareLikeModel.this.response != null && errorcode == 0) {
                        if (listener != null) {
                            SquareLikeModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onDemoResponse(SquareLikeModel.this.response, progressDialog);
                        }
                        hideDialog(0L);
                    } else {
                        if (SquareLikeModel.this.response != null) {
                            // When this base-class check returns true, the method returns without
                            // calling the listener.
                            if (ckeckResultCode(errorcode, errmsg, mContext)) {
                                return;
                            }
                            // Non-zero errcode: the server's errcode and errmsg are kept and the
                            // response is marked as a server error.
                            onSetResponseError(SquareLikeModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                        } else {
                            // Parsing produced no object, which is reported as an analysis error
                            // with a fixed message.
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                } else {
                    // No body at all is reported as no data.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // -1 means reading or parsing the body threw.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            // Transport failures end here. Both the code and its message come from ResultConstant,
            // so the throwable's detail is not passed on.
            hideDialog();
            int code = ResultConstant.NET_ERROR;
            onSetResponseError(null, code, ResultConstant.getErrMsg(code), progressDialog);
        }
    }

}
