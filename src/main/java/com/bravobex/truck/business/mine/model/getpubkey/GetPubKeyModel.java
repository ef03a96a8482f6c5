/*
 * Fetches the server's public key with a GET request and reports the outcome to one listener.
 * getPubKey stores the listener and starts the request with a GetDemoCallBack, which may open the
 * activity's progress dialog; Retrofit later calls onResponse or onFailure on that callback. A
 * successful reply saves the key and the app version name to preferences before the listener sees
 * it. Server error codes first trigger activity actions such as calling getPubKey again,
 * againLogin or refreshSSOToken. Transport, parse and server errors all go through
 * onSetResponseError, so on those paths the listener still gets a response object carrying an app
 * error code.
 */
package com.bravobex.truck.business.mine.model.getpubkey;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取公钥
 */
public class GetPubKeyModel extends BaseModel {
    /**
     * Replaced on every getPubKey call and read only when a reply arrives, so if a second call is
     * made while one is pending, the newer listener receives both results.
     */
    private GetPubKeyListener listener;
    /**
     * Holds the most recent reply; each onResponse first resets it to an empty response, then sets
     * it to the parse result, which can be null and is handled by the branches below.
     */
    private GetPubKeyResponse response;

    public GetPubKeyModel(Context context) {
        super(context);
    }

    /**
     * 获取公钥
     *
     * @param request
     * @param isShow
     * @param listener
     */
    public void getPubKey(GetPubKeyRequest request, Boolean isShow, GetPubKeyListener listener) {
        this.listener = listener;
        // The URL is the SSO base address plus the fixed path and the shared query parameters from
        // HttpUrlConstans.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/get-public-key?" + HttpUrlConstans.getConstantUrl();
        // The callback is created here, so its constructor shows the progress dialog before the
        // request is queued when isShow is true and the context is a BaseActivity.
        RetrofitAPIManager.retrofitGet(url, new GetDemoCallBack(mContext, isShow));
    }

    /**
     * Handles the Retrofit reply for one getPubKey call and holds the progress dialog it opened;
     * results are written into the enclosing model's fields.
     */
    private class GetDemoCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;
        /**
         * Remembered so hideDialog only closes a dialog this callback was allowed to open.
         */
        private boolean isShow = true;

        public GetDemoCallBack(Context context) {
            this(context, true);
        }

        public GetDemoCallBack(Context context, Boolean isShow) {
            this.context = context;
            this.isShow = isShow;
            if (isShow && context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNetProgressDialog();
                // The dialog handle is kept so it can be passed to the listener; on success it is
                // handed over still open.
                this.progressDialog = baseActivity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (isShow && this.context != null && this.context instanceof BaseActivity) {
                ((BaseActivity) this.context).hideNetProgressDialog();
            }
        }


        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            // Reset first so that, if reading or parsing throws, the field holds an empty response
            // rather than a reply from an earlier call.
            GetPubKeyModel.this.response = new GetPubKeyResponse();
            try {
                if (response.body() != null) {
                    // string() reads and consumes the body and can throw IOException, which is
                    // caught below together with fastjson's JSONException.
                    String json = response.body().string();
                    GetPubKeyModel.this.response = JSONObject.parseObject(json, GetPubKeyResponse.class);
                    // errCode falls back to 0 and errMsg to null when parsing yields null; that
                    // case still reaches the last branch because every branch also checks for
                    // null.
                    int errCode = GetPubKeyModel.this.response != null ? GetPubKeyModel.this.response.getErrcode() : 0;
                    String errMsg = GetPubKeyModel.this.response != null ? GetPubKeyModel.this.response.getErrmsg() : null;
                    // errcode 0 means success; on this path the dialog is not hidden here and is
                    // passed to the listener instead.
                    if (GetPubKeyModel.this.response != null && errCode == 0) {
                        //保存公钥
                        new PreferenceHelper(mContext, "Public_Key").putValue("Public_Key", GetPubKeyModel.this.response.getObject().getPub());
                        // Beside the key, stored under preference file and key Public_Key, the
                        // current version name goes under APP_versionName; both are written before
                        // the listener runs so it can read them.
                        new PreferenceHelper(mContext, "APP_versionName").putValue("APP_versionName",AppContext.versionName);
                        if (GetPubKeyModel.this.listener != null) {
                            // appErrcode is only set when a listener exists, since nobody else
                            // reads this response.
                            GetPubKeyModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);    //  0：表成功
                            GetPubKeyModel.this.listener.onGetPubKeyResponse(GetPubKeyModel.this.response, progressDialog);
                        }

                    } else if (GetPubKeyModel.this.response != null) {
                        // The dialog is closed before any activity action below, some of which may
                        // start another request.
                        hideDialog();
                        BaseActivity baseActivity = null;
                        if (GetPubKeyModel.this.mContext instanceof BaseActivity) {
                            baseActivity = (BaseActivity) GetPubKeyModel.this.mContext;
                        }
                        // Example: errcode 60002 hides the dialog, calls refreshSSOToken on the
                        // activity, shows the refresh toast, then reports the response with its
                        // server errcode 60002 and errmsg kept and appErrcode set to
                        // CUSTOM_APP_NET_RESULT_ERROR.
                        switch (errCode) {
                            // 10012 only calls the activity's getPubKey; no toast is shown.
                            case 10012:
                                if (baseActivity != null) {
                                    baseActivity.getPubKey();
                                }
                                break;
                            // 60001 and 60003 share one action; the toast is shown even when the
                            // context is not a BaseActivity.
                            case 60001:
                            case 60003:
                                if (baseActivity != null) {
                                    baseActivity.againLogin();
                                }
                                ToastUtil.showToast(GetPubKeyModel.this.mContext, GetPubKeyModel.this.mContext.getString(R.string.again_Login));
                                break;
                            case 60002:
                                if (baseActivity != null) {
                                    baseActivity.refreshSSOToken();
                                }
                                ToastUtil.showToast(GetPubKeyModel.this.mContext, GetPubKeyModel.this.mContext.getString(R.string.refresh_SSO_Token));
                                break;
                            default:
                                break;
                        }
                        // Runs after the switch for every non-zero code, so the listener still
                        // learns of the error even when an activity action was triggered.
                        GetPubKeyModel.this.onSetResponseError(GetPubKeyModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                    } else {
                        // The body was read but parsed to nothing, so a new response is built as
                        // an analyze error.
                        GetPubKeyModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }

                } else {
                    hideDialog();
                    // No body at all is reported as CUSTOM_APP_NET_RESULT_NOHAVE with a freshly
                    // built response.
                    GetPubKeyModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }

            } catch (IOException | JSONException e) {
                // Read or parse failures are reported as an unknown error carrying the exception's
                // message.
                GetPubKeyModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures use NET_ERROR and the matching message from ResultConstant.
            GetPubKeyModel.this.onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }

    }

    /**
     * With no response, builds one with errcode -1 plus the given app code and message; with a
     * server response, only appErrcode is overwritten, so the server's errcode and errmsg reach
     * the listener. Nothing is delivered when no listener is set.
     */
    private void onSetResponseError(GetPubKeyResponse response, int error, String errorMsg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new GetPubKeyResponse();
            response.setErrcode(-1);
            response.setAppErrcode(error);
            response.setErrmsg(errorMsg);
        } else {
            response.setAppErrcode(error);
        }
        if (this.listener != null) {
            this.listener.onGetPubKeyResponse(response, progressDialog);
        }
    }

}
