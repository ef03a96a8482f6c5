/*
 * Fetches the drive-test dealer list for a car type and city from wuyou/get-dealer-list and passes
 * it to a GetDriveTestDealerListListener. getDealerList appends carType and city to the URL,
 * stores the listener and starts a Retrofit GET whose callback shows the activity's progress
 * dialog. The callback parses the body with fastjson into the model's field. errorCode 0 is
 * delivered as success, and session error codes trigger re-login or token refresh. Other outcomes
 * pass through onSetResponseError, so the listener always gets one response type and tells
 * outcomes apart by appErrcode.
 */
package com.bravobex.truck.business.mine.dirvetest.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.dirvetest.presenter.GetDriveTestDealerListListener;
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

public class GetDriveTestDealerListModel extends BaseModel {
    /**
     * Taken from the latest getDealerList call and read only when a reply arrives, so overlapping
     * calls send every reply to the newest listener.
     */
    private GetDriveTestDealerListListener listener;

    /**
     * Shares its type's name: in new GetDriveTestDealerListResponse() and
     * GetDriveTestDealerListResponse.class the name still means the type, and elsewhere it means
     * this field, the last parsed reply.
     */
    private GetDriveTestDealerListResponse GetDriveTestDealerListResponse;
    public GetDriveTestDealerListModel(Context context) {
        super(context);
    }

    public void getDealerList(GetDriveTestDealerListRequest req, GetDriveTestDealerListListener listener) {
        this.listener = listener;
        String url = JsonBaseRequest.getHttpNetSSOAppUrl()+"wuyou/get-dealer-list?".concat(HttpUrlConstans.getConstantUrl());
        // Values are appended directly after the constant query; e.g. carType 2 and city B add
        // "&carType=2&city=B".
        url+="&carType="+req.getCarType()+"&city="+ req.getCity();

        RetrofitAPIManager.retrofitGet(url, new GetMaintainCallBack(mContext, true));
    }
    /**
     * Per-request callback holding the dialog it showed; onResponse and onFailure both hide it
     * before reporting.
     */
    private class GetMaintainCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;
        public GetMaintainCallBack(Context context) {
            this(context, true);
        }

        /**
         * With a null or non-activity context no dialog is shown and progressDialog stays null,
         * which the listener then receives.
         */
        public GetMaintainCallBack(Context context, Boolean isNeedProgressDialog) {
            this.context = context;
            if (isNeedProgressDialog) {
                if (context == null) {
                    return;
                }
                if (context instanceof BaseActivity) {
                    BaseActivity mActivity = (BaseActivity) context;
                    mActivity.showNetProgressDialog();
                    progressDialog = mActivity.getNetProgressDialog();
                }
            }
        }

        public void hideDialog(){
            if (context==null){
                return;
            }
            if (context instanceof BaseActivity) {
                BaseActivity mActivity=(BaseActivity)context;
                mActivity.hideNetProgressDialog();
            }

        }
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset first, so a failed read or parse leaves an empty instance in the field instead
            // of the earlier reply.
            GetDriveTestDealerListResponse = new GetDriveTestDealerListResponse();
            hideDialog();
            try {
                if (response.body()!=null && response.body()!=null){
                    String json = response.body().string();
                    // Replaces the field; a null parse result is handled as an analyze error
                    // below.
                    GetDriveTestDealerListResponse = JSONObject.parseObject(json, GetDriveTestDealerListResponse.class);
                    int errorCode = GetDriveTestDealerListResponse != null ? GetDriveTestDealerListResponse.getErrorCode() : -1;
                    // Only errorCode 0 reaches the listener as success.
                    if (GetDriveTestDealerListResponse==null|| GetDriveTestDealerListResponse.getErrorCode()!=0){
                        if(GetDriveTestDealerListResponse!=null)
                        {
                            BaseActivity activity = ((mContext instanceof BaseActivity)?(BaseActivity)mContext:null);
                            // 60001 or 60003 triggers againLogin and 60002 triggers
                            // refreshSSOToken, each with a toast; afterwards every non-zero code,
                            // these included, is reported with CUSTOM_APP_NET_RESULT_ERROR.
                            switch (errorCode){
                                case 60001:
                                case 60003:
                                    if (activity!=null){
                                        activity.againLogin();
                                    }
                                    ToastUtil.showToast(mContext,mContext.getString(R.string.again_Login));
                                    break;
                                case 60002:
                                    if (activity!=null){
                                        activity.refreshSSOToken();
                                    }
                                    ToastUtil.showToast(mContext,mContext.getString(R.string.refresh_SSO_Token));
                                    break;
                                default:
                                    break;
                            }
                            // Keeps the server's errorCode and errorMsg, adding only appErrcode.
                            onSetResponseError(GetDriveTestDealerListResponse, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, GetDriveTestDealerListResponse.getErrorMsg(), progressDialog);
                        }
                        else{
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                    else{
                        // A successful reply with no listener is discarded.
                        if (listener!=null){
                            GetDriveTestDealerListResponse.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onGetDriveTestDealerListResponse(GetDriveTestDealerListResponse,progressDialog);
                        }
                    }
                }
                else{
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Read and parse failures share CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR here, with the
                // exception's message as errorMsg.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Transport failure: NET_ERROR and the message ResultConstant maps it to.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * Builds a fresh reply with errorCode -1, the given appErrcode and errmsg when passed null;
     * otherwise it only sets appErrcode and ignores errmsg.
     */
    private void onSetResponseError(GetDriveTestDealerListResponse response, int errcode, String errmsg,
                                    NetProgressDialog progressDialog) {
        if (response == null) {
            response = new GetDriveTestDealerListResponse();
            response.setErrorCode(-1);
            response.setAppErrcode(errcode);
            response.setErrorMsg(errmsg);
        } else {
            response.setAppErrcode(errcode);
        }
        if (listener!=null){
            listener.onGetDriveTestDealerListResponse(response,progressDialog);
        }
    }
}
