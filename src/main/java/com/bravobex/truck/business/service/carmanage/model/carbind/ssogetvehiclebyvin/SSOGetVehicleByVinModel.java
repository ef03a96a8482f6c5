/*
 * Looks up a vehicle binding by VIN with a GET to the SSO app server's "sso/car-bind" endpoint and
 * delivers the outcome as an SSOGetVehicleByVinResponse. getVehicleByVin records the listener and
 * builds the query from the request plus the app version and stored token. It then starts the call
 * with a callback that shows the activity's progress dialog. The callback hides the dialog, parses
 * the body with fastjson and either reports success or passes each failure through
 * onSetResponseError to the same listener. Because the listener and response are instance fields,
 * overlapping calls all report to the last listener.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.ssogetvehiclebyvin;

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

public class SSOGetVehicleByVinModel extends BaseModel {
    private SSOGetVehicleByVinListener listener;
    private SSOGetVehicleByVinResponse response;
    public SSOGetVehicleByVinModel(Context context) {
        super(context);
    }

    /**
     * The query is built by plain concatenation, and the VIN is upper-cased first, so "lsgab12" is
     * sent as "LSGAB12". request.getVin() must be non-null, or toUpperCase() throws before any
     * request is made. cVer and tokenId are read at call time, while ptToken comes from the
     * request.
     */
    public void getVehicleByVin(SSOGetVehicleByVinRequest request, SSOGetVehicleByVinListener listener){
        this.listener = listener;
        RetrofitAPIManager.retrofitGet(
                JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/car-bind?vin=" + request.getVin().toUpperCase()
                        + "&cVer=" + AppContext.versionName
                        + "&tokenId=" + AppConfig.getInstance().getTokenId()
                        + "&ptToken=" + request.getPtToken(),
                new GetVehicleByVinCallback(mContext,true));
    }

    /**
     * Failures with no parsed body get a fresh response with errcode -1 and the supplied message.
     * A parsed error response keeps the server's errcode and errmsg and is only tagged with
     * appErrcode.
     */
    private void onSetResponseError(SSOGetVehicleByVinResponse response, int appErrcode, String errMsg, NetProgressDialog progressDialog) {
        if(response==null){
            response = new SSOGetVehicleByVinResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrcode);
            response.setErrmsg(errMsg);
        }else {
            response.setAppErrcode(appErrcode);
        }

        if(listener!=null){
            listener.onGetVehicleByVinResponse(response, progressDialog);
        }
    }


    private class GetVehicleByVinCallback implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public GetVehicleByVinCallback(Context context) {
            this(context, true);
        }

        /**
         * With true and an activity context, shows that activity's progress dialog at once and
         * keeps a reference for the listener. Any other context leaves progressDialog null, and a
         * null showDialog throws on unboxing.
         */
        public GetVehicleByVinCallback(Context context, Boolean showDialog) {
            this.context = context;
            // Show the activity's progress dialog while the request runs
            if (showDialog && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.showNetProgressDialog();
                progressDialog = activity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        public void hideDialog(long delay) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog(delay);
            }
        }


        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            SSOGetVehicleByVinModel.this.response = new SSOGetVehicleByVinResponse();
            hideDialog();
            try {
                if(response.body()!=null) {
                    //获取结果
                    String str = response.body().string();
                    SSOGetVehicleByVinModel.this.response = JSONObject.parseObject(str, SSOGetVehicleByVinResponse.class);
                    int errCode = SSOGetVehicleByVinModel.this.response != null ? SSOGetVehicleByVinModel.this.response.getErrcode() : -1;
                    String errMsg = SSOGetVehicleByVinModel.this.response != null ? SSOGetVehicleByVinModel.this.response.getErrmsg() : null;

                    // On success, appErrcode is set only if a listener exists. hideDialog(0) runs
                    // after the listener callback, so the listener gets the dialog reference
                    // before this second hide request.
                    if(SSOGetVehicleByVinModel.this.response != null && errCode==0){
                        if(listener!=null){
                            SSOGetVehicleByVinModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetVehicleByVinResponse(SSOGetVehicleByVinModel.this.response, progressDialog);
                        }
                        hideDialog(0);
                    }else if(SSOGetVehicleByVinModel.this.response != null) {
                        // If ckeckResultCode returns true, the listener is not called for this
                        // response. Only a false result forwards it, with appErrcode set to the
                        // error constant.
                        if (!ckeckResultCode(errCode, errMsg, mContext)) {
                            onSetResponseError(SSOGetVehicleByVinModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                        }
                    }else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                }else {
                    // Retrofit gives a null body for a non-2xx status, so such replies land here
                    // and are reported as "no data" with errcode -1.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！",progressDialog);
                }
            } catch (IOException | JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR),progressDialog);
        }
    }
}
