/*
 * Loads data from the moment-flag-with-carousel endpoint for the request's type and hands every
 * outcome to a SquareListener as a SquareResponse. getData keeps the listener in a field and
 * starts the GET. The inner callback shows the activity's dialog on creation, parses or maps the
 * reply, and calls the listener at most once. No call happens when ckeckResultCode returns true or
 * no listener is set. Because the listener is a single field, reusing one model for overlapping
 * calls delivers every reply to the last listener given.
 */
package com.bravobex.truck.business.find.square.SquareMVP.SquareModel;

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

public class SquareModel extends BaseModel {
    /**
     * Written by every getData call and read by the callback when the reply arrives.
     */
    private SquareListener listener;
    /**
     * Reset to an empty SquareResponse at the start of onResponse, then replaced by whatever
     * parsing returns, possibly null.
     */
    private SquareResponse response;

    public SquareModel(Context context) {
        super(context);
    }

    /**
     * showDialog is unboxed by the callback constructor, so passing null throws. The request type
     * is read immediately.
     */
    public void getData(SquareRequest request, Boolean showDialog,
                        SquareListener listener) {
        this.listener = listener;
        // For type "1" the URL ends in moment-flag-with-carousel?<constant parameters>&type=1; the
        // type is appended as returned, and null becomes "null".
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "moment/moment-flag-with-carousel?" + HttpUrlConstans.getConstantUrl()
                + "&type=" + request.getType();
        RetrofitAPIManager.retrofitGet(url, new GetDataCallBack(mContext, showDialog));
    }

    //处理请求失败或返回异常的情况
    private void onSetResponseError(SquareResponse response, int errorcode, String errmsg, NetProgressDialog progressDialog) {
        // A missing response becomes a new one with errcode -1 plus the given app code and
        // message. An existing response keeps its server fields and gets only the app code.
        if (response == null) {
            response = new SquareResponse();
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
     * One callback per request, so the dialog reference is never shared between calls.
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
            // A dialog is shown and captured only for a BaseActivity context; otherwise
            // progressDialog remains null.
            if (showDialog) {
                if (context != null && context instanceof BaseActivity) {
                    ((BaseActivity) context).showNetProgressDialog();
                    progressDialog = ((BaseActivity) context).getNetProgressDialog();
                }
            }
        }
        /**
         * Non-2xx replies also arrive here, with a null body().
         */
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            SquareModel.this.response = new SquareResponse();
            hideDialog();
            try {
                if (response.body() != null) {
                    // The body can be consumed only once; string() closes it.
                    String string = response.body().string();
                    SquareModel.this.response = JSONObject.parseObject(string, SquareResponse.class);
                    // A null parse result is treated as errcode -1, a failure.
                    int errorcode = SquareModel.this.response != null ? SquareModel.this.response.getErrcode() : -1;
                    String errmsg = SquareModel.this.response != null ? SquareModel.this.response.getErrmsg() : null;

                    // errcode 0 means success. The app code is set before the listener call, and
                    // the zero-delay hide runs regardless of the listener.
                    if (SquareModel.this.response != null && errorcode == 0) {
                        if (listener != null) {
                            SquareModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onDemoResponse(SquareModel.this.response, progressDialog);
                        }
                        hideDialog(0L);
                    } else {
                        if (SquareModel.this.response != null) {
                            // A true result ends the method with no listener call.
                            if (ckeckResultCode(errorcode, errmsg, mContext)) {
                                return;
                            }
                            // Server-reported error: the parsed errcode and errmsg are kept.
                            onSetResponseError(SquareModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                        } else {
                            // Nothing parsed: reported as an analysis error with a fixed message.
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                } else {
                    // Missing body: reported as no data.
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
            // Network failure: the code and message come from ResultConstant rather than the
            // throwable.
            hideDialog();
            int code = ResultConstant.NET_ERROR;
            onSetResponseError(null, code, ResultConstant.getErrMsg(code), progressDialog);
        }
    }

}
