/*
 * Fetches the maintenance record list for the currently selected vehicle and feeds it to
 * MaintainRecordFragment. getSSOMaintainRecordListData first checks connectivity. It then builds a
 * request holding the current vehicle's VIN and hands it, with the isOrderHistoryList flag, to the
 * list model, which calls back onGetMaintainRecordListInfoResponse. A success code replaces the
 * stored list and refreshes the fragment. Any other application code shows an error dialog and
 * dismisses the progress dialog.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.mine.reservation.model.MaintainRecordBean;
import com.bravobex.truck.business.mine.reservation.model.SSOMaintainRecordListModel;
import com.bravobex.truck.business.mine.reservation.model.SSOMaintainRecordRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOMaintainRecordResponse;
import com.bravobex.truck.business.mine.reservation.view.MaintainRecordFragment;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MaintainRecordPresenter implements SSOMaintainRecordListListener {

    private MaintainRecordFragment maintainRecordMainActivity;
    private SSOMaintainRecordListModel ssoMaintainRecordListModel;
    /**
     * Last list from a successful response. It starts empty and is replaced by reference, not
     * merged, on each success.
     */
    private List<MaintainRecordBean> maintainRecordBeanList;

    public MaintainRecordPresenter(MaintainRecordFragment maintainRecordActivity) {
        this.maintainRecordMainActivity = maintainRecordActivity;
        ssoMaintainRecordListModel = new SSOMaintainRecordListModel(maintainRecordActivity.getActivity());
        maintainRecordBeanList = new ArrayList<MaintainRecordBean>();
    }

    /***
     * 请求网络获取维保记录列表数据
     */
    public void getSSOMaintainRecordListData(Boolean isOrderHistoryList) {
        // With no network the fragment is still refreshed with null after the toast, and no
        // request is sent.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(maintainRecordMainActivity.getContext(), "未检测到可用的网络，请检查网络设置");
            maintainRecordMainActivity.onRefreshMaintainRecordView(null);
            return;
        }
        SSOMaintainRecordRequest maintainRecordRequest = new SSOMaintainRecordRequest();
        VehicleBo vehicleBo = AppCache.getInstance().getCurVehicleInfo();
        // No selected vehicle means no VIN, so the method returns silently, without refreshing the
        // fragment or showing any message.
        if(vehicleBo == null){
            return ;
        }
        maintainRecordRequest.setVin(vehicleBo.getVin());
        // isOrderHistoryList goes only to the model; the response handler does not get it back and
        // reports every error with true.
        ssoMaintainRecordListModel.getMaintainRecordListInfo(maintainRecordRequest, isOrderHistoryList, this);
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
        // The default text depends on the flag: true gives the maintenance-record message, false
        // the reservation-record one. A non-empty server message is used in both cases.
        if (StringUtils.isEmpty(error_msg)) {
            if (isOrderHistoryList) {
                error_msg = "获取维保记录失败";
            } else {
                error_msg = "获取预约记录失败";
            }
        }else{
            error_msg = errorMsg;
        }
        // The flag is forwarded to the fragment's showErrorDialog along with the chosen text,
        // before the progress dialog is dismissed.
        maintainRecordMainActivity.showErrorDialog(error_msg, isOrderHistoryList);
        if (prompt_dialog != null) {
            prompt_dialog.dismiss();
        }
    }

    @Override
    public void onGetMaintainRecordListInfoResponse(NetProgressDialog prompt_dialog, SSOMaintainRecordResponse ssoMaintainRecordResponse) {
        int error_code = ssoMaintainRecordResponse.getErrorCode();
        String error_msg = ssoMaintainRecordResponse.getErrorMsg();
        int app_errcode = ssoMaintainRecordResponse.getAppErrcode();
        String app_errmsg = ssoMaintainRecordResponse.getAppErrmsg();

        // Each non-success code takes the same path with isOrderHistoryList true, so an empty
        // server message shows the maintenance-record default text.
        if (app_errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
            // The response's list reference is stored and passed on directly. A null list from the
            // server reaches the fragment as null, the same value the offline path passes.
            maintainRecordBeanList = ssoMaintainRecordResponse.getList();
            maintainRecordMainActivity.onRefreshMaintainRecordView(maintainRecordBeanList);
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
