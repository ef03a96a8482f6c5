/*
 * Sends a request to set or reset the single-sign-on login password and reports the outcome. The
 * constructor builds the model once. Each changeSSOLoginPassword call reads the phone, the new
 * password and possibly a verification code from the view, fills a fresh request and hands it to
 * the model with a callback. That callback drives the model's progress dialog and, on success,
 * tells the view and shows the server message as a toast.
 */
package com.bravobex.truck.business.mine.presenter.login;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.login.IChangeSSOLoginPasswordView;
import com.bravobex.truck.business.mine.model.login.changeSSOLoginPassWord.ChangeSSOLoginPasswordListener;
import com.bravobex.truck.business.mine.model.login.changeSSOLoginPassWord.ChangeSSOLoginPasswordModel;
import com.bravobex.truck.business.mine.model.login.changeSSOLoginPassWord.ChangeSSOLoginPasswordRequest;
import com.bravobex.truck.business.mine.model.login.changeSSOLoginPassWord.ChangeSSOLoginPasswordResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class ChangeSSOLoginPasswordPresenter extends BasePresenter {

    private IChangeSSOLoginPasswordView iChangeSSOLoginPasswordView;
    private ChangeSSOLoginPasswordModel changeSSOLoginPasswordModel;
    /**
     * Replaced on every call, so a captcha set by an earlier call never carries into a later
     * request.
     */
    private ChangeSSOLoginPasswordRequest request;

    public ChangeSSOLoginPasswordPresenter(IChangeSSOLoginPasswordView iChangeSSOLoginPasswordView, Context mContext) {
        super(mContext);
        this.iChangeSSOLoginPasswordView = iChangeSSOLoginPasswordView;
        request = new ChangeSSOLoginPasswordRequest();
        changeSSOLoginPasswordModel = new ChangeSSOLoginPasswordModel(mContext);
    }

    /**
     * type picks the deal type. 1 and 4 send deal type 1 without a captcha. 2 and 3 send deal type
     * 0 plus the code from the view. Any other value leaves deal type and captcha as a new request
     * has them.
     */
    public void  changeSSOLoginPassword(int type){
        // Checked before the request is built, so with no network nothing is read from the view
        // and no dialog appears.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            return;
        }
        request = new ChangeSSOLoginPasswordRequest();
        request.setPhone(iChangeSSOLoginPasswordView.getPhone());
        request.setPwd(iChangeSSOLoginPasswordView.getNewPassword());
        switch (type){
            case 1:
                request.setDealType(1);
                break;
            case 2:
                request.setDealType(0);
                request.setCaptcha(iChangeSSOLoginPasswordView.getCode());
                break;
            case 3:
                request.setDealType(0);
                request.setCaptcha(iChangeSSOLoginPasswordView.getCode());
                break;
            case 4:
                request.setDealType(1);
                break;
        }
        changeSSOLoginPasswordModel.changePassword(request, new ChangeSSOLoginPasswordListener() {
            @Override
            public void onChangeSSOLoginPassword(ChangeSSOLoginPasswordResponse response, NetProgressDialog netProgressDialog) {
                // A null response is treated as a connection failure and shown as an error in the
                // dialog.
                if(response == null){
                    netProgressDialog.setErrorInfo("网络连接失败，请稍后再试");
                    return;
                }
                int appErrcode = response.getAppErrcode();//自定义错误码
                String errmsg = response.getErrmsg();//错误返回信息
                // Success is judged by the app error code, not the raw errcode. Every other code
                // goes to the base presenter's error dialog with the server message.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS){
                    netProgressDialog.setSuccessInfo("密码设置成功");
                    iChangeSSOLoginPasswordView.changeLoginPasswordSuccess();
                    ToastUtil.showToast(mContext, errmsg);
                }else {
                    showNetDialog(netProgressDialog, false, errmsg);
                }
            }
        });
    }
}
