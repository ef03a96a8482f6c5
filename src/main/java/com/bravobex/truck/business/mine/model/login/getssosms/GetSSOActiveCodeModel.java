/*
 * Requests an SSO SMS captcha for a phone number. getActiveCode maps the request's deal type to a
 * flag string, serializes phone, version, token and flag to JSON, encodes it with the given public
 * key and posts it to the sso/captcha endpoint. The inner callback shows the activity's progress
 * dialog when it is built, hides it once the reply or failure arrives, parses the body into a
 * GetSSOActiveCodeResponse and notifies the listener. Error paths go through onSetResponseError,
 * which hands the listener a non-null response carrying an app-level error code. The listener and
 * last response live in fields, so a second call replaces the listener that earlier callbacks will
 * report to.
 */
package com.bravobex.truck.business.mine.model.login.getssosms;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.gw.superhavaljavalibrary.bean.CipherTextBean;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.DesUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSSOActiveCodeModel extends BaseModel {

    /**
     * Deal-type codes read from GetSSOActiveCodeRequest.getDealType(); each selects exactly one
     * flag string in getActiveCode.
     */
    public static final int TYPE_POSESMS_LOGIN=1;
    public static final int TYPE_POSESMS_REG=2;
    public static final int TYPE_POSESMS_CHANG_PASS_WORD=3;
    public static final int TYPE_POSESMS_CHANG_PHONE=4;
    public static final int TYPE_POSESMS_SET_PWD=5;

    /**
     * Last parsed reply, overwritten by the callback on every response.
     */
    private GetSSOActiveCodeResponse response;

    /**
     * Replaced on each getActiveCode call; any pending callback reports to whichever listener was
     * stored last.
     */
    private GetSSOActiveCodeListener listener;

    public GetSSOActiveCodeModel(Context context) {
        super(context);
    }


    public void getActiveCode(String pubKey,GetSSOActiveCodeRequest requestParam, GetSSOActiveCodeListener listener) {
        this.listener = listener;
        GetSSOSMSEncryptionRequest param=new GetSSOSMSEncryptionRequest();
        // The version goes both in the query string and, via setcVer, inside the encoded body.
        String url = JsonBaseRequest.getHttpNetSSOAppUrl() + "sso/captcha?cVer=" + AppContext.versionName;
        param.setPhone(requestParam.getAccount());
        param.setcVer(AppContext.versionName);
        param.setTokenId(AppConfig.getInstance().getTokenId());
        // Each code maps to one flag, for example type 3 gives "password" and type 5 gives "save";
        // a type outside 1 to 5 leaves the flag unset and the request is still sent.
        int type=requestParam.getDealType();
        if(type==TYPE_POSESMS_LOGIN){
            param.setFlag("login");
        }
        if(type==TYPE_POSESMS_REG){
            param.setFlag("reg");
        }
        if(type==TYPE_POSESMS_CHANG_PASS_WORD){
            param.setFlag("password");
        }
        if(type==TYPE_POSESMS_CHANG_PHONE){
            param.setFlag("profile");
        }
        if(type==TYPE_POSESMS_SET_PWD){
            param.setFlag("save");
        }


        // The whole parameter object is turned into JSON first, then encoded with pubKey; the
        // resulting key, vector and content are what the header POST sends.
        CipherTextBean cipherTextBean =  DesUtils.encode(pubKey, JSONObject.toJSONString(param));
        // Creating the callback here shows the progress dialog before the request is dispatched.
        RetrofitAPIManager.retrofitHeaderPost(cipherTextBean.getAesSecretKey(),cipherTextBean.getAesVector(),url, cipherTextBean.getContent(), new GetActiveCodeCallback(mContext, true));

    }


    private class GetActiveCodeCallback implements Callback<ResponseBody> {
        protected NetProgressDialog progressDialog;
        private Context context;

        public GetActiveCodeCallback(Context context) {
            this(context, true);
        }

        /**
         * The dialog is shown only when the context is a BaseActivity; otherwise progressDialog
         * stays null and listeners receive null as the dialog argument.
         */
        public GetActiveCodeCallback(Context context,Boolean isShowProgressDialog) {
            this.context=context;
            if(isShowProgressDialog){
                if(context != null && context instanceof BaseActivity){
                    ((BaseActivity)context).showNetProgressDialog();
                    progressDialog = ((BaseActivity)context).getNetProgressDialog();
                }
            }
        }

        public void hideDialog(){
            if(context != null && context instanceof BaseActivity){
                ((BaseActivity)context).hideNetProgressDialog();
            }
        }
        public void hideDialog(long milliseconds){
            if(context != null && context instanceof BaseActivity){
                ((BaseActivity)context).hideNetProgressDialog(milliseconds);
            }
        }

        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The field is reset before parsing so a failed read never leaves the previous call's
            // reply in place.
            GetSSOActiveCodeModel.this.response = new GetSSOActiveCodeResponse();
            // Hiding first means the dialog closes on every branch below, including the exception
            // path.
            hideDialog();
            try {
                if(response.body()!=null){
                    // The body stream is read once here; a read failure lands in the IOException
                    // catch.
                    String responseStr = response.body().string();
                    GetSSOActiveCodeModel.this.response = JSONObject.parseObject(responseStr, GetSSOActiveCodeResponse.class);
                    // When parsing yields null, errcode falls back to -1 so the success test fails
                    // and the null branch reports an analyze error.
                    int errcode = GetSSOActiveCodeModel.this.response != null ? GetSSOActiveCodeModel.this.response.getErrcode() : -1;
                    String errmsg = GetSSOActiveCodeModel.this.response != null ? GetSSOActiveCodeModel.this.response.getErrmsg() : null;
                    // Only errcode 0 counts as success; if no listener is set, the success result
                    // is not delivered anywhere.
                    if(GetSSOActiveCodeModel.this.response != null && errcode == 0){
                        //正常数据
                        if(GetSSOActiveCodeModel.this.listener != null) {
                            GetSSOActiveCodeModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            GetSSOActiveCodeModel.this.listener.onCodeResponse(GetSSOActiveCodeModel.this.response, progressDialog);
                        }
                    }else{
                        //错误数据
                        if(GetSSOActiveCodeModel.this.response != null) {
                            // ckeckResultCode comes from BaseModel; when it returns true the
                            // server code is treated as handled and the listener is not called.
                            if(ckeckResultCode(errcode,errmsg,mContext)){
                                return;
                            }
                            // Keeps the server's errcode and errmsg but marks the app code as a
                            // server-side error.
                            onSetResponseError(GetSSOActiveCodeModel.this.response,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR,errmsg,progressDialog);
                        }else{
                            onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ANALYZE_ERROR,"返回数据为空！",progressDialog);
                        }
                    }
                }
                else{
                    // A reply with no body is reported with the NOHAVE app code.
                    onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE,"返回数据为空！",progressDialog);
                }
            } catch (IOException | JSONException e) {
                // Read or JSON failures pass the exception message through as errmsg.
                onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR,e.getMessage(),progressDialog);
                e.printStackTrace();
            }
        }

        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();

            // Transport-level failure; the message is taken from ResultConstant for NET_ERROR.
            onSetResponseError(null,ResultConstant.NET_ERROR,ResultConstant.getErrMsg(ResultConstant.NET_ERROR),progressDialog);
        }

    }

    /**
     * With a null response a new one is built with errcode -1 plus the given app code and message;
     * with an existing response only appErrcode changes, so the server's errmsg wins and the
     * errmsg argument is ignored, e.g. server errcode 1003 stays 1003.
     */
    private void onSetResponseError(GetSSOActiveCodeResponse response, int appErrCode, String errmsg, NetProgressDialog progressDialog ){
        if(response == null){
            response = new GetSSOActiveCodeResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrCode);
            response.setErrmsg(errmsg);
        }else{
            response.setAppErrcode(appErrCode);
        }

        if(this.listener != null) {
            this.listener.onCodeResponse(response, progressDialog);
        }
    }


}
