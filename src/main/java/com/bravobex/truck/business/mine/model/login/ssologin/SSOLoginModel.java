/*
 * Logs in through SSO either with account and password or with phone and SMS captcha. The first
 * login overload places every field in a GET query string; the second serializes them to JSON,
 * encodes the JSON with a public key and posts it, leaving only cVer in the query. Both route the
 * reply through LoginCallback, which shows the progress dialog on construction, hides it on reply
 * or failure, parses an SSOLoginResponse and notifies the listener, then stores the returned SSO
 * phone under "p1Phone" on success. Error paths go through onSetResponseError so the listener gets
 * a response tagged with an app-level error code. The listener and last response are held in
 * fields shared by overlapping calls.
 */
package com.bravobex.truck.business.mine.model.login.ssologin;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.gw.superhavaljavalibrary.bean.CipherTextBean;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.push.JPushManager;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.BaseModel;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.network.retrofiturlconn.RetrofitAPIManager;
import com.bravobex.truck.tools.DesUtils;
import com.bravobex.truck.tools.SpUtil;
import com.bravobex.truck.tools.StringUtils;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SSOLoginModel extends BaseModel {

    /**
     * Last parsed login reply, overwritten by each callback response.
     */
    private SSOLoginResponse response;

    /**
     * Replaced on every login call; earlier pending callbacks report to the newest listener.
     */
    private SSOLoginListener listener;

    public SSOLoginModel(Context context) {
        super(context);
    }


    /**
     * The endpoint is chosen by which credential is non-empty: a password selects
     * sso/account-login, a captcha selects sso/phone-login.
     */
    public void login(SSOLoginRequest requestParam, SSOLoginListener listener) {
        this.listener = listener;
        String url = JsonBaseRequest.getHttpNetSSOAppUrl();
        if(! StringUtils.isEmpty(requestParam.getPwd())) {
            // Uri.encode percent-escapes account and password so characters such as & or + cannot
            // break the query string.
            url += "sso/account-login?" + HttpUrlConstans.getConstantUrl() + "&account=" +
                    Uri.encode(requestParam.getAccount()) + "&pushId=" + JPushManager.getInstance(mContext).getRegistrationID()
                    + "&appType=0&pushKey=YOUR_JPUSH_APP_KEY&password=" + Uri.encode(requestParam.getPwd());
        }

        // For captcha login the account value is sent as the phone parameter.
        if(!StringUtils.isEmpty(requestParam.getCode())){
            url +="sso/phone-login?" + HttpUrlConstans.getConstantUrl() + "&phone=" +
                    Uri.encode(requestParam.getAccount()) + "&appType=0&pushId=" + JPushManager.getInstance(mContext).getRegistrationID()
                    + "&pushKey=YOUR_JPUSH_APP_KEY&captcha=" + Uri.encode(requestParam.getCode());
        }
        // Building the callback shows the progress dialog before the GET is dispatched.
        RetrofitAPIManager.retrofitGet(url, new LoginCallback(mContext, true));
    }

    /**
     * Same credential selection as the GET overload, but the values travel in an encoded body
     * instead of the URL.
     */
    public void login(String pubKey, SSOLoginRequest requestParam, SSOLoginListener listener) {
        this.listener = listener;
        String url = JsonBaseRequest.getHttpNetSSOAppUrl();
        SSOLoginEncryptionRequest param=new SSOLoginEncryptionRequest();
        if(! StringUtils.isEmpty(requestParam.getPwd())) {
            // Only the client version stays in the query; account and password go into param.
            url += "sso/account-login?" + "cVer=" + AppContext.versionName;
            param.setAccount(requestParam.getAccount());
            param.setPassword(requestParam.getPwd());
        }

        if(!StringUtils.isEmpty(requestParam.getCode())){
            url +="sso/phone-login?" + "cVer=" + AppContext.versionName;
            param.setPhone(requestParam.getAccount());
            param.setCaptcha(requestParam.getCode());
        }
        // The push registration ID is added regardless of which login path was chosen.
        param.setPushId(JPushManager.getInstance(mContext).getRegistrationID());
        // The JSON of param is encoded with pubKey; the returned key, vector and content are
        // passed to the header POST.
        CipherTextBean cipherTextBean =  DesUtils.encode(pubKey,JSONObject.toJSONString(param));
        RetrofitAPIManager.retrofitHeaderPost(cipherTextBean.getAesSecretKey(),cipherTextBean.getAesVector(),url,cipherTextBean.getContent(), new LoginCallback(mContext, true));
    }


    private class LoginCallback implements Callback<ResponseBody> {
        protected NetProgressDialog progressDialog;
        private Context context;

        public LoginCallback(Context context) {
            this(context, true);
        }

        /**
         * The dialog is shown only for a BaseActivity context; otherwise progressDialog is null
         * when handed to the listener.
         */
        public LoginCallback(Context context,Boolean isShowProgressDialog) {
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

        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Reset before parsing so a failed read never leaves the previous login's reply
            // behind.
            SSOLoginModel.this.response = new SSOLoginResponse();
            hideDialog();
            try {
                if(response.body()!=null){
                    String responseStr = response.body().string();
                    SSOLoginModel.this.response = JSONObject.parseObject(responseStr, SSOLoginResponse.class);
                    // A null parse result gives errcode -1, sending control to the analyze-error
                    // branch.
                    int errcode = SSOLoginModel.this.response != null ? SSOLoginModel.this.response.getErrcode() : -1;
                    String errmsg = SSOLoginModel.this.response != null ? SSOLoginModel.this.response.getErrmsg() : null;
                    if(SSOLoginModel.this.response != null && errcode == 0){
                        //正常数据
                        if(SSOLoginModel.this.listener != null) {
                            SSOLoginModel.this.response.setAppErrcode(JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);
                            // The listener runs before the phone is saved, so it sees the response
                            // before "p1Phone" is updated.
                            SSOLoginModel.this.listener.onLoginListener(SSOLoginModel.this.response, progressDialog);
                            // Stores the phone from the response's SSO object under the "p1Phone"
                            // key; reached only on success with a listener set.
                            SpUtil.setParam("p1Phone",SSOLoginModel.this.response.getObject().getSSO().getPhone());
                        }
                    }else{
                        //错误数据
                        if(SSOLoginModel.this.response != null) {
                            // When BaseModel's ckeckResultCode returns true, the code is treated
                            // as handled and the listener is skipped.
                            if(ckeckResultCode(errcode,errmsg,mContext)){
                                return;
                            }
                            onSetResponseError(SSOLoginModel.this.response,JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR,errmsg,progressDialog);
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
                // Read or JSON failures forward the exception message as errmsg.
                onSetResponseError(null,JsonBaseResponse.CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR,e.getMessage(),progressDialog);
                e.printStackTrace();
            }
        }

        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideDialog();

            // Network failure, reported with ResultConstant's NET_ERROR code and message.
            onSetResponseError(null,ResultConstant.NET_ERROR,ResultConstant.getErrMsg(ResultConstant.NET_ERROR),progressDialog);
        }

    }

    /**
     * A null response becomes a new one with errcode -1 and the given app code and message; an
     * existing response only gets its appErrcode set, keeping the server's errcode and errmsg.
     */
    private void onSetResponseError(SSOLoginResponse response, int appErrCode, String errmsg, NetProgressDialog progressDialog ){
        if(response == null){
            response = new SSOLoginResponse();
            response.setErrcode(-1);
            response.setAppErrcode(appErrCode);
            response.setErrmsg(errmsg);
        }else{
            response.setAppErrcode(appErrCode);
        }

        if(this.listener != null) {
            this.listener.onLoginListener(response, progressDialog);
        }
    }


}
