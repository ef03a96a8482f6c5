/*
 * Fetches the car list from the SSO app endpoint as a GET whose query string comes wholly from
 * HttpUrlConstans.getConstantUrl(); GetCarListRequest adds no fields and the request argument is
 * never read. getCarList stores the listener in a field and passes RetrofitAPIManager an inner
 * callback that may show the activity's progress dialog, parses the body with fastjson and calls
 * onGetCarListResponse. Error replies are built by onSetResponseError, which puts the app code and
 * message into appErrcode and appErrmsg and sets errcode to -1 when nothing was parsed.
 */
package com.bravobex.truck.business.service.carmanage.model.getcarList;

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
 * 获取车列表
 */

public class GetCarListModel extends BaseModel {
    /**
     * Replaced on each getCarList call, so the reply to an earlier request still pending goes to
     * whichever listener was stored last.
     */
    private GetCarListListener listener;
    /**
     * Holds the latest parsed reply; it is reset at the start of each onResponse and may end up
     * null after parsing.
     */
    private GetCarListResponse response;

    public GetCarListModel(Context c) {
        super(c);
    }

    /**
     * 获取车列表
     * @param request
     * @param dialog
     * @param listener
     */
    public void getCarList(GetCarListRequest request, Boolean dialog, GetCarListListener listener) {
        this.listener = listener;
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/car-list?"
                + HttpUrlConstans.getConstantUrl();
        // dialog is forwarded as showDialog and unboxed there, so it must not be null.
        RetrofitAPIManager.retrofitGet(url, new GetCarListCallBack(mContext, dialog));
    }

    private class GetCarListCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public GetCarListCallBack(Context context) {
            this(context, true);
        }

        public GetCarListCallBack(Context context, Boolean showDialog) {
            this.context = context;
            // progressDialog stays null when showDialog is false or the context is not a
            // BaseActivity, and the listener then receives null.
            if (showDialog && context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        public void hideDialog(long hideTime) {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog(hideTime);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            GetCarListModel.this.response = new GetCarListResponse();
            // Hiding first means a handled error code, which returns early below, still closes the
            // dialog.
            hideDialog();
            try {
                if (response.body() != null) {
                    String result = response.body().string();
                    GetCarListModel.this.response = JSONObject.parseObject(result, GetCarListResponse.class);

                    // The -1 never reaches the listener, because a null response is sent to the
                    // analyze-error branch before errcode is used.
                    int errcode = GetCarListModel.this.response != null ? GetCarListModel.this.response.getErrcode() : -1;
                    String errmsg = GetCarListModel.this.response != null ? GetCarListModel.this.response.getErrmsg() : null;

                    if (GetCarListModel.this.response != null && errcode == 0) {// 搜索到车辆列表
                        if (listener != null) {
                            GetCarListModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetCarListResponse(GetCarListModel.this.response, progressDialog);
                        }
                        hideDialog(0);
                    } else if (GetCarListModel.this.response != null) {
                        // A true result suppresses the listener callback for this request.
                        boolean handled = ckeckResultCode(errcode, errmsg, mContext);
                        // 错误码已由公共处理时不再回调
                        if (handled) {
                            return;
                        }
                        onSetResponseError(GetCarListModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errmsg, progressDialog);
                    } else {
                        // fastjson returns null for an empty body string, so an empty successful
                        // reply ends here with the analyze-error code.
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException e) {
                // Reading the body failed; appErrmsg carries the exception message, which may be
                // null.
                GetCarListModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            } catch (JSONException e) {
                // -3: body present but unparsable into a response.
                GetCarListModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Any transport failure, such as a timeout, reaches the listener with errcode -1 and
            // appErrcode NET_ERROR.
            GetCarListModel.this.onSetResponseError(null, ResultConstant.NET_ERROR,
                    ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    private void onSetResponseError(GetCarListResponse response, int appErrcode, String appErrmsg, NetProgressDialog progressDialog) {
        // Example: onFailure passes null, so the listener gets a new response with errcode -1,
        // appErrcode NET_ERROR and the NET_ERROR message. A parsed server error keeps its own
        // errcode and errmsg, only appErrcode becomes the error constant, and the message argument
        // is ignored.
        if (response == null) {
            response = new GetCarListResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrcode);
            response.setAppErrmsg(appErrmsg);
        } else {
            response.setAppErrcode(appErrcode);
        }
        if (listener != null) {
            listener.onGetCarListResponse(response, progressDialog);
        }
    }
}
