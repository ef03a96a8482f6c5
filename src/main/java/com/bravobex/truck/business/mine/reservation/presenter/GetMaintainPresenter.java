/*
 * Loads the maintenance guide for the current vehicle and shows one entry from it.
 * initMaintenanceInfoData reuses the list cached in AppCache when the cached brand matches the
 * vehicle's brand, and otherwise requests it. The other entry points always request, with a given
 * brand or with a mileage. On a successful reply the list, the brand and the server's recommended
 * index are cached, and the view shows the recommended entry. doProjectClick later switches the
 * shown entry. brandName, vehicleBo and the list are fields shared across these calls, so their
 * order matters.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.mine.reservation.model.GetMaintainListener;
import com.bravobex.truck.business.mine.reservation.model.GetMaintainModel;
import com.bravobex.truck.business.mine.reservation.model.GetMaintainRequest;
import com.bravobex.truck.business.mine.reservation.model.GetMaintainResponse;
import com.bravobex.truck.business.mine.reservation.model.MaintenanceGuideBean;
import com.bravobex.truck.business.mine.reservation.view.IGetMaintenanceGuideView;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GetMaintainPresenter implements GetMaintainListener {

    private IGetMaintenanceGuideView maintenanceGuideActivity;
    private GetMaintainModel maintenanceGuideModel;
    private String brandName;
    private VehicleMgr vehicleMgr;
    private VehicleBo vehicleBo;
    private List<MaintenanceGuideBean> maintenanceGuideList;
    // 当前选中的位置
    private int selectedPosition = -1;

    public GetMaintainPresenter(IGetMaintenanceGuideView maintenanceGuideActivity) {
        this.maintenanceGuideActivity = maintenanceGuideActivity;
        maintenanceGuideList = new ArrayList<>();
        // The view is cast to Context, so the view implementation must also be a Context.
        maintenanceGuideModel = new GetMaintainModel((Context) maintenanceGuideActivity);
        //初始化数据库
        vehicleMgr = new VehicleMgr((Context) maintenanceGuideActivity);
    }

    public void initMaintenanceInfoData() {
        vehicleBo = vehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), AppConfig.getInstance().getVin());
        if (vehicleBo != null) {
            // 如果说之前查询过只需获取一下仅此而已
            brandName = vehicleBo.getBrandName();
            maintenanceGuideList = AppCache.getInstance().getMaintenanceGuideBeanList();
            // A cache hit needs both a cached list and a cached brand equal to this vehicle's. For
            // example, a cached "X" list is not reused for a vehicle of brand "Y".
            if (maintenanceGuideList != null && brandName.equals(AppCache.getInstance().getMaintenanceGuideBrandName())) {
                // On a cache hit the recommended index saved with the list picks the entry to
                // show, with no network call.
                selectedPosition = AppCache.getInstance().getMaintenanceGuideRecommend();
                maintenanceGuideActivity.refreshView(maintenanceGuideList.get(selectedPosition));
            } else {
                sendMaintenceGuideRequest(brandName);
            }

        } else {
            maintenanceGuideActivity.showErrMsg("暂无车型");
        }
    }

    /**
     * Requests the guide for the given brand, skipping both the cache and the vehicle lookup.
     * vehicleBo keeps whatever an earlier call loaded.
     */
    public void initMaintenanceInfoData(String brandName) {
        this.brandName = brandName;
        sendMaintenceGuideRequest(brandName);
    }

    /**
     * Unlike the other entry points, this request also carries the mileage. The car type is always
     * the vehicle's brand here.
     */
    public void initMaintenceGuideRecommend(String mile) {
        vehicleBo = vehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), AppConfig.getInstance().getVin());
        if (vehicleBo != null) {
            brandName = vehicleBo.getBrandName();
            GetMaintainRequest request = new GetMaintainRequest();
            request.setCarType(brandName);
            request.setMile(mile);
            request.setCarStyle(vehicleBo.getCarStyle());
            request.setEngineNo(vehicleBo.getEngineNo());
            request.setVin(vehicleBo.getVin());
            maintenanceGuideModel.getGetMaintain(request, this);
        } else {
            maintenanceGuideActivity.showErrMsg("暂无车型");
        }
    }

    public void sendMaintenceGuideRequest(String carType) {
        if (StringUtils.isEmpty(carType)) {
            // An empty carType falls back to the brandName field set by an earlier call.
            carType = brandName;
        }
        // 构造请求参数
        GetMaintainRequest request = new GetMaintainRequest();
        request.setCarType(carType);
        // Vehicle details are added only if an earlier call loaded vehicleBo. When
        // initMaintenanceInfoData(String) runs first, the request carries only the car type.
        if (vehicleBo != null) {
            request.setCarStyle(vehicleBo.getCarStyle());
            request.setEngineNo(vehicleBo.getEngineNo());
            request.setVin(vehicleBo.getVin());
        }
        maintenanceGuideModel.getGetMaintain(request, this);
    }

    @Override
    public void onGetMaintainResponse(GetMaintainResponse response, NetProgressDialog progressDialog) {
        if (response != null && response.getErrorCode() == 0) {
            maintenanceGuideList = response.getList();
            if (maintenanceGuideList != null && maintenanceGuideList.size() > 0) {
                // The cache key written is the brandName field, not the carType sent. A
                // sendMaintenceGuideRequest with a different carType therefore stores its list
                // under the earlier brand.
                AppCache.getInstance().setMaintenanceGuideBrandName(brandName);
                AppCache.getInstance().setMaintenanceGuideBeanList(maintenanceGuideList);
                selectedPosition = response.getObject().getRecommend();
                AppCache.getInstance().setMaintenanceGuideRecommend(selectedPosition);
                maintenanceGuideActivity.refreshView(maintenanceGuideList.get(selectedPosition));
            } else {
                // 没有返回数据
                onGetMaintenanceGuideInfoResponseError("");
            }
            // The dialog is dismissed on every path once the reply has been handled.
            dismissDialog(progressDialog);

        } else {
            // A null response gives an empty message, which becomes the default text.
            onGetMaintenanceGuideInfoResponseError(response != null ? response.getErrorMsg() : "");
            dismissDialog(progressDialog);
        }
    }

    private void onGetMaintenanceGuideInfoResponseError(String errMsg) {
        // Empty messages, including those from an empty list or a null response, become the fixed
        // default text before the toast.
        if (StringUtils.isEmpty(errMsg)) {
            errMsg = "获取保养指南信息失败";
        }
        ToastUtil.show((Context) maintenanceGuideActivity, errMsg);
    }

    private void dismissDialog(NetProgressDialog progressDialog) {
        // 网络关闭弹窗
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void onProjectClick() {
    }

    public void doProjectClick(int position) {
        // Position -1 is ignored. Any other value indexes the list from the latest load or cache
        // hit and becomes the new selection.
        if (position != -1) {
            selectedPosition = position;
            maintenanceGuideActivity.refreshView(maintenanceGuideList.get(position));
        }
    }
}
