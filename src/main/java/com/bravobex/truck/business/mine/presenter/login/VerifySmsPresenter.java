/*
 * Sends the SMS code the user typed to the server for checking and maps result codes to messages
 * on the progress dialog. It calls verifySmsSuccess on the view only for code 0. Both methods fill
 * one shared request from the caller's phone and type plus the view's code and flag, then hand it
 * to VerifySSOSmsCodeModel with a listener. The second method also handles session codes by asking
 * the hosting BaseActivity to refresh the token or log in again.
 */
package com.bravobex.truck.business.mine.presenter.login;

import android.content.Context;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.login.IVerifySmsView;
import com.bravobex.truck.business.mine.model.login.verifyssosms.VerifySSOSmsCodeListener;
import com.bravobex.truck.business.mine.model.login.verifyssosms.VerifySSOSmsCodeModel;
import com.bravobex.truck.business.mine.model.login.verifyssosms.VerifySSOSmsCodeRequest;
import com.bravobex.truck.business.mine.model.login.verifyssosms.VerifySSOSmsCodeResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.tools.ToastUtil;

public class VerifySmsPresenter extends BasePresenter {
    private VerifySSOSmsCodeModel ssoVerifySmsCodeModel;
    private IVerifySmsView iVerifySmsView;
    private Context mContext;
    /**
     * This request is created once and reused; each call sets the same four fields on it before
     * sending.
     */
    private VerifySSOSmsCodeRequest ssoRequest;

    public VerifySmsPresenter(IVerifySmsView view, Context context) {
        super(context);
        this.iVerifySmsView = view;
        ssoRequest = new VerifySSOSmsCodeRequest();
        ssoVerifySmsCodeModel = new VerifySSOSmsCodeModel(context);
        this.mContext = context;
    }

    /**
     * With no network the request is left untouched and only a toast is shown. Phone and code are
     * not checked here, so whatever the caller and view supply is sent.
     */
    public void VerifySSOSms(String phone, String type) {
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
            return;
        }
        ssoRequest.setAccount(phone);
        // Code and flag are read from the view at call time, so the view must already hold the
        // user's input.
        ssoRequest.setSmsCode(iVerifySmsView.getSms());
        ssoRequest.setFlag(iVerifySmsView.getFlag());
        ssoRequest.setType(type);

        ssoVerifySmsCodeModel.verifySmsCode(ssoRequest, new VerifySSOSmsCodeListener() {
            @Override
            public void onVerifySmsResponse(VerifySSOSmsCodeResponse response, NetProgressDialog dialog) {
                if (response == null) {
                    dialog.setErrorInfo("网络连接失败，请稍后再试");
                    return;
                }
                int errcode = response.getErrcode();
                String errmsg = response.getErrmsg();
                // Codes 0, -1, -2, -3, -8 and -9 get fixed texts. Any other code, for example -5,
                // shows the server's errmsg as it is.
                switch (errcode) {
                    case 0:
                        iVerifySmsView.verifySmsSuccess();
                        break;
                    case -1:
                        dialog.setErrorInfo("短信验证码错误");
                        break;
                    case -2:
                        dialog.setErrorInfo("手机号已注册");
                        break;
                    case -3:
                        dialog.setErrorInfo("帐户不存在");
                        break;
                    case -8:
                        dialog.setErrorInfo("手机号格式不正确");
                        break;
                    case -9:
                        dialog.setErrorInfo("处理类型不支持");
                        break;
                    default:
                        dialog.setErrorInfo(errmsg);
                        break;
                }
            }
        });
    }

    /**
     * Builds the request exactly as VerifySSOSms does. It differs only in response handling: it
     * adds the session codes and routes unlisted codes through showNetDialog.
     */
    public void verifySettingSecurityPwdSms(String phone, String type) {
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
            return;
        }
        ssoRequest.setAccount(phone);
        ssoRequest.setSmsCode(iVerifySmsView.getSms());
        ssoRequest.setFlag(iVerifySmsView.getFlag());
        ssoRequest.setType(type);

        ssoVerifySmsCodeModel.verifySmsCode(ssoRequest, new VerifySSOSmsCodeListener() {
            @Override
            public void onVerifySmsResponse(VerifySSOSmsCodeResponse response, NetProgressDialog dialog) {
                if (response == null) {
                    dialog.setErrorInfo("网络连接失败，请稍后再试");
                    return;
                }
                int errcode = response.getErrcode();
                String errmsg = response.getErrmsg();
                // baseActivity is set only when the context is a BaseActivity, and only the
                // session branches below use it.
                BaseActivity baseActivity = null;
                if (mContext instanceof BaseActivity) {
                    baseActivity = (BaseActivity) mContext;
                }
                switch (errcode) {
                    case 0:
                        iVerifySmsView.verifySmsSuccess();
                        break;
                    case -1:
                        dialog.setErrorInfo("短信验证码错误");
                        break;
                    case -2:
                        dialog.setErrorInfo("手机号已注册");
                        break;
                    case -3:
                        dialog.setErrorInfo("帐户不存在");
                        break;
                    case -8:
                        dialog.setErrorInfo("手机号格式不正确");
                        break;
                    case -9:
                        dialog.setErrorInfo("处理类型不支持");
                        break;
                    // SSO token needs refreshing
                    case 60002:
                        baseActivity.refreshSSOToken();
                        ToastUtil.showToast(baseActivity, baseActivity.getString(R.string.refresh_SSO_Token));
                        break;
                    // SSO session no longer valid, user must log in again
                    case 60001:
                    case 60003:
                        baseActivity.againLogin();
                        ToastUtil.showToast(baseActivity, baseActivity.getString(R.string.again_Login));
                        break;
                    default:
                        // Unlisted codes go to BasePresenter.showNetDialog with the server
                        // message, not to setErrorInfo as in VerifySSOSms.
                        showNetDialog(dialog, false, errmsg);
                        break;
                }
            }
        });
    }
}
