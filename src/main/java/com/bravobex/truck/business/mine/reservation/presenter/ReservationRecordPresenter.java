/*
 * Loads the reservation record list for the current vehicle and hands it to
 * ReservationRecordFragment. getSSOOrderHistoryListData checks connectivity and requires a
 * selected vehicle. It adds the VIN and, when AppConfig holds a location, its latitude and
 * longitude as strings. It then calls the list model, which answers through
 * onOrderHistoryListResponse. Success replaces the stored list and refreshes the fragment. Every
 * other code shows either the server message or a default reservation-record message through
 * showErrMsg.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.mine.reservation.model.OrderHistoryListBean;
import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryListModel;
import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryListRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryListResponse;
import com.bravobex.truck.business.mine.reservation.view.ReservationRecordFragment;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReservationRecordPresenter implements SSOOrderHistoryListener {

    private ReservationRecordFragment maintainRecordMainActivity;
    private SSOOrderHistoryListModel ssoOrderHistoryListModel;
    /**
     * Latest list from a successful response. It starts as an empty list and is replaced by
     * reference on each success.
     */
    private List<OrderHistoryListBean> orderHistoryListBeenList;

    public ReservationRecordPresenter(ReservationRecordFragment maintainRecordActivity) {
        this.maintainRecordMainActivity = maintainRecordActivity;
        ssoOrderHistoryListModel = new SSOOrderHistoryListModel(maintainRecordActivity.getContext());
        orderHistoryListBeenList = new ArrayList<OrderHistoryListBean>();
    }

    /***
     * 请求网络获取预约记录列表数据
     */
    public void getSSOOrderHistoryListData(boolean isOrderHistoryList) {
        // When offline, the method shows a toast, refreshes the fragment with null and sends
        // nothing.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(maintainRecordMainActivity.getContext(), "未检测到可用的网络，请检查网络设置");
            maintainRecordMainActivity.onRefreshOrderHistoryListView(null);
            return;
        }
        SSOOrderHistoryListRequest recordListRequest = new SSOOrderHistoryListRequest();
        VehicleBo vehicleBo = AppCache.getInstance().getCurVehicleInfo();
        // With no current vehicle the method returns without a request, toast or view refresh.
        if(vehicleBo == null){
            return ;
        }
        recordListRequest.setVin(vehicleBo.getVin());
        // Location is optional: when AppConfig has none, lat and lon stay unset on the request.
        // Otherwise string concatenation turns each value into text, so a latitude of 31.2 is sent
        // as "31.2".
        if( AppConfig.getInstance().location != null){
            recordListRequest.setLat(AppConfig.getInstance().location.getLatitude()+"");
            recordListRequest.setLon(AppConfig.getInstance().location.getLongitude()+"");
        }
        // isOrderHistoryList goes only to the model; the response handler passes false when
        // choosing the default error text.
        ssoOrderHistoryListModel.getOrderHistoryList(recordListRequest, isOrderHistoryList, this);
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
     * @param errorMsg           错误信息，为空时显示默认提示
     * @param isOrderHistoryList 是否为维保记录
     * @param prompt_dialog      弹框
     */
    private void showErrorResultDialog(String errorMsg, boolean isOrderHistoryList, NetProgressDialog prompt_dialog) {
        String error_msg = errorMsg;
        if (StringUtils.isEmpty(error_msg)) {
            // This only chooses the default text. onOrderHistoryListResponse passes false, since
            // this screen lists reservation records.
            if (isOrderHistoryList) {
                error_msg = "获取维保记录失败";
            } else {
                error_msg = "获取预约记录失败";
            }
        }else{
            error_msg = errorMsg;
        }
        // Unlike MaintainRecordPresenter, errors are shown through the fragment's showErrMsg, and
        // the progress dialog is dismissed afterwards.
        maintainRecordMainActivity.showErrMsg(error_msg);
        if (prompt_dialog != null) {
            prompt_dialog.dismiss();
        }
    }

    @Override
    public void onOrderHistoryListResponse(NetProgressDialog prompt_dialog, SSOOrderHistoryListResponse ssoOrderHistoryListResponse) {

        int error_code = ssoOrderHistoryListResponse.getErrorCode();
        String error_msg = ssoOrderHistoryListResponse.getErrorMsg();
        int app_errcode = ssoOrderHistoryListResponse.getAppErrcode();
        String app_errmsg = ssoOrderHistoryListResponse.getAppErrmsg();

        if (app_errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
            // A null list from the server reaches the fragment as null, the same value the offline
            // path passes.
            orderHistoryListBeenList = ssoOrderHistoryListResponse.getList();
            maintainRecordMainActivity.onRefreshOrderHistoryListView(orderHistoryListBeenList);
        } else if (app_errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
            //弹框显示请求失败
            showErrorResultDialog(error_msg, false, prompt_dialog);
        } else if (app_errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
            //弹框显示请求失败
            showErrorResultDialog(error_msg, false, prompt_dialog);
        } else {
            //弹框显示请求失败
            showErrorResultDialog(error_msg, false, prompt_dialog);
        }

    }

}
