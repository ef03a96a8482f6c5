/*
 * Submits a change of the phone number bound to the single-sign-on account. Each ChangePhone call
 * copies the SMS code and the new phone from the view, and the current SSO token from AppConfig,
 * into a fresh request, then passes it to the model. The callback calls the view's success hook
 * when the app error code signals success. Otherwise it shows the server message through the base
 * presenter's error dialog.
 */
package com.bravobex.truck.business.mine.presenter.login;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.login.IChangeSSOPhoneView;
import com.bravobex.truck.business.mine.model.changessophone.ChangeSSOPhoneListener;
import com.bravobex.truck.business.mine.model.changessophone.ChangeSSOPhoneModel;
import com.bravobex.truck.business.mine.model.changessophone.ChangeSSOPhoneRequest;
import com.bravobex.truck.business.mine.model.changessophone.ChangeSSOPhoneResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class ChangeSSOPhonePresenter extends BasePresenter {
    private IChangeSSOPhoneView iChangeSSOPhoneView;
    private ChangeSSOPhoneModel changeSSOPhoneModel;
    /**
     * Rebuilt per call so values from a previous attempt are not reused.
     */
    private ChangeSSOPhoneRequest request;

    public ChangeSSOPhonePresenter(IChangeSSOPhoneView iChangeSSOPhoneView, Context mContext) {
        super(mContext);
        this.iChangeSSOPhoneView = iChangeSSOPhoneView;
        this.request = new ChangeSSOPhoneRequest();
        changeSSOPhoneModel = new ChangeSSOPhoneModel(mContext);
    }

    public void ChangePhone() {
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
            return;
        }
        request = new ChangeSSOPhoneRequest();
        request.setCode(iChangeSSOPhoneView.getSms());
        request.setPhone(iChangeSSOPhoneView.getNewPhone());
        // The token is read at call time, so a token refreshed after construction is still the one
        // sent.
        request.setPtToken(AppConfig.getInstance().getSSOtokenId());
        changeSSOPhoneModel.changePhone(request, new ChangeSSOPhoneListener() {
            @Override
            public void onChangePhone(ChangeSSOPhoneResponse response, NetProgressDialog netProgressDialog) {
                // On a null response nothing is shown here; the dialog is left as the model set
                // it.
                if (response == null) {
                    return;
                }
                response.getErrcode();
                String errmsg = response.getErrmsg();//错误返回信息
                int appErrcode = response.getAppErrcode();//自定义错误码
                response.getAppErrmsg();
                // The no-record, error and fallback branches all end the same way, with the server
                // message shown in the error dialog.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    // The view may be null; in that case a success has no visible effect from this
                    // callback.
                    if (iChangeSSOPhoneView != null) {
                        //修改成功
                        iChangeSSOPhoneView.changePhoneSuccess();
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    showNetDialog(netProgressDialog, false, errmsg);
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    showNetDialog(netProgressDialog, false, errmsg);
                } else {
                    showNetDialog(netProgressDialog, false, errmsg);
                }
            }
        });
    }
}
