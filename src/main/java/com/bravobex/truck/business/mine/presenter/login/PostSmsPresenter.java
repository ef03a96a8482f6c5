/*
 * Requests an SMS verification code for the phone number the view supplies. Both methods run the
 * same guards in order: a network check, a non-empty 11-character number, and a public key read
 * from preferences. The request object is built once and only its account and deal type change on
 * each call. The key and request go to GetSSOActiveCodeModel, whose listener reports failures on
 * the passed dialog and calls postSmsSuccess on the view when the server reports success.
 */
package com.bravobex.truck.business.mine.presenter.login;

import android.content.Context;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.login.IPostSmsView;
import com.bravobex.truck.business.mine.model.login.getssosms.GetSSOActiveCodeListener;
import com.bravobex.truck.business.mine.model.login.getssosms.GetSSOActiveCodeModel;
import com.bravobex.truck.business.mine.model.login.getssosms.GetSSOActiveCodeRequest;
import com.bravobex.truck.business.mine.model.login.getssosms.GetSSOActiveCodeResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

public class PostSmsPresenter extends BasePresenter {
    private IPostSmsView iPostSmsView;
    private GetSSOActiveCodeModel getSSOActiveCodeModel;
    /**
     * One request instance is shared by both methods, and each call overwrites only its account
     * and deal type.
     */
    private GetSSOActiveCodeRequest SSOrequest;
    private Context mContext;

    public PostSmsPresenter(IPostSmsView iPostSmsView, Context context) {
        super(context);
        this.iPostSmsView = iPostSmsView;
        SSOrequest = new GetSSOActiveCodeRequest();
        getSSOActiveCodeModel = new GetSSOActiveCodeModel(context);
        this.mContext = context;
    }

    /**
     * vailType goes straight into the request's deal type. Success is judged by the app-level
     * error code against CUSTOM_APP_NET_RESULT_SUCCESS and is announced with a toast.
     */
    public void PostSSOSms(int vailType) {
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
            return;
        }
        String phoneNumber = iPostSmsView.getPhoneNumber();
        // These are written before the number is validated, so a rejected number still stays in
        // the shared request.
        SSOrequest.setAccount(phoneNumber);
        SSOrequest.setDealType(vailType);
        // An empty number, or one whose length is not exactly 11 (for example a 10-digit entry),
        // returns with no request, toast or dialog.
        if (!StringUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.length() == 11) {
                PreferenceHelper helper = new PreferenceHelper(mContext, "Public_Key");
                String PublicKey = helper.getValue("Public_Key");
                if (StringUtils.isEmpty(PublicKey)) {
                    // A key fetch and the error toast happen only when the context is a
                    // BaseActivity; otherwise the call just returns. Either way no code is sent,
                    // so the user must trigger the send again.
                    if (mContext instanceof BaseActivity) {
                        if (((BaseActivity) mContext != null)) {
                            ((BaseActivity) mContext).getPubKey();
                        }
                        ToastUtil.showToast(mContext, mContext.getString(R.string.pub_key_err));
                    }
                    return;
                }
                getSSOActiveCodeModel.getActiveCode(PublicKey, SSOrequest, new GetSSOActiveCodeListener() {
                    @Override
                    public void onCodeResponse(GetSSOActiveCodeResponse response, NetProgressDialog dialog) {
                        // A null response is shown as a connection failure on the dialog the model
                        // supplied.
                        if (response == null) {
                            dialog.setErrorInfo("网络连接失败，请稍后再试");
                            return;
                        }
                        int errcode = response.getAppErrcode();
                        String errmsg = response.getErrmsg();
                        if (errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                            ToastUtil.show(mContext, "验证码已发送");
                            iPostSmsView.postSmsSuccess();
                        } else if (errcode == 10012) {
                            dialog.setErrorInfo(mContext.getString(R.string.pub_key_err));
                        } else {
                            // Other codes are passed with the server's errmsg to
                            // BasePresenter.showNetDialog.
                            showNetDialog(dialog, false, errmsg);
                        }
                    }
                });
            }
        }
    }

    /**
     * This runs the same guards and request flow as PostSSOSms. Here success means getErrcode
     * equals 0 and is reported as the dialog's success text, and other failures put errmsg
     * directly on the dialog.
     */
    public void PostSettingSecurityPwdSms(int vailType) {
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
            return;
        }
        String phoneNumber = iPostSmsView.getPhoneNumber();
        SSOrequest.setAccount(phoneNumber);
        SSOrequest.setDealType(vailType);
        if (!StringUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.length() == 11) {
                PreferenceHelper helper = new PreferenceHelper(mContext, "Public_Key");
                String PublicKey = helper.getValue("Public_Key");
                if (StringUtils.isEmpty(PublicKey)) {
                    if (mContext instanceof BaseActivity) {
                        if (((BaseActivity) mContext != null)) {
                            ((BaseActivity) mContext).getPubKey();
                        }
                        ToastUtil.showToast(mContext, mContext.getString(R.string.pub_key_err));
                    }
                    return;
                }
                getSSOActiveCodeModel.getActiveCode(PublicKey, SSOrequest, new GetSSOActiveCodeListener() {
                    @Override
                    public void onCodeResponse(GetSSOActiveCodeResponse response, NetProgressDialog dialog) {
                        if (response == null) {
                            dialog.setErrorInfo("网络连接失败，请稍后再试");
                            return;
                        }
                        int errcode = response.getErrcode();
                        String errmsg = response.getErrmsg();
                        if (errcode == 0) {
                            dialog.setSuccessInfo("验证码已发送");
                            iPostSmsView.postSmsSuccess();

                        } else if (errcode == 10012) {
                            dialog.setErrorInfo(mContext.getString(R.string.pub_key_err));
                        } else {
                            dialog.setErrorInfo(errmsg);
                        }
                    }
                });
            }
        }
    }
}
