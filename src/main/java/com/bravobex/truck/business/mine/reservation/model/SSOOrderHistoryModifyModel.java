/*
 * Sends changes to an existing service appointment. The appointment id goes in the query string,
 * and thirteen request fields go into a hand-built JSON body that is posted to the edit URL. The
 * callback always asks for the progress dialog and hides it before reading the reply. It then
 * passes an SSOOrderHistoryModifyResponse to the listener saved by the latest orderHistoryModify
 * call. Error code 0 is reported with the app success code, and server errors keep the parsed
 * response. An empty body, a read or parse failure, or a transport failure gets a built response
 * with error code -1, and no re-login or token refresh is tried.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.presenter.SSOOrderHistoryModifyListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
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
 * @Description: 修改服务预约详情model
 */
public class SSOOrderHistoryModifyModel extends BaseModel {

    /**
     * Not read by the callback below, which is built with mContext from BaseModel.
     */
    private Context context;
    /*网络请求状态处理回调*/
    private SSOOrderHistoryModifyListener listener;
    /**
     * Overwritten on every reply, and null if parsing gave nothing.
     */
    private SSOOrderHistoryModifyResponse response;

    public SSOOrderHistoryModifyModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 服务预约信息
     *
     * @param request  must need
     * @param listener must need
     */
    public void orderHistoryModify(SSOOrderHistoryModifyRequest request, SSOOrderHistoryModifyListener listener) {
        // The listener is a shared field, so a later call redirects the replies to earlier calls
        // as well.
        this.listener = listener;
        // The base URL, the edit path and the shared constant query are joined as they are, then
        // the id is appended without encoding; a null id becomes the text null.
        String  SSOMySelfInfoModifyURL = JsonBaseRequest.getHttpNetSSOAppUrl()+ HttpUrlConstans.APPOINT_EDIT + HttpUrlConstans.getConstantUrl()+"&id="+ request.getId();
        // Only these thirteen keys are sent. With fastjson's default settings, a key whose value
        // is null is left out when the object is written.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("telephone",request.getTelephone());
        jsonObject.put("customerName",request.getCustomerName());
        jsonObject.put("mile",request.getMile());
        jsonObject.put("time",request.getTime());
        jsonObject.put("carSeries",request.getCarSeries());
        jsonObject.put("date",request.getDate());
        jsonObject.put("dealerCode",request.getDealerCode());
        jsonObject.put("plateNumber",request.getPlateNumber());
        jsonObject.put("frameNo",request.getFrameNo());
        jsonObject.put("maintainNum",request.getMaintainNum());
        jsonObject.put("discount",request.getDiscount());
        jsonObject.put("condition",request.getCondition());
        jsonObject.put("orderType",request.getOrderType());
        String modifyOrderRequestJson = jsonObject.toString();
        // The dialog flag is fixed to true, so a BaseActivity context always shows the progress
        // dialog for an edit.
        RetrofitAPIManager.retrofitPost(SSOMySelfInfoModifyURL, modifyOrderRequestJson, new OrderHistoryModifyCallback(mContext,true));
    }

    private class OrderHistoryModifyCallback implements Callback<ResponseBody> {

        private Context context;
        /**
         * Null unless the dialog was shown, and is passed to the listener either way.
         */
        protected NetProgressDialog progressDialog;

        public OrderHistoryModifyCallback(Context context) {
            this(context, true);
        }

        public OrderHistoryModifyCallback(Context context, Boolean hasDialog) {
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
            // Reset first so that a missing body never leaves the previous reply in the field.
            response = new SSOOrderHistoryModifyResponse();
            // Hidden before any branch runs, so the listener is never called with the dialog still
            // open from this request.
            hideDialog();
            try {
                if (null != arg1.body()) {
                    String str = arg1.body().string();
                    response = JSONObject.parseObject(str, SSOOrderHistoryModifyResponse.class);
                    // Unlike the list and appoint models, no error code triggers a re-login or
                    // token refresh here.
                    if (response != null && response.getErrorCode() == 0) {
                        if (listener != null) {
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onOrderHistoryModifyResponse(progressDialog, response);
                        }
                    } else if (response != null) {
                        // Keeps the server's errorCode and errorMsg, and only sets appErrcode.
                        onSetResponseError(response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, response.getErrorMsg(), progressDialog);

                    } else {
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    // Retrofit returns a null body for an unsuccessful HTTP status, so those
                    // replies are reported here.
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // e.getMessage() may be null, and the listener then gets a null message.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }


        @Override
        public void onFailure(Call<ResponseBody> call, Throwable arg1) {
            hideDialog();
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);

        }
    }

    /**
     * A null response is replaced by one with errorCode -1 and the given code and message. A
     * parsed one keeps its fields apart from appErrcode. Nothing is reported without a listener.
     */
    private void onSetResponseError(SSOOrderHistoryModifyResponse oResponse, int appErrorCode, String errMsg, NetProgressDialog progressDialog) {
        if (oResponse == null) {
            oResponse = new SSOOrderHistoryModifyResponse();
            oResponse.setErrorCode(-1);
            oResponse.setAppErrcode(appErrorCode);
            oResponse.setErrorMsg(errMsg);
        } else {
            oResponse.setAppErrcode(appErrorCode);
        }
        if (listener != null) {
            listener.onOrderHistoryModifyResponse(progressDialog, oResponse);
        }
    }
}
