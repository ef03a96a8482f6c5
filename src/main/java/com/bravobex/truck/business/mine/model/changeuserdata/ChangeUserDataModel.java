/*
 * Updates one profile field, either gender or birthday, by POSTing a JSON body to the SSO
 * change-user endpoint, and reports the outcome to a ChangeUserDataListener. Each public method
 * stores its listener and builds a body from the AppConfig tokens, the app version name and a
 * profile object holding only that field. It then sends the body with a new callback. The callback
 * can show the activity's progress dialog, hides it on any reply, parses the body with fastjson
 * and passes failures to onSetResponseError. The listener is a single field, so overlapping calls
 * deliver their results to whichever listener was set last.
 */
package com.bravobex.truck.business.mine.model.changeuserdata;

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

public class ChangeUserDataModel extends BaseModel {

    /**
     * Reset at the start of every onResponse and replaced by the parse result, so it holds only
     * the latest reply.
     */
    private ChangeUserDataResponse response;
    /**
     * Read when a callback completes, so it always refers to the listener from the most recent
     * change call.
     */
    private ChangeUserDataListener listener;
    private int type = 0;

    public ChangeUserDataModel(Context context) {
        super(context);

    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sends a body of the form {"ptToken":SSO token,"cVer":version name,"tokenid":token
     * id,"profile":{"gender":request.getSex()}}. Only gender is placed in profile.
     */
    public void changeUserDataSex(ChangeUserDataRequest request, Boolean isShowDialog, ChangeUserDataListener listener) {
        this.listener = listener;

        StringBuffer sb = new StringBuffer();
        sb.append(JsonBaseRequest.getHttpNetSSOAppUrl())
                .append("sso/change-user");

        // The dialog appears here, before the POST is issued, when isShowDialog is true and
        // mContext is a BaseActivity. A null isShowDialog throws on unboxing.
        Callback<ResponseBody> callback = new ChangeUserDataCallback(mContext, isShowDialog);
        JSONObject jsonObject = new JSONObject();
        // Both tokens are read from AppConfig at send time, so the values current at the moment of
        // the call are sent.
        jsonObject.put("ptToken", AppConfig.getInstance().getSSOtokenId());
        jsonObject.put("cVer", AppContext.versionName);
        jsonObject.put("tokenid", AppConfig.getInstance().getTokenId());

        JSONObject reqprofile = new JSONObject();
        reqprofile.put("gender", request.getSex());

        // profile is nested as a JSONObject, not as a string, so toString emits it as a nested
        // JSON object.
        jsonObject.put("profile", reqprofile);

        RetrofitAPIManager.retrofitPost(sb.toString(), jsonObject.toString(), callback);
    }

    /**
     * Same request as changeUserDataSex, except that profile carries birth set to
     * request.getBirthday() in whatever form that getter returns.
     */
    public void changeUserDataBirthday(ChangeUserDataRequest request, Boolean isShowDialog, ChangeUserDataListener listener) {
        this.listener = listener;

        StringBuffer sb = new StringBuffer();
        sb.append(JsonBaseRequest.getHttpNetSSOAppUrl())
                .append("sso/change-user");

        Callback<ResponseBody> callback = new ChangeUserDataCallback(mContext, isShowDialog);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ptToken", AppConfig.getInstance().getSSOtokenId());
        jsonObject.put("cVer", AppContext.versionName);
        jsonObject.put("tokenid", AppConfig.getInstance().getTokenId());

        JSONObject reqprofile = new JSONObject();
        reqprofile.put("birth", request.getBirthday());

        jsonObject.put("profile", reqprofile);

        RetrofitAPIManager.retrofitPost(sb.toString(), jsonObject.toString(), callback);
    }

    private class ChangeUserDataCallback implements Callback<ResponseBody> {

        private Context context;
        /**
         * Stays null unless the constructor showed the dialog, so listeners can receive null.
         */
        protected NetProgressDialog progressDialog;

        public ChangeUserDataCallback(Context context) {
            this(context, Boolean.TRUE);
        }

        public ChangeUserDataCallback(Context context, Boolean isShowDialog) {
            this.context = context;
            // Only a BaseActivity context has a progress dialog, so other contexts skip it, as
            // does isShowDialog false.
            if (isShowDialog && null != context && (context instanceof BaseActivity)) {
                ((BaseActivity) context).showNetProgressDialog();
                progressDialog = ((BaseActivity) context).getNetProgressDialog();
            }
        }

        /**
         * Hides the activity's dialog whether or not this callback showed it.
         */
        public void hideDialog() {
            if (null != context && (context instanceof BaseActivity)) {
                ((BaseActivity) context).hideNetProgressDialog();
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> body) {
            // appErrcode seen by the listener: 0 success, -4 non-zero server errcode, -3 body
            // parsed to null, -2 no body, -1 read or parse failure, 501 call failure.
            response = new ChangeUserDataResponse();
            // The dialog is dismissed before parsing, so listeners always run with it already
            // hidden.
            hideDialog();
            try {
                // Retrofit leaves body() null for non-2xx replies, which then take the NOHAVE
                // branch.
                if (null != body.body()) {
                    String result = body.body().string();
                    response = JSONObject.parseObject(result, ChangeUserDataResponse.class);
                    int code = response != null ? response.getErrcode() : -1;
                    String msg = response != null ? response.getErrmsg() : null;

                    // With no listener, a success is silent and appErrcode stays unset.
                    if (response != null && code == 0) {
                        if (null != listener) {
                            response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            listener.onChangeUserDataResponse(response, progressDialog);
                        }
                    } else if (response != null) {
                        // If the shared result-code check returns true, no listener call follows.
                        if (ckeckResultCode(code, msg, mContext)) return;
                        onSetResponseError(response, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR, msg, progressDialog);
                    } else {
                        msg = "返回数据为空！";
                        onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR, msg, progressDialog);
                    }
                } else {
                    onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE, "返回数据为空！", progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Catches body-read and malformed-JSON failures only. Other runtime exceptions
                // propagate.
                onSetResponseError(null, JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR, e.getMessage(), progressDialog);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();
            // Every transport failure maps to one code and its standard message. The Throwable is
            // dropped.
            int errcode = ResultConstant.NET_ERROR;
            onSetResponseError(null, errcode,
                    ResultConstant.getErrMsg(errcode), progressDialog);
        }
    }

    /**
     * A parsed server response keeps its errcode and errmsg and only gains appErrcode. Otherwise a
     * new response gets errcode -1, the given appErrcode and errorMsg. For example, a read failure
     * gives errcode -1, appErrcode UNKNOWN_ERROR and the exception message.
     */
    private void onSetResponseError(ChangeUserDataResponse response, int appErrcode, String errorMsg,
                                    NetProgressDialog progressDialog) {
        if (response == null) {
            response = new ChangeUserDataResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrcode);
            response.setErrmsg(errorMsg);
        } else {
            response.setAppErrcode(appErrcode);
        }
        if (null != listener) {
            listener.onChangeUserDataResponse(response, progressDialog);
        }
    }
}
