/*
 * Sends a cancellation for one reservation and reports the outcome to ReservationRecordFragment.
 * orderHistoryCancel wraps the order id and reason in a request and passes it to the cancel model,
 * with this presenter as listener. The model answers through onOrderHistoryCancelResponse. A
 * success code calls the fragment's onOrderHistoryCancelSuccess. Every other code passes the
 * server's error message to the fragment and dismisses the progress dialog.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryCancelModel;
import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryCancelRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryCancelResponse;
import com.bravobex.truck.business.mine.reservation.view.ReservationRecordFragment;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;

public class OrderHistoryCancelPresenter implements SSOOrderHistoryCancelListener {

    private ReservationRecordFragment maintainRecordMainActivity;
    private SSOOrderHistoryCancelModel ssoOrderHistoryCancelModel;

    public OrderHistoryCancelPresenter(ReservationRecordFragment maintainRecordActivity) {
        this.maintainRecordMainActivity = maintainRecordActivity;
        // The model is built from the fragment's context, which Android returns as null while the
        // fragment is not attached, so the presenter should be created after attachment.
        ssoOrderHistoryCancelModel = new SSOOrderHistoryCancelModel(maintainRecordActivity.getContext());
    }

    /***
     * 请求网络取消预约记录
     */
    public void orderHistoryCancel(String orderId, String reason) {
        // orderId and reason are copied as given; this method does not check them for null or
        // empty values.
        SSOOrderHistoryCancelRequest ssoOrderHistoryCancelRequest = new SSOOrderHistoryCancelRequest();
        ssoOrderHistoryCancelRequest.setId(orderId);
        ssoOrderHistoryCancelRequest.setReason(reason);
        ssoOrderHistoryCancelModel.orderHistoryCancel(ssoOrderHistoryCancelRequest, this);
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
     * @param isOrderHistoryList 未使用
     * @param prompt_dialog      弹框
     */
    private void showErrorResultDialog(String errorMsg, boolean isOrderHistoryList, NetProgressDialog prompt_dialog) {
        // Unlike the list presenters, there is no default text here: the server message goes to
        // showErrMsg exactly as received, even when empty.
        maintainRecordMainActivity.showErrMsg(errorMsg);
        if (prompt_dialog != null) {
            prompt_dialog.dismiss();
        }
    }

    @Override
    public void onOrderHistoryCancelResponse(NetProgressDialog prompt_dialog, SSOOrderHistoryCancelResponse ssoOrderHistoryCancelResponse) {

        int error_code = ssoOrderHistoryCancelResponse.getErrorCode();
        String error_msg = ssoOrderHistoryCancelResponse.getErrorMsg();
        int app_errcode = ssoOrderHistoryCancelResponse.getAppErrcode();
        String app_errmsg = ssoOrderHistoryCancelResponse.getAppErrmsg();

        // Only app_errcode decides the branch. The three failure branches behave the same, and the
        // true flag they pass does not change what showErrorResultDialog does.
        if (app_errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
            maintainRecordMainActivity.onOrderHistoryCancelSuccess();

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
