/*
 * Requests the dealer list for a car type, city and position with an HTTP GET and hands the result
 * to a FindServerShopListener. findServerShop stores the listener and builds the URL. The inner
 * callback shows the activity's progress dialog when it is built and hides it before any result is
 * delivered. onSetResponseError turns every failure into a FindServerShopResponse. The listener
 * and the parsed reply are fields shared with the callback, so a second call made before the first
 * reply arrives sends both replies to the newest listener.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.FindServerShopListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 描述：车主预约附近4s店
 */
public class FindServerShopModel extends BaseModel {
    /**
     * Last reply parsed by the callback. It is reset to an empty instance at the start of each
     * onResponse and then replaced by the parse result, which may be null.
     */
    private FindServerShopResponse response;
    private FindServerShopListener listener;

    public FindServerShopModel(Context context) {
        super(context);
    }

    /**
     * Query values are appended as they are, without URL encoding, so a null getter puts the text
     * "null" in the query. The callback is built before retrofitGet, so the progress dialog is
     * already showing when the request starts.
     */
    public void findServerShop(FindServerShopRequest request, FindServerShopListener listener) {
        this.listener = listener;
        //拼接参数
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/get-dealer-detail-list?" + HttpUrlConstans.getConstantUrl() +
                "&carType=" + request.getCarType() +
                "&city=" + request.getCity() +
                "&lat=" + request.getLatitude() +
                "&lon=" + request.getLongitude() +
                "&second=" + request.getSecond() +
                "&coordinate=" + request.getCoordinate();
        RetrofitAPIManager.retrofitGet(url, new FindServerShopCallBack(mContext, true));
    }

    /**
     * A null response means no usable server reply, so a new one is built with errorCode -1, the
     * app code in appErrcode and the given message. A server reply keeps its own errorCode and
     * errorMsg and only gains appErrcode, so the listener can test errorCode != 0 on every error
     * path.
     */
    private void onSetResponseError(FindServerShopResponse response, int errorCode, String errorMsg, NetProgressDialog dialog) {
        if (response == null) {
            response = new FindServerShopResponse();
            response.setErrorCode(-1);
            response.setAppErrcode(errorCode);
            response.setErrorMsg(errorMsg);
        } else {
            response.setAppErrcode(errorCode);
        }
        if (listener != null) {
            listener.onFindServerShopResponse(response, dialog);
        }
    }

    private class FindServerShopCallBack implements Callback<ResponseBody> {
        private Context context;

        public FindServerShopCallBack(Context context) {
            this(context, true);
        }

        protected NetProgressDialog progressDialog;

        /**
         * The dialog is read back from the activity so that the same instance can be passed to the
         * listener. For a context that is not a BaseActivity, no dialog is shown and
         * progressDialog stays null.
         */
        public FindServerShopCallBack(Context context, Boolean isShowProgress) {
            this.context = context;
            if (isShowProgress && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNetProgressDialog();
                progressDialog = baseActivity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            FindServerShopModel.this.response = new FindServerShopResponse();
            hideDialog();
            String resultStr = null;
            try {
                // Retrofit leaves body() null for non-2xx replies, so those reach the NOHAVE
                // branch below. string() consumes the body, so it is read only once.
                if (null != response.body()) {
                    resultStr = response.body().string();
                    FindServerShopModel.this.response = JSONObject.parseObject(resultStr, FindServerShopResponse.class);
                    // Falls back to 0 when parsing gave null. The value is only read in the branch
                    // where the reply is non-null.
                    int errorCode = null != FindServerShopModel.this.response ? FindServerShopModel.this.response.getErrorCode() : 0;
                    if (null != FindServerShopModel.this.response && FindServerShopModel.this.response.getErrorCode() == 0) {
                        if (FindServerShopModel.this.listener != null) {
                            // Only this success path sets appErrcode to the success code before
                            // delivery.
                            FindServerShopModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            FindServerShopModel.this.listener.onFindServerShopResponse(FindServerShopModel.this.response, progressDialog);
                        }
                    } else if (null != FindServerShopModel.this.response) {
                        BaseActivity baseActivity = null;
                        if (mContext instanceof BaseActivity) {
                            baseActivity = (BaseActivity) mContext;
                        }
                        // Session codes trigger extra work before the error is delivered. 60001
                        // and 60003 ask the activity to log in again, and 60002 asks it to refresh
                        // the SSO token. Each shows a toast even when the context is not a
                        // BaseActivity, and any other non-zero code falls through with no side
                        // effect.
                        switch (errorCode) {
                            case 60001:
                            case 60003://需要重新登录
                                if (baseActivity != null) {
                                    baseActivity.againLogin();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.again_Login));
                                break;
                            case 60002://刷新SSOToken
                                if (baseActivity != null) {
                                    baseActivity.refreshSSOToken();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.refresh_SSO_Token));
                                break;
                            default:
                                break;
                        }
                        onSetResponseError(FindServerShopModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, FindServerShopModel.this.response.getErrorMsg(), progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }

                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }

            } catch (IOException | JSONException e) {
                // Read failures and parse failures share the unknown-error code and pass on the
                // exception message, which can be null.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failures use ResultConstant's network code and its matching message rather
            // than a JsonBaseResponse code.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }
}
