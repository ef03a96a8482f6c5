/*
 * Changes one profile field per call, sex or birthday. Each call builds a ChangeUserDataRequest
 * with only that field set and hands it to ChangeUserDataModel with a listener. Both methods
 * follow the same path: with no network they stop early with a toast and a failure callback;
 * otherwise they wait for the reply, show a success or error dialog and report the outcome to the
 * view. The view may be null, in which case only the toast and dialogs appear.
 */
package com.bravobex.truck.business.mine.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.IChangeUserDataView;
import com.bravobex.truck.business.mine.model.changeuserdata.ChangeUserDataListener;
import com.bravobex.truck.business.mine.model.changeuserdata.ChangeUserDataModel;
import com.bravobex.truck.business.mine.model.changeuserdata.ChangeUserDataRequest;
import com.bravobex.truck.business.mine.model.changeuserdata.ChangeUserDataResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

/**
 * Sends sex and birthday changes of the SSO profile and reports success or failure to the view.
 */
public class ChangeUserDataPresenter extends BasePresenter {

    /**
     * May be null; every callback below checks it before use.
     */
    private IChangeUserDataView iChangeUserDataView;
    private ChangeUserDataModel changeUserDataModel;

    public ChangeUserDataPresenter(IChangeUserDataView iChangeUserDataView, Context context) {
        super(context);
        this.iChangeUserDataView = iChangeUserDataView;
        // One model is created per presenter and reused for every call.
        changeUserDataModel = new ChangeUserDataModel(context);
    }

    /**
     * @param sex "MALE" or "FEMALE"
     */
    public void changeUserSex(final String sex) {
        // This check runs before any request is built, so an offline call never reaches the model
        // and the view gets the failure callback at once.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
            if (iChangeUserDataView != null) {
                iChangeUserDataView.ChangeUserDataSexFailed();
            }
            return;
        }
        ChangeUserDataRequest request = new ChangeUserDataRequest();
        request.setSex(sex);
        // The reply arrives in the listener, and the dialog passed back is handed to showNetDialog
        // in both branches.
        changeUserDataModel.changeUserDataSex(request, true, new ChangeUserDataListener() {
            @Override
            public void onChangeUserDataResponse(ChangeUserDataResponse response, NetProgressDialog progressDialog) {
                // A null reply counts as failure, and testing response first keeps getAppErrcode
                // from being called on null.
                if (response != null && response.getAppErrcode() == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    showNetDialog(progressDialog, true, "修改成功");
                    if (iChangeUserDataView != null) {
                        // Reports the sex that was requested, captured as a final parameter, not a
                        // value read back from the reply.
                        iChangeUserDataView.ChangeUserDataSexSuccess(sex);
                    }
                } else {
                    // With a null reply the dialog gets a null message instead of the server's
                    // error text.
                    showNetDialog(progressDialog, false, response == null ? null : response.getErrorMsg());
                    if (iChangeUserDataView != null) {
                        iChangeUserDataView.ChangeUserDataSexFailed();
                    }
                }
            }
        });
    }

    /**
     * @param birthday "yyyy-MM-dd"
     */
    public void changeUserBirthday(final String birthday) {
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
            if (iChangeUserDataView != null) {
                iChangeUserDataView.ChangeUserDataBirthdayFailed();
            }
            return;
        }
        ChangeUserDataRequest request = new ChangeUserDataRequest();
        // Only birthday is set, so the sex field of this request stays null.
        request.setBirthday(birthday);
        changeUserDataModel.changeUserDataBirthday(request, true, new ChangeUserDataListener() {
            @Override
            public void onChangeUserDataResponse(ChangeUserDataResponse response, NetProgressDialog progressDialog) {
                if (response != null && response.getAppErrcode() == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    showNetDialog(progressDialog, true, "修改成功");
                    if (iChangeUserDataView != null) {
                        // Passes back the birthday string exactly as the caller gave it, without
                        // reformatting.
                        iChangeUserDataView.ChangeUserDataBirthdaySuccess(birthday);
                    }
                } else {
                    showNetDialog(progressDialog, false, response == null ? null : response.getErrorMsg());
                    if (iChangeUserDataView != null) {
                        iChangeUserDataView.ChangeUserDataBirthdayFailed();
                    }
                }
            }
        });
    }
}
