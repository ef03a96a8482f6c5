/*
 * Submits a VIN binding certification and its image references as a JSON POST to the SSO app
 * server's "sso/car-bind-certify" endpoint. The result goes to a VehicleMaterialListener.
 * VehicleMaterial stores the listener, refreshes the request's ptToken, serializes the request
 * with fastjson and posts it with a VehicleMaterialCallback. The callback parses the reply into a
 * VehicleMaterialResponse and sends success, or each failure via onSetResponseError, to that
 * stored listener. Unlike the callbacks that show a dialog, this one only looks up the activity's
 * progress dialog and never shows it itself.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.vehiclematerial;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppConfig;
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
 * Submits binding material for a VIN. appErrcode gives the outcome: 0 success, -4 server errcode
 * not 0, -3 body parsed to null, -2 no body, -1 reading or parsing the body failed, 501 the call failed.
 */
public class VehicleMaterialModel extends BaseModel {

    private VehicleMaterialListener listener;
    private VehicleMaterialResponse response;

    public VehicleMaterialModel(Context context) {
        super(context);
    }

    public void VehicleMaterial(VehicleMaterialRequest request, VehicleMaterialListener listener) {
        this.listener = listener;
        // Replaces the token captured when the request object was built, so a request created
        // before a token refresh still sends the current SSO token.
        request.setPtToken(AppConfig.getInstance().getSSOtokenId());
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/car-bind-certify";
        // fastjson serializes through the request's getters and by default leaves out null
        // properties, so unset image fields or lists are absent from the body.
        String parm = JSONObject.toJSONString(request);
        RetrofitAPIManager.retrofitPost(url, parm,
                new VehicleMaterialCallback(mContext, true));
    }

    /**
     * Same contract as in the other models: errcode -1 plus the given message when nothing was
     * parsed. Otherwise the server's errcode and errmsg are kept and appErrcode is added.
     */
    private void onSetResponseError(VehicleMaterialResponse response, int appErrcode, String errMsg, NetProgressDialog progressDialog) {
        if (response == null) {
            response = new VehicleMaterialResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrcode);
            response.setErrmsg(errMsg);
        } else {
            response.setAppErrcode(appErrcode);
        }

        if (listener != null) {
            listener.onVehicleMaterialListener(response, progressDialog);
        }
    }

    private class VehicleMaterialCallback implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;

        public VehicleMaterialCallback(Context context) {
            this(context, true);
        }

        /**
         * useDialog must be non-null, since it is unboxed in the condition.
         */
        public VehicleMaterialCallback(Context context, Boolean useDialog) {
            this.context = context;
            // Only picks up the activity's progress dialog; it is not shown here
            if (useDialog && context instanceof BaseActivity) {
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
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

            VehicleMaterialModel.this.response = new VehicleMaterialResponse();
            // The hide is requested before parsing, so it happens even when reading or parsing
            // then fails.
            hideDialog();
            try {
                if (response.body() != null) {
                    //获取结果
                    String str = response.body().string();
                    VehicleMaterialModel.this.response = JSONObject.parseObject(str, VehicleMaterialResponse.class);
                    int errCode = VehicleMaterialModel.this.response != null ? VehicleMaterialModel.this.response.getErrcode() : -1;
                    String errMsg = VehicleMaterialModel.this.response != null ? VehicleMaterialModel.this.response.getErrmsg() : null;

                    if (VehicleMaterialModel.this.response != null && errCode == 0) {
                        if (listener != null) {
                            VehicleMaterialModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onVehicleMaterialListener(VehicleMaterialModel.this.response, progressDialog);
                        }
                        hideDialog(0);
                    } else if (VehicleMaterialModel.this.response != null) {
                        // A true result from ckeckResultCode ends handling here without calling
                        // the listener.
                        if (!ckeckResultCode(errCode, errMsg, mContext)) {
                            onSetResponseError(VehicleMaterialModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                        }
                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Uses a literal message rather than ResultConstant.getErrMsg, so changing the
            // NET_ERROR text in ResultConstant does not change what this model reports.
            onSetResponseError(null, ResultConstant.NET_ERROR, "网络异常", progressDialog);
        }
    }
}
