/*
 * Submits a modified reservation and, on success, moves the user to the modify-success screen. The
 * view is typed as IMaintainHistoryModifyView but is cast to Context for the model and to Activity
 * on success. The object passed in must therefore be an Activity that implements that interface.
 * orderHistoryModify forwards a request built by the caller to the model, which reports through
 * onOrderHistoryModifyResponse. Failures go to the view's showErrorDialog and then dismiss the
 * progress dialog.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryModifyModel;
import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryModifyRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryModifyResponse;
import com.bravobex.truck.business.mine.reservation.view.IMaintainHistoryModifyView;
import com.bravobex.truck.business.mine.reservation.view.ReservationModifySuccessActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;

public class OrderHistoryModifyPresenter implements SSOOrderHistoryModifyListener {

    private IMaintainHistoryModifyView maintainHistoryModifyActivity;
    private SSOOrderHistoryModifyModel ssoOrderHistoryModifyModel;

    public OrderHistoryModifyPresenter(IMaintainHistoryModifyView maintainHistoryModifyActivity) {
        this.maintainHistoryModifyActivity = maintainHistoryModifyActivity;
        // This cast throws ClassCastException during construction if the view is not a Context.
        ssoOrderHistoryModifyModel = new SSOOrderHistoryModifyModel((Context) maintainHistoryModifyActivity);
    }

    /***
     * 请求网络获取预约记录历史修改数据
     */
    public void orderHistoryModify(SSOOrderHistoryModifyRequest ssoOrderHistoryModifyRequest) {
        // The request is passed through unchanged; the caller fills all of its fields.
        ssoOrderHistoryModifyModel.orderHistoryModify(ssoOrderHistoryModifyRequest, this);
    }

    /**
     * 设置弹框提示信息
     *
     * @param prompt_dialog    弹框
     * @param isSuccess        是否查询成功
     * @param prompt_dialog_info 弹框内容
     */
    private void showPromptDialogInfo(NetProgressDialog prompt_dialog, Boolean isSuccess, String prompt_dialog_info) {
        if (prompt_dialog != null) {
            if (isSuccess) {
                prompt_dialog.setSuccessInfo(prompt_dialog_info);
            } else {
                prompt_dialog.setErrorInfo(prompt_dialog_info);
            }
        }
    }

    /**
     * 显示错误提示
     *
     * @param errorMsg           错误信息
     * @param isOrderHistoryList 是否为维保记录
     * @param prompt_dialog      弹框
     */
    private void showErrorResultDialog(String errorMsg, boolean isOrderHistoryList, NetProgressDialog prompt_dialog) {
        // errorMsg is forwarded unchanged, with no default text substituted when it is empty,
        // together with the flag the caller chose.
        maintainHistoryModifyActivity.showErrorDialog(errorMsg,isOrderHistoryList);
        if (prompt_dialog != null) {
            prompt_dialog.dismiss();
        }
    }

    @Override
    public void onOrderHistoryModifyResponse(NetProgressDialog prompt_dialog, SSOOrderHistoryModifyResponse ssoOrderHistoryModifyResponse) {

        int error_code = ssoOrderHistoryModifyResponse.getErrorCode();
        String error_msg = ssoOrderHistoryModifyResponse.getErrorMsg();
        int app_errcode = ssoOrderHistoryModifyResponse.getAppErrcode();
        String app_errmsg = ssoOrderHistoryModifyResponse.getAppErrmsg();

        if (app_errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
            // The success steps run in order: dismiss the progress dialog, start
            // ReservationModifySuccessActivity, then finish the modify screen so that back
            // navigation does not return to it.
            prompt_dialog.dismiss();
            ((Activity) maintainHistoryModifyActivity).startActivity(new Intent((Context) maintainHistoryModifyActivity, ReservationModifySuccessActivity.class));
            ((Activity) maintainHistoryModifyActivity).finish();

        } else if (app_errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
            //弹框显示请求失败
            showErrorResultDialog(error_msg, true, prompt_dialog);
        } else if (app_errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
            //弹框显示请求失败
            showErrorResultDialog(error_msg, true, prompt_dialog);
        } else {
            //弹框显示请求失败
            showErrorResultDialog(error_msg, true, prompt_dialog);
        }

    }

}
