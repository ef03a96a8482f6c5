/*
 * Asks the server for the current account's third-party bindings and delivers a GetBindResponse to
 * a listener. getBind saves the listener, builds a GET URL and starts the call through
 * RetrofitAPIManager with a GetBindCallback. The callback shows the progress dialog on creation
 * and hides it on every outcome. It then parses the body with fastjson and routes every failure
 * through onSetResponseError. The listener gets the dialog first and the response second, and the
 * appErrcode on the response separates success from the failure kinds.
 */
package com.bravobex.truck.business.mine.model.otherlogin.getbind;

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
 * Function:查询绑定状态
 *
 */
public class GetBindModel extends BaseModel {

    /**
     * Replaced on each getBind call; a reply that arrives later is delivered to whichever listener
     * was set last.
     */
    private GetBindListener listener;
    private GetBindResponse response;

    public GetBindModel(Context context) {
        super(context);
    }

    public void getBind(GetBindRequest request, GetBindListener listener) {
        this.listener = listener;
        // The query carries only the two session tokens and the app version.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() +
                "sso/open-list?ptToken=" + AppConfig.getInstance().getSSOtokenId()
                + "&cVer=" + AppContext.versionName
                + "&tokenId=" + AppConfig.getInstance().getTokenId();
        // Passing true shows the progress dialog before the request goes out.
        RetrofitAPIManager.retrofitGet(url, new GetBindCallback(mContext, true));
    }


    /**
     * 网络请求回调函数
     */
    private class GetBindCallback implements Callback<ResponseBody> {
        protected NetProgressDialog progressDialog;
        private Context context;

        public GetBindCallback(Context context) {
            this(context, true);
        }

        public GetBindCallback(Context context, Boolean showProgressBar) {
            this.context = context;
            if (showProgressBar) {
                if (context != null && context instanceof BaseActivity) {
                    ((BaseActivity) context).showNetProgressDialog();//显示网络加载框
                    BaseActivity activity = (BaseActivity) context;
                    progressDialog = activity.getNetProgressDialog();
                }
            }
        }


        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();//隐藏网络加载框
            }
        }


        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Drops the earlier result; if reading throws, the field keeps this empty object.
            GetBindModel.this.response = new GetBindResponse();
            hideDialog();

            try {
                // Non-2xx statuses yield a null body in Retrofit and end in the branch below, not
                // in the errcode checks.
                if (response.body() != null) {
                    String resp = response.body().string();
                    GetBindModel.this.response = JSONObject.parseObject(resp, GetBindResponse.class);
                    int errCode = GetBindModel.this.response != null ? GetBindModel.this.response.getErrcode() : -1;
                    String errMsg = GetBindModel.this.response != null ? GetBindModel.this.response.getErrmsg() : null;


                    // A reply that parses to null and a reply with a nonzero errcode both stop
                    // here. Only errcode 0 reaches the success call.
                    if (GetBindModel.this.response == null || errCode != 0) {

                        if (GetBindModel.this.response == null) {
                            GetBindModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        } else {
                            // 检查是否是登录之类的错误码
                            if (ckeckResultCode(errCode, errMsg, mContext)) {
                                // A true result from ckeckResultCode ends the request without
                                // notifying the listener.
                                return;
                            }
                            // The parsed reply goes out with its own errcode and errmsg intact, so
                            // the caller can show the server's message.
                            GetBindModel.this.onSetResponseError(GetBindModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                        }

                        return;
                    }

                    // With no listener set, a successful reply stays only in the field.
                    if (listener != null) {
                        GetBindModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                        listener.onGetBindListener(progressDialog, GetBindModel.this.response);
                    }
                } else {
                    // A missing body reports -2, read and parse failures report -1, and transport failures
                    // report 501.
                    GetBindModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }

            } catch (IOException | JSONException e) {
                GetBindModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }


        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Retrofit calls onFailure when no HTTP response arrives, so the reply is reported as
            // ResultConstant.NET_ERROR.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }


    /**
     * A null response becomes a new object with errcode -1 plus the given code and message. A
     * parsed one only has appErrcode replaced.
     */
    private void onSetResponseError(GetBindResponse response, int errorCode, String msg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new GetBindResponse();
            response.setErrcode(-1);
            response.setAppErrcode(errorCode);
            response.setErrmsg(msg);
        } else {
            response.setAppErrcode(errorCode);
        }
        if (listener != null) {
            listener.onGetBindListener(progressDialog, response);
        }
    }
}
