/*
 * Sends a new licence plate for a vehicle identified by VIN and, once the server accepts it,
 * copies the change locally. ChangeCarNumber fills a reused request from the view's current text
 * and the given VIN and passes it to ChangeCarNumberModel. The listener reports every outcome on
 * the progress dialog. Only on success does it update the vehicle store and cache and notify the
 * view.
 */
package com.bravobex.truck.business.service.carmanage.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.service.carmanage.listener.IModifyCarNumberView;
import com.bravobex.truck.business.service.carmanage.model.changecarnumber.ChangeCarNumberListener;
import com.bravobex.truck.business.service.carmanage.model.changecarnumber.ChangeCarNumberModel;
import com.bravobex.truck.business.service.carmanage.model.changecarnumber.ChangeCarNumberRequest;
import com.bravobex.truck.business.service.carmanage.model.changecarnumber.ChangeCarNumberResponse;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ToastUtil;

public class SettingCarNumberPresenter extends BasePresenter {
    private ChangeCarNumberModel changeCarNumberModel;
    /**
     * A single request object is created per presenter and overwritten on each ChangeCarNumber
     * call rather than built fresh.
     */
    private ChangeCarNumberRequest changeCarNumberRequest;
    private Context mContext;
    private IModifyCarNumberView iModifyCarNumberView;

    public SettingCarNumberPresenter(IModifyCarNumberView iModifyCarNumberView, Context context) {
        super(context);
        this.iModifyCarNumberView = iModifyCarNumberView;
        changeCarNumberRequest = new ChangeCarNumberRequest();
        changeCarNumberModel = new ChangeCarNumberModel(context);
        mContext = context;
    }

    public void ChangeCarNumber(String _vin){
        if(!AppConfig.getInstance().isNetworkConnected()){
            ToastUtil.showToast(mContext,"未检测到可用的网络，请检查网络设置");
            return;
        }
        // The plate is sent exactly as the view returns it. Only the stored copy below is
        // upper-cased, so typing "ab12" sends "ab12" but stores "AB12".
        changeCarNumberRequest.setLicenseNumber(iModifyCarNumberView.getCarNumber());
        changeCarNumberRequest.setVin(_vin);
        changeCarNumberModel.changeCarNumber(changeCarNumberRequest, new ChangeCarNumberListener() {
            @Override
            public void onUpdateCarNumberResponse(ChangeCarNumberResponse response,NetProgressDialog dialog) {
                // With no response, the dialog shows a fixed failure text and the view is not
                // called.
                if(response == null){
                    dialog.setErrorInfo("网络连接失败，请稍后再试");
                    return;
                }
                int erroCode = response.getErrcode();
                String errMsg = response.getErrmsg();
                int appErrorCode = response.getAppErrcode();
                String appErrorMsg = response.getAppErrmsg();

                if(appErrorCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS){
                    dialog.setSuccessInfo("设置成功");
                    // The success path reads getCarNumber again instead of reusing the value sent,
                    // so any text changed after submitting is what gets stored. The record update
                    // and cache refresh both run before modifyCarNumberSuccess receives the
                    // upper-cased plate.
                    VehicleMgr vehicleMgr = new VehicleMgr(mContext);
                    //车牌转大写
                    String carNo = iModifyCarNumberView.getCarNumber().toUpperCase();
                    vehicleMgr.updateVehicleCarNumber(carNo);
                    AppCache.getInstance().UpdateVehicleInfo(mContext);
                    iModifyCarNumberView.modifyCarNumberSuccess(carNo);
                }else if(appErrorCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE){
                    dialog.setErrorInfo(errMsg);
                }else if(appErrorCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR){
                    dialog.setErrorInfo(errMsg);
                }else{
                    dialog.setErrorInfo(errMsg);
                }
            }
        });
    }

}
