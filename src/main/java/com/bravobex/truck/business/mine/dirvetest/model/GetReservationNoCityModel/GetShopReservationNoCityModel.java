/*
 * Loads the no-proxy cities for reservations, keyed by the car type in a request object, and
 * reports to one listener. getData saves the listener and starts a GET. Its callback hides the
 * progress dialog, parses the body into the response field, and either delivers it as a success or
 * passes it to onSetResponseError. Successes and failures arrive through the same listener method,
 * separated by appErrcode. Only the latest listener is kept, so overlapping calls deliver all
 * results to the last one registered.
 */
package com.bravobex.truck.business.mine.dirvetest.model.GetReservationNoCityModel;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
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

/**
 * 描述:获取预约无代理城市信息接口实现类
 */
public class GetShopReservationNoCityModel extends BaseModel {

    private GetShopReservationNoCityListener listener;
    /**
     * Starts as an empty response on each answer and is then replaced by the fastjson result,
     * which can be null.
     */
    private GetShopReservationNoCityResponse response;

    public GetShopReservationNoCityModel(Context context) {
        super(context);
    }

    /**
     * request must not be null, since its car type is read while building the URL. showDialog is
     * passed to the callback and must not be null either, because it is unboxed there.
     */
    public void getData(GetShopReservationNoCityRequest request,Boolean showDialog, GetShopReservationNoCityListener listener) {
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.Get_MALL_Reservation_No_City + HttpUrlConstans.getConstantUrl()+"&carType="+request.getCarType(), new GetDataCallBack(mContext,showDialog));
    }

    /**
     * A missing response becomes a new one with errorCode -1, the app code and the message; an
     * existing one only gains the app code.
     */
    private void onSetResponseError(GetShopReservationNoCityResponse response, int appErrcode, String errorMsg, NetProgressDialog dialog) {
        if (response == null) {
            response = new GetShopReservationNoCityResponse();
            response.setErrorCode(-1);
            response.setAppErrcode(appErrcode);
            response.setErrorMsg(errorMsg);
        } else {
            response.setAppErrcode(appErrcode);
        }
        if (null != listener) listener.onGetShopReservationNoCityResponse(response, dialog);
    }

    private class GetDataCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public GetDataCallBack(Context context) {
            this(context, true);
        }

        /**
         * Shows and keeps the dialog only when showDialog is true and the context is a
         * BaseActivity. Otherwise progressDialog stays null and the listener is handed null.
         */
        public GetDataCallBack(Context context, Boolean showDialog) {
            this.context = context;
            if (showDialog) {
                if (null != context && context instanceof BaseActivity) {
                    ((BaseActivity) context).showNetProgressDialog();
                    progressDialog = ((BaseActivity) context).getNetProgressDialog();
                }
            }
        }

        public void hideDialog() {
            if (null != context && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            GetShopReservationNoCityModel.this.response = new GetShopReservationNoCityResponse();
            String json = null;
            // Runs before the try so the dialog closes whatever the outcome.
            hideDialog();
            try {
                // Non-2xx statuses give a null body() in Retrofit and end in the no-data branch.
                // string() consumes and closes the body, so it is read once.
                if (null != response.body()) {
                    json = response.body().string();
                    GetShopReservationNoCityModel.this.response = JSONObject.parseObject(json, GetShopReservationNoCityResponse.class);
                    int errorCode = null != GetShopReservationNoCityModel.this.response ? GetShopReservationNoCityModel.this.response.getErrorCode() : 0;
                    String errorMsg = null != GetShopReservationNoCityModel.this.response ? GetShopReservationNoCityModel.this.response.getErrorMsg() : null;
                    // Only errorCode 0 counts as success, and even then nothing happens without a
                    // listener. A null parse result goes to the analyze-error branch.
                    if (null != GetShopReservationNoCityModel.this.response && GetShopReservationNoCityModel.this.response.getErrorCode() == 0) {
                        if (null != listener) {
                            GetShopReservationNoCityModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetShopReservationNoCityResponse(GetShopReservationNoCityModel.this.response, progressDialog);
                        }
                    } else if (null != GetShopReservationNoCityModel.this.response) {
                        BaseActivity activity = null;
                        if (mContext instanceof BaseActivity) {
                            activity = (BaseActivity) mContext;
                        }
                        // 60002 calls refreshSSOToken, and 60001 or 60003 call againLogin on the
                        // activity. Each shows a toast even when the context is not a
                        // BaseActivity; other codes skip both.
                        switch (errorCode) {
                            case 60002:
                                if (null != activity) {
                                    activity.refreshSSOToken();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.refresh_SSO_Token));

                                break;
                            case 60001:
                            case 60003:
                                if (null != activity) {
                                    activity.againLogin();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.again_Login));

                                break;
                        }
                        onSetResponseError(GetShopReservationNoCityModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, GetShopReservationNoCityModel.this.response.getErrorMsg(), progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }

                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Body-read and parse failures arrive here.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            hideDialog();
            // Network failure uses the ResultConstant code and its matching message, not the
            // JsonBaseResponse constants used in the other branches.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }
}
