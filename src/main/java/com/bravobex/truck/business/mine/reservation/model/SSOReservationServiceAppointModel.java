/*
 * Submits a new service appointment by writing the whole SSOReservationServiceAppointRequest as
 * JSON and posting it to the appoint path under the SSO base URL. Just before sending, the
 * request's ptToken is read again from AppConfig, so the current token is sent rather than the one
 * captured at construction. The callback shows and hides the progress dialog and reports an
 * SSOReservationServiceAppointResponse to the listener saved by the latest call. Codes 60001 and
 * 60003 start a new login and 60002 refreshes the token before the error is passed on. Any failure
 * without a usable reply becomes a built response with error code -1.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.SSOReservationServiceAppointListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 提交服务预约
 */
public class SSOReservationServiceAppointModel extends BaseModel {

    /**
     * Not read by the callback, which uses mContext from BaseModel.
     */
    private Context context;
    /*网络请求状态处理回调*/
    private SSOReservationServiceAppointListener listener;
    private SSOReservationServiceAppointResponse response;

    public SSOReservationServiceAppointModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 提交服务预约信息
     *
     * @param request  must need
     * @param listener must need
     */
    public void appointReservationService(SSOReservationServiceAppointRequest request, SSOReservationServiceAppointListener listener) {
        // Stored in a shared field, so overlapping calls report both replies to the newer
        // listener.
        this.listener = listener;
        String subDiagnoseUrl = JsonBaseRequest.getHttpNetSSOAppUrl()+ "wuyou/appoint";
        // Overrides the token set in the request constructor. When StringUtils.isEmpty reports the
        // token empty, an empty string is sent in its place.
        request.setPtToken(StringUtils.isEmpty(AppConfig.getInstance().getSSOtokenId()) ? "" : AppConfig.getInstance().getSSOtokenId());
        // Every property of the request is written, including toSiteMode and commitType when set.
        // Properties still null are left out under fastjson's default settings.
        String reservationServiceRequestJson = JSON.toJSONString(request);
        // The dialog is always requested, so the user sees it whenever the context is a
        // BaseActivity.
        RetrofitAPIManager.retrofitPost(subDiagnoseUrl, reservationServiceRequestJson, new SubReservationAppointCallback(mContext,true));
    }

    private class SubReservationAppointCallback implements Callback<ResponseBody> {

        private Context context;
        protected NetProgressDialog progressDialog;

        public SubReservationAppointCallback(Context context) {
            this(context, true);
        }

        public SubReservationAppointCallback(Context context, Boolean hasDialog) {
            this.context = context;
            if (hasDialog && context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNetProgressDialog();
                progressDialog = baseActivity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (null != this.context && this.context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> arg1) {
            // Reset first so that a missing body leaves a blank response rather than an older
            // reply.
            response = new SSOReservationServiceAppointResponse();
            hideDialog();
            try {
                if (null != arg1.body()) {
                    String str = arg1.body().string();
                    response = JSONObject.parseObject(str, SSOReservationServiceAppointResponse.class);
                    // Zero only when parsing gave null, and that case goes to the analyze-error
                    // branch, not to the switch.
                    final int errorCode = response != null ? response.getErrorCode() : 0;
                    if (response != null && response.getErrorCode() == 0) {
                        if (listener != null) {
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onReservationAppointResponse(response, progressDialog);
                        }
                    } else if (response != null) {
                        BaseActivity activity = null;
                        if (mContext instanceof BaseActivity) {
                            activity = (BaseActivity) mContext;
                        }
                        // Example: errorCode 60001 calls againLogin and shows the again-login
                        // toast, then the error is still reported below. A code such as 50000
                        // skips both and is only reported.
                        switch (errorCode) {
                            case 60001:
                            case 60003:
                                //再次登录登出方法
                                if (activity != null) {
                                    activity.againLogin();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.again_Login));
                                break;
                            case 60002:
                                //刷新token
                                if (activity != null) {
                                    activity.refreshSSOToken();
                                }
                                ToastUtil.showToast(mContext, mContext.getString(R.string.refresh_SSO_Token));
                                break;
                            default:
                                break;
                        }
                        // Keeps the server's own errorCode and errorMsg, changing only appErrcode.
                        onSetResponseError(response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, response.getErrorMsg(), progressDialog);

                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    // Reached when Retrofit gives no body, as it does for an unsuccessful HTTP
                    // status.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }


        @Override
        public void onFailure(Call<ResponseBody> call, Throwable arg1) {
            hideDialog();
            // Uses CUSTOM_APP_NET_ERROR and a fixed network-error text rather than ResultConstant,
            // so a listener telling errors apart sees a different code from the other two models.
            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_ERROR, "网络异常", progressDialog);

        }
    }

    /**
     * A null response becomes one with errorCode -1 and the given code and message. A parsed
     * response only gets appErrcode overwritten. The result is dropped when no listener is set.
     */
    private void onSetResponseError(SSOReservationServiceAppointResponse oResponse, int appErrorCode, String errMsg, NetProgressDialog progressDialog) {
        if (oResponse == null) {
            oResponse = new SSOReservationServiceAppointResponse();
            oResponse.setErrorCode(-1);
            oResponse.setAppErrcode(appErrorCode);
            oResponse.setErrorMsg(errMsg);
        } else {
            oResponse.setAppErrcode(appErrorCode);
        }
        if (listener != null) {
            listener.onReservationAppointResponse(oResponse, progressDialog);
        }
    }
}
