/*
 * Requests drive-test dealers for a car type, city, latitude, longitude and coordinate from
 * wuyou/get-car-store-list-in-detail and reports the result to a
 * GetDriveTestDealerListByDistanceListener. findServerShop builds the query from the request's
 * getters, stores the listener and issues a Retrofit GET whose callback always asks for the
 * progress dialog. The callback parses the body with fastjson. errorCode 0 is success; session
 * codes trigger re-login or token refresh, and every other outcome goes through
 * onSetResponseError. Success and failure both arrive at onFindServerShopResponse and are told
 * apart by appErrcode.
 */
package com.bravobex.truck.business.mine.dirvetest.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.dirvetest.presenter.GetDriveTestDealerListByDistanceListener;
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

public class GetDriveTestDealerListByDistanceModel extends BaseModel {
    /**
     * Read when the reply arrives, so overlapping findServerShop calls deliver every reply to the
     * latest listener.
     */
    private GetDriveTestDealerListByDistanceListener listener;
    /**
     * Last parsed reply; reset to an empty instance at the start of each onResponse.
     */
    private GetDriveTestDealerListByDistanceResponse response;

    public GetDriveTestDealerListByDistanceModel(Context context) {
        super(context);
    }


    public void findServerShop(GetDriveTestDealerListByDistanceRequest req, GetDriveTestDealerListByDistanceListener listener){
        this.listener=listener;
        String url = JsonBaseRequest.getHttpNetSSOAppUrl()+"wuyou/get-car-store-list-in-detail?".concat(HttpUrlConstans.getConstantUrl());
        // Getter results are appended with no encoding in this method, and a null object value
        // becomes the text "null"; e.g. lat 31.2 and lon 121.5 add "&lat=31.2&lon=121.5".
        url+="&carType="+req.getCarType()+"&city="+req.getCity()+"&lat="+req.getLatitude()+ "&lon="+req.getLongitude()+"&coordinate="+req.getCoordinate();
        RetrofitAPIManager.retrofitGet(url,new NewFindServerShopCallBack(mContext,true));
    }


    /**
     * One instance per request: it holds the dialog shown for that request and routes each outcome
     * to the listener.
     */
    private class NewFindServerShopCallBack implements Callback<ResponseBody> {
        private Context context;
        protected NetProgressDialog progressDialog;
        public NewFindServerShopCallBack(Context context) {
            this(context, true);
        }

        /**
         * No separate null check is needed here: instanceof is false for a null context, so the
         * dialog is skipped and progressDialog stays null.
         */
        public NewFindServerShopCallBack(Context context, Boolean isNeedProgressDialog) {
            this.context = context;
            if (isNeedProgressDialog) {
                if (context instanceof BaseActivity) {
                    BaseActivity mActivity = (BaseActivity) context;
                    mActivity.showNetProgressDialog();
                    progressDialog = mActivity.getNetProgressDialog();
                }
            }
        }

        /**
         * Calls hideNetProgressDialog whenever the context is a BaseActivity, whether or not this
         * callback showed it.
         */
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
            // Reset first, so a failed read or parse leaves an empty instance rather than the
            // previous reply.
            GetDriveTestDealerListByDistanceModel.this.response = new GetDriveTestDealerListByDistanceResponse();
            // Hidden before parsing, so the dialog goes away on every path, including exceptions.
            hideDialog();
            try {
                if (response.body()!=null && response.body()!=null){
                    String json = response.body().string();
                    GetDriveTestDealerListByDistanceModel.this.response = JSONObject.parseObject(json, GetDriveTestDealerListByDistanceResponse.class);
                    GetDriveTestDealerListByDistanceResponse result = GetDriveTestDealerListByDistanceModel.this.response;
                    int errorCode = result != null ? result.getErrorCode() : -1;
                    // Only errorCode 0 is success; a null parse result or any other code is an
                    // error.
                    if (result==null|| result.getErrorCode()!=0){
                        if(result!=null)
                        {
                            BaseActivity activity = ((mContext instanceof BaseActivity)?(BaseActivity)mContext:null);
                            // 60001 and 60003 force a new login and 60002 refreshes the SSO token,
                            // each with a toast; afterwards all non-zero codes, these included,
                            // are reported through onSetResponseError.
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
                            // The server's own errorCode and errorMsg are kept; only appErrcode is
                            // added.
                            onSetResponseError(result, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, result.getErrorMsg(), progressDialog);
                        }
                        else{
                            onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                        }
                    }
                    else{
                        // Without a listener a successful reply is dropped.
                        if (listener!=null){
                            result.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onFindServerShopResponse(result,progressDialog);
                        }
                    }
                }
                else{
                    // A missing body maps to CUSTOM_APP_NET_RESULT_NOHAVE.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException e) {
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            } catch (JSONException e) {
                // Unlike the city-list model, an unparsable body reports the parser's message
                // rather than a fixed text.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // No HTTP reply at all: NET_ERROR with the message ResultConstant maps it to.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * A null reply becomes a new instance with errorCode -1, the given appErrcode and errmsg; a
     * non-null reply only gets appErrcode, so errmsg is ignored there.
     */
    private void onSetResponseError(GetDriveTestDealerListByDistanceResponse response, int errcode, String errmsg,
                                    NetProgressDialog progressDialog) {
        if (response == null) {
            response = new GetDriveTestDealerListByDistanceResponse();
            response.setErrorCode(-1);
            response.setAppErrcode(errcode);
            response.setErrorMsg(errmsg);
        } else {
            response.setAppErrcode(errcode);
        }
        if (listener!=null){
            listener.onFindServerShopResponse(response,progressDialog);
        }
    }
}
