/*
 * Loads the detail of one maintenance record that has already started and hands it to
 * MaintainRecordDetailActivity. initData reads the MaintainRecordBean that the activity was
 * launched with. It then copies that bean's frame number, work-order number, site code, fc and
 * order state into a request. The request goes to the model, with this presenter as listener. The
 * model reports back through onGetMaintainRecordDetailInfoResponse, which either refreshes the
 * part view and dismisses the progress dialog or routes to showErrorResultDialog. initData has to
 * run before any direct call to getSSOMaintainRecordDetailAlreadyStartData, because the request is
 * built from the bean that initData stores.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.reservation.model.MaintainRecordBean;
import com.bravobex.truck.business.mine.reservation.model.MaintainRecordPartBean;
import com.bravobex.truck.business.mine.reservation.model.SSOMaintainRecordDetailAlreadyStartModel;
import com.bravobex.truck.business.mine.reservation.model.SSOMaintainRecordDetailAlreadyStartRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOMaintainRecordDetailAlreadyStartResponse;
import com.bravobex.truck.business.mine.reservation.view.MaintainRecordDetailActivity;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MaintainRecordDetailAlreadyStartPresenter extends BasePresenter implements SSOMaintainRecordDetailAlreadyStartListener {

    private MaintainRecordDetailActivity maintainRecordDetailAlreadyStartActivity;
    private SSOMaintainRecordDetailAlreadyStartModel maintainRecordDetailAlreadyStartModel;
    /**
     * Record chosen by the caller, taken from the launching intent in initData; every field of the
     * detail request is copied from it.
     */
    private MaintainRecordBean maintainRecordBean;
    private List<MaintainRecordPartBean> maintainRecordPartBeanList;

    public MaintainRecordDetailAlreadyStartPresenter(MaintainRecordDetailActivity maintainRecordActivity) {
        super(maintainRecordActivity);
        this.maintainRecordDetailAlreadyStartActivity = maintainRecordActivity;
        maintainRecordDetailAlreadyStartModel = new SSOMaintainRecordDetailAlreadyStartModel(maintainRecordActivity);
        maintainRecordPartBeanList = new ArrayList<MaintainRecordPartBean>();
    }

    public void initData() {
        // The extra key must match the one the caller used when it put the Serializable bean into
        // the intent. A missing extra makes getSerializableExtra return null, and the field stays
        // null.
        this.maintainRecordBean = (MaintainRecordBean) this.maintainRecordDetailAlreadyStartActivity.getIntent().getSerializableExtra("MaintainRecordBean");
        getSSOMaintainRecordDetailAlreadyStartData();
    }

    /***
     * 请求网络获取维保记录详情数据
     */
    public void getSSOMaintainRecordDetailAlreadyStartData() {
        SSOMaintainRecordDetailAlreadyStartRequest maintainRecordRequest = new SSOMaintainRecordDetailAlreadyStartRequest();
        // The current vehicle only gates the request. When none is selected, the method returns
        // without a request, message or callback. The VIN sent is the record's frame number, not
        // this vehicle's VIN.
        VehicleBo vehicleBo = AppCache.getInstance().getCurVehicleInfo();
        if(vehicleBo == null){
            return ;
        }
        maintainRecordRequest.setVin(maintainRecordBean.getFrameNo());
        maintainRecordRequest.setWtsNo(maintainRecordBean.getWtsNo());
        maintainRecordRequest.setSiteCode(maintainRecordBean.getSiteCode());
        maintainRecordRequest.setFc(maintainRecordBean.getFc());
        maintainRecordRequest.setOrderState(maintainRecordBean.getOrderState());
        // The model reports the result by calling onGetMaintainRecordDetailInfoResponse on this
        // presenter, passing its NetProgressDialog and the response.
        maintainRecordDetailAlreadyStartModel.getMaintainRecordDetailAlreadyStartInfo(maintainRecordRequest, this);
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
     * @param errorMsg      错误信息，为空时显示默认提示
     * @param prompt_dialog 弹框
     */
    private void showErrorResultDialog(String errorMsg, NetProgressDialog prompt_dialog) {
        // A fixed default message is used when StringUtils.isEmpty reports the server text empty;
        // otherwise the server text is shown unchanged. The error dialog is shown first, then the
        // progress dialog is dismissed.
        String error_msg = errorMsg;
        if (StringUtils.isEmpty(error_msg)) {
            error_msg = "维保记录详情查询失败";
        }else{
            error_msg = errorMsg;
        }
        maintainRecordDetailAlreadyStartActivity.showErrorDialog(error_msg);
        if (prompt_dialog != null) {
            prompt_dialog.dismiss();
        }
    }

    @Override
    public void onGetMaintainRecordDetailInfoResponse(NetProgressDialog prompt_dialog, SSOMaintainRecordDetailAlreadyStartResponse ssoMaintainRecordDetailResponse) {

        // Only app_errcode chooses the branch, and the text shown on failure comes from
        // getErrorMsg, not getAppErrmsg.
        int error_code = ssoMaintainRecordDetailResponse.getErrorCode();
        String error_msg = ssoMaintainRecordDetailResponse.getErrorMsg();
        int app_errcode = ssoMaintainRecordDetailResponse.getAppErrcode();
        String app_errmsg = ssoMaintainRecordDetailResponse.getAppErrmsg();

        // On success the activity refreshes from the whole response object, and only then is the
        // progress dialog dismissed. NOHAVE, ERROR and any other code all end in the same error
        // dialog.
        if (app_errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
            maintainRecordDetailAlreadyStartActivity.onRefreshMaintainRecordPartView(ssoMaintainRecordDetailResponse);
            if (prompt_dialog != null) {
                prompt_dialog.dismiss();
            }
        } else if (app_errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
            //弹框显示请求失败
            showErrorResultDialog(error_msg, prompt_dialog);

        } else if (app_errcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
            //弹框显示请求失败
            showErrorResultDialog(error_msg, prompt_dialog);
        } else {
            //弹框显示请求失败
            showErrorResultDialog(error_msg, prompt_dialog);
        }

    }

}
