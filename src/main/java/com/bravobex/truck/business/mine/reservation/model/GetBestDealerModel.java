/*
 * Fetches the recommended service dealer and booking times with an HTTP GET and reports them to a
 * GetBestDealerListener. getBestDealer keeps the listener in a field and starts the call. The
 * inner callback hides the progress dialog, parses the body with fastjson, and either forwards the
 * reply on errorCode 0 or routes the case through onSetResponseError. Read, parse, empty-body and
 * network failures each get their own JsonBaseResponse code.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.GetBestDealerListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 诊断获得最佳推荐服务经销商和预约时间
 */
public class GetBestDealerModel extends BaseModel {

    /**
     * Written only by the callback. It holds the last parse result, which is null when parsing
     * yields nothing.
     */
    private GetBestDealerResponse response;
    private GetBestDealerListener listener;

    public GetBestDealerModel(Context context) {
        super(context);
    }

    /**
     * Values are concatenated without URL encoding. Empty strings from the presenter give empty
     * parameters such as "&city=", and a null getter gives "null".
     */
    public void getBestDealer(GetBestDealerRequest request, GetBestDealerListener listener) {
        this.listener = listener;
        //拼接参数
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "wuyou/get-best-dealer?" +
                HttpUrlConstans.getConstantUrl() +
                "&city=" + request.getCity() +
                "&vin=" + request.getVin() +
                "&lon=" + request.getLon() +
                "&lat=" + request.getLat() +
                "&coordinate=" + request.getCoordinate();
        RetrofitAPIManager.retrofitGet(url, new GetReservationServiceDateCallBack(mContext, true));
    }

    /**
     * When no reply was parsed, the given code goes into errorCode along with the message. A
     * server error reply keeps its own errorCode and errorMsg and only gets the code as
     * appErrcode. Either way the listener receives a non-null response.
     */
    private void onSetResponseError(GetBestDealerResponse response, int errorCode, String errorMsg, NetProgressDialog dialog) {
        if (response == null) {
            response = new GetBestDealerResponse();
            response.setErrorCode(errorCode);
            response.setErrorMsg(errorMsg);
        } else {
            response.setAppErrcode(errorCode);
        }
        if (listener != null) {
            listener.onGetBestDealerResponse(response, dialog);
        }
    }

    private class GetReservationServiceDateCallBack implements Callback<ResponseBody> {
        private Context context;

        public GetReservationServiceDateCallBack(Context context) {
            this(context, true);
        }

        protected NetProgressDialog progressDialog;

        /**
         * The dialog is shown here, when the callback is built before the request is sent, and
         * kept so that the listener can receive it.
         */
        public GetReservationServiceDateCallBack(Context context, Boolean isShowProgress) {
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
            GetBestDealerModel.this.response = new GetBestDealerResponse();
            // Hidden before parsing, so the dialog closes on every outcome, including the
            // exceptions caught below.
            hideDialog();
            String resultStr = null;
            try {
                if (null != response.body()) {
                    resultStr = response.body().string();
                    GetBestDealerModel.this.response = JSONObject.parseObject(resultStr, GetBestDealerResponse.class);
                    // A successful reply is passed on without setting appErrcode.
                    if (null != GetBestDealerModel.this.response && GetBestDealerModel.this.response.getErrorCode() == 0) {
                        if (GetBestDealerModel.this.listener != null) {
                            GetBestDealerModel.this.listener.onGetBestDealerResponse(GetBestDealerModel.this.response, progressDialog);
                        }
                    } else if (null != GetBestDealerModel.this.response) {
                        onSetResponseError(GetBestDealerModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, GetBestDealerModel.this.response.getErrorMsg(), progressDialog);
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                    }

                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "数据异常", progressDialog);
                }

            } catch (IOException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            } catch (JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "数据异常", progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Any transport failure, including a cancelled call, maps to the network error code.
            GetBestDealerModel.this.onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);
        }
    }

}
