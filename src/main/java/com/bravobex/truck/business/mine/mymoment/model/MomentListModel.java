/*
 * Loads a page of shared moments from the server and reports it to a MomentListListener.
 * getMomentList and getMomentListListNoLoading build the same GET URL from the request's flagID,
 * momentID and count, and differ only in whether the callback shows the activity's progress
 * dialog. The inner callback parses the reply into the shared response field. It calls
 * onGetMomentListResponse directly on success, and through onSetResponseError on failure, which
 * fills in appErrcode. Since listener and response are fields, overlapping loads notify only the
 * most recently set listener.
 */
package com.bravobex.truck.business.mine.mymoment.model;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.mymoment.presenter.MomentListListener;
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
 * @Description 分享列表
 */
public class MomentListModel extends BaseModel {

    /**
     * Set on each load call; if it is null, replies are parsed but not delivered.
     */
    private MomentListListener listener;
    private MomentListResponse response;

    public MomentListModel(Context context) {
        super(context);
    }

    /**
     * @Description 分享列表
     * @param request
     * @param listener
     */
    public void getMomentList(MomentListRequest request,
                           MomentListListener listener) {
        this.listener = listener;
        // Query values are appended without URL encoding, and a null field is written as the text
        // null; for example flagID 5, momentID 0 and count 20 give the suffix
        // &flagID=5&momentID=0&count=20.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.Post_SquareFragment_Show
                + HttpUrlConstans.getConstantUrl() + "&flagID=" + request.getFlagID() + "&momentID=" + request.getMomentID()
                + "&count=" + request.getCount(), new GetDataCallBack(mContext, true));
    }

    /**
     * @Description 分享列表 不带弹窗
     * @param request
     * @param listener
     */
    public void getMomentListListNoLoading(MomentListRequest request, MomentListListener listener) {
        this.listener = listener;
        // Same URL as getMomentList; passing false keeps progressDialog null, so the listener
        // receives null for the dialog.
        RetrofitAPIManager.retrofitGet(JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.Post_SquareFragment_Show
                + HttpUrlConstans.getConstantUrl() + "&flagID=" + request.getFlagID() + "&momentID=" + request.getMomentID()
                + "&count=" + request.getCount(), new GetDataCallBack(mContext, false));
    }

    private class GetDataCallBack implements Callback<ResponseBody> {
        protected NetProgressDialog progressDialog;
        private Context context;

        public GetDataCallBack(Context context) {
            this(context, true);
        }

        /**
         * The Boolean is unboxed; the dialog is shown only for true with a BaseActivity context,
         * and progressDialog keeps it so it can be passed to the listener.
         */
        public GetDataCallBack(Context context, Boolean isCustomLoadingTime) {
            this.context = context;
            if (isCustomLoadingTime && context != null
                    && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.showNetProgressDialog();
                progressDialog = activity.getNetProgressDialog();
            }
        }

        public void hideDialog() {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        public void hideDialog(long time) {
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).hideNetProgressDialog(time);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            MomentListModel.this.response = new MomentListResponse();
            // The dialog is hidden before parsing, so it closes on every path, yet the listener
            // still receives the dialog object.
            hideDialog();
            try {
                if (response.body() != null) {
                    String strData = response.body().string();
                    MomentListModel.this.response = JSONObject.parseObject(strData, MomentListResponse.class);
                    int errCode = MomentListModel.this.response != null ? MomentListModel.this.response.getErrcode() : -1;
                    String errMsg = MomentListModel.this.response != null ? MomentListModel.this.response.getErrmsg() : null;
                    // 0表示请求成功
                    if (MomentListModel.this.response != null && (0 == errCode)) {

                        if (null != listener) {
                            MomentListModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            MomentListModel.this.listener.onGetMomentListResponse(MomentListModel.this.response,progressDialog);
                        }
                        // Runs only on success and after the listener, calling the activity's
                        // timed hide with 0 on top of the plain hide done earlier.
                        hideDialog(0);
                    } else if (null != MomentListModel.this.response) {
                        // A true result from ckeckResultCode ends handling here without calling
                        // the listener.
                        if (ckeckResultCode(errCode, errMsg, MomentListModel.this.mContext)) {
                            return;
                        }
                        // The parsed reply is passed on, so its server errcode and errmsg stay,
                        // and only appErrcode is set.
                        onSetResponseError(MomentListModel.this.response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, errMsg, progressDialog);
                    } else {
                        // Reached when a body is present but parseObject returns null.
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, "返回数据为空！", progressDialog);
                    }
                } else {
                    //返回的data为空
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException ex) {
                // An IOException from reading the body and a JSONException from malformed text
                // both land here, with the exception message as errmsg.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, ex.getMessage(), progressDialog);
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // No reply exists on a transport failure, so onSetResponseError builds a fresh
            // response carrying NET_ERROR and its message.
            onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * A null data gets a new response with errcode -1 and the given message; otherwise only
     * appErrcode changes, and the message argument is not used.
     */
    private void onSetResponseError(MomentListResponse data, int appErrcode, String errmsg, NetProgressDialog progressDialog){
        if (null == data) {
            data = new MomentListResponse();
            data.setErrcode(-1);
            data.setAppErrcode(appErrcode);
            data.setErrmsg(errmsg);
        } else {
            data.setAppErrcode(appErrcode);
        }
        if (null != listener) {
            listener.onGetMomentListResponse(data,progressDialog);
        }
    }
}
