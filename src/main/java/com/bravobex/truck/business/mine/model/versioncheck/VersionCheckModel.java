/*
 * Asks the server whether a newer app version exists and hands the parsed VersionCheckResponse to
 * a VersionCheckListener. getVersionCheck stores the listener, sends the serialized request
 * through RetrofitAPIManager.checkVersion, and can show the activity's progress dialog. The inner
 * callback accepts a reply only when its header code is 0. Every other outcome calls the listener
 * with null, so null is the only failure signal the listener gets.
 */
package com.bravobex.truck.business.mine.model.versioncheck;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 版本升级
 */
public class VersionCheckModel extends BaseModel {

    /**
     * Replaced by each getVersionCheck call, so a reply notifies whichever listener was set last.
     */
    private VersionCheckListener listener;
    private VersionCheckResponse response;

    public VersionCheckModel(Context context) {
        super(context);
    }

    /**
     * 版本升级
     * @param request
     * @param listener
     */
    public void getVersionCheck(VersionCheckRequest request, Boolean enable,
                         VersionCheckListener listener) {
        this.listener = listener;
        // enable is unboxed in the callback constructor, so it must not be null; true shows the
        // progress dialog until the reply or the failure arrives.
        RetrofitAPIManager.checkVersion(request.getRequestString(request), new GetDataCallBack(mContext,enable));
    }

    private class GetDataCallBack implements Callback<ResponseBody> {
        protected NetProgressDialog progressDialog;
        private Context context;

        public GetDataCallBack(Context context) {
            this(context, true);
        }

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
            // Reset before parsing, so the field does not keep the previous reply if reading
            // fails.
            VersionCheckModel.this.response = new VersionCheckResponse();
            hideDialog();
            try {
                if (response.body() != null) {
                    String strData = response.body().string();
                    VersionCheckModel.this.response = JSONObject.parseObject(strData, VersionCheckResponse.class);
                    // A reply without a header makes getHeader() return null and throws here; the
                    // catch below then reports it like any other failure.
                    if (VersionCheckModel.this.response != null && (0 == VersionCheckModel.this.response.getHeader().getCode())) {
                        if (null != VersionCheckModel.this.listener) {
                            VersionCheckModel.this.listener.onVersionCheckResponse(VersionCheckModel.this.response);
                        }
                    } else {
                        // Both a parsed reply with a non-zero header code and a body that parses
                        // to null end here.
                        VersionCheckModel.this.onSetResponseError(null, -2, "返回数据为空！", progressDialog);
                    }
                } else {
                    VersionCheckModel.this.onSetResponseError(null, -2, "返回数据为空！", progressDialog);
                }
            } catch (Exception ex) {
                // Catches every exception, whether from reading, parsing or a missing header.
                VersionCheckModel.this.onSetResponseError(null, -1, ex.getMessage(), progressDialog);
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            VersionCheckModel.this.onSetResponseError(null, ResultConstant.NET_ERROR, ResultConstant.getErrMsg(ResultConstant.NET_ERROR), progressDialog);
        }
    }

    /**
     * Only data reaches the listener, and the code, message and dialog arguments are not used.
     * Every caller passes null, so the listener receives null for all failures.
     */
    private void onSetResponseError(VersionCheckResponse data, int i, String errmsg, NetProgressDialog progressDialog){
        if (null != listener) {
            listener.onVersionCheckResponse(data);
        }
    }
}
