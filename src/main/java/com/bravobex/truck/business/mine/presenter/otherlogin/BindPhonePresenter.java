/*
 * Binds a phone number to a login made through another app, then stores the login the server
 * returns. bindPhone fills a BindPhoneRequest from the given app id and ticket, the phone and SMS
 * code the view holds, and the app version, and sends it through a new BindPhoneModel;
 * onBindPhoneListener receives the result. On success handleSSOLogin saves the user, picks the
 * current vehicle and reconciles the local vehicle table with the server's list. After that a
 * sticky SSOLoginEvent is posted and the view is told. findVehicleFromLinshi is the VIN lookup
 * that both the current-vehicle check and the de-duplication rely on.
 */
package com.bravobex.truck.business.mine.presenter.otherlogin;

import android.content.Context;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.bean.SSO.LoginResponse;
import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.otherlogin.IBindPhoneView;
import com.bravobex.truck.business.mine.model.otherlogin.bindphone.BindPhoneListener;
import com.bravobex.truck.business.mine.model.otherlogin.bindphone.BindPhoneModel;
import com.bravobex.truck.business.mine.model.otherlogin.bindphone.BindPhoneRequest;
import com.bravobex.truck.business.mine.model.otherlogin.bindphone.BindPhoneResponse;
import com.bravobex.truck.database.map.PoiSearchHistoryTableMgr;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.DeleteCurrentVehicleEvent;
import com.bravobex.truck.event.TServiceChangedEvent;
import com.bravobex.truck.event.login.SSOLoginEvent;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.service.TspDataStorage;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindPhonePresenter extends BasePresenter implements BindPhoneListener{
    private IBindPhoneView iBindPhoneView;
    /**
     * Last request built by bindPhone; it is set only when the network check passes.
     */
    private BindPhoneRequest bindPhoneRequest;

    public BindPhonePresenter(IBindPhoneView iBindPhoneView,Context context){
        super(context);
        this.iBindPhoneView = iBindPhoneView;
    }

    public void bindPhone(String bindAppId, String bindTicket){
        // When offline, only a toast is shown and no request object is built.
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
        }else{
            BindPhoneModel bindPhoneModel = new BindPhoneModel(mContext);
            bindPhoneRequest = new BindPhoneRequest();
            bindPhoneRequest.setAccessToken(bindTicket);
            bindPhoneRequest.setAppId(bindAppId);
            // Phone and SMS code are read from the view when bindPhone runs, not cached here.
            bindPhoneRequest.setPhone(iBindPhoneView.getPhoneNumber());
            bindPhoneRequest.setCaptcha(iBindPhoneView.getSms());
            bindPhoneRequest.setcVer(AppContext.versionName);
            bindPhoneModel.bindPhone(bindPhoneRequest,this);
        }
    }

    @Override
    public void onBindPhoneListener(BindPhoneResponse bindPhoneResponse, NetProgressDialog loadingDlg) {
        if (bindPhoneResponse == null) {
            return;
        }
        int errorCode = bindPhoneResponse.getErrorCode();
        String errorMsg = bindPhoneResponse.getErrorMsg();
        int appErrcode = bindPhoneResponse.getAppErrcode();
        bindPhoneResponse.getAppErrmsg();

        if(appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS){
            // The dialog is dismissed directly here, and only while it is still showing; the other
            // branches pass it to showNetDialog instead.
            if (loadingDlg != null && loadingDlg.isShowing()) {
                loadingDlg.dismiss();
            }
            // handleSSOLogin runs before the event is posted and the view is called, so the user
            // and vehicle writes it makes directly are done by then.
            handleSSOLogin(bindPhoneResponse);
            SSOLoginEvent ssoEvent = new SSOLoginEvent();
            ssoEvent.setLoginResponse(bindPhoneResponse.getObject().getSSO());
            // A sticky post keeps the event in EventBus, so subscribers that register afterwards
            // still receive the latest SSOLoginEvent.
            EventBus.getDefault().postSticky(ssoEvent);
            if (iBindPhoneView != null) {
                iBindPhoneView.BindPhoneSuccess(bindPhoneResponse);
            }
        }else if(appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE){
            showNetDialog(loadingDlg, false, errorMsg);
            if (iBindPhoneView != null) {
                // Every non-null response reaches BindPhoneSuccess, and the view tells outcomes
                // apart by the argument. The argument is null for this code and for unlisted
                // codes.
                iBindPhoneView.BindPhoneSuccess(null);
            }
        }else if(appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR){
            // error code 40005 is passed to the view without showing a dialog
            if (errorCode != 40005) {
                showNetDialog(loadingDlg, false, errorMsg);
            }
            if (iBindPhoneView != null) {
                // The error response itself is passed on, so the view can inspect code 40005,
                // which got no dialog.
                iBindPhoneView.BindPhoneSuccess(bindPhoneResponse);
            }
        }else{
            showNetDialog(loadingDlg, false, errorMsg);
            if (iBindPhoneView != null) {
                iBindPhoneView.BindPhoneSuccess(null);
            }
        }
    }

    // Returns whether the list holds a vehicle with the given VIN.
    private boolean findVehicleFromLinshi(String vin, List<TSPVehicleInfoBean> vehicleInfoList) {
        // A null list, or a null or empty VIN, gives false, and null entries are skipped. Example:
        // VIN "B" against [A, null, B] is found at index 2.
        if (!StringUtils.isEmpty(vin) && vehicleInfoList != null) {
            for (int i = 0; i < vehicleInfoList.size(); i++) {
                TSPVehicleInfoBean vehicleInfoBean = vehicleInfoList.get(i);
                if (vehicleInfoBean != null && vin.equals(vehicleInfoBean.getVin())) {
                    return true;
                }
            }
        }
        return false;
    }

    // Stores the returned user and syncs the local vehicle table with the server's vehicle list.
    private void handleSSOLogin(BindPhoneResponse loginResponse) {
        int i;
        LoginResponse loginTspBean = loginResponse.getObject().getTSP();
        // Without a TSP part in the response nothing here runs: no user save, no vehicle sync and
        // no events.
        if (loginTspBean != null) {
            // The user is stored together with the SSO data and its phone number.
            TspDataStorage.saveUser(mContext, loginResponse.getObject().getTSP(), loginResponse.getObject().getSSO(), loginResponse.getObject().getSSO().getPhone());
            AppConfig.getInstance().Init(mContext);
            UserTableMgr userMgr = new UserTableMgr(mContext);
            UserBo userCurrent = userMgr.getCurrentUser();
            if (userCurrent != null) {
                String vehicleVin = userCurrent.getVehicleVin();
                // Checks whether the VIN stored as the user's current vehicle is still in the
                // server's list.
                boolean isFind = findVehicleFromLinshi(vehicleVin, loginTspBean.getVehicleList());
                if (!isFind) {
                    // The current vehicle is gone, so a DeleteCurrentVehicleEvent carrying the
                    // cached vehicle's ownership is posted, and then the first server vehicle
                    // becomes current. Example: current "A" with server [B, C] gives "B". A null
                    // or empty list, or a null first entry, leaves the VIN null.
                    VehicleBo vehicleBoCurrent = AppCache.getInstance().getCurVehicleInfo();
                    if (vehicleBoCurrent != null) {
                        DeleteCurrentVehicleEvent deleteCurrentVehicleEvent = new DeleteCurrentVehicleEvent();
                        deleteCurrentVehicleEvent.setOwnerShip(vehicleBoCurrent.getOwnership());
                        EventBus.getDefault().post(deleteCurrentVehicleEvent);
                    }
                    userCurrent.setVehicleVin(null);
                    List<TSPVehicleInfoBean> vehicleInfoList = loginTspBean.getVehicleList();
                    if (vehicleInfoList != null) {
                        if (vehicleInfoList.size() > 0) {
                            TSPVehicleInfoBean vehicleInfoBean = loginTspBean.getVehicleList().get(0);
                            if (vehicleInfoBean != null) {
                                userCurrent.setVehicleVin(vehicleInfoBean.getVin());
                            }
                        }
                    }
                } else {
                    userCurrent.setVehicleVin(userCurrent.getVehicleVin());
                }
                // The user is saved in both branches, so the chosen VIN is persisted before
                // AppConfig and AppCache reload below.
                userMgr.saveUser(userCurrent);
            }
            AppConfig.getInstance().Init(mContext);
            AppCache.getInstance().UpdateUserInfo(mContext);
            uploadDevInfo();
            VehicleMgr vehicleMgr = new VehicleMgr(mContext);
            // A null list is treated as no vehicles. Local vehicles for the user are cleared, the
            // vehicle cache is refreshed and TServiceChangedEvent is posted, and no vehicle is
            // stored.
            if (loginTspBean.getVehicleList() == null) {
                vehicleMgr.clearALLVehicleByUserId();
                AppCache.getInstance().UpdateVehicleInfo(mContext);
                TServiceChangedEvent tServiceChangedEvent = new TServiceChangedEvent();
                EventBus.getDefault().post(tServiceChangedEvent);
            } else {
                int vehicleCountSIze;
                List<TSPVehicleInfoBean> vehicleInfoBeanList = new ArrayList();
                // Builds a de-duplicated copy: null entries and empty VINs are dropped, and only
                // the first entry per VIN is kept. Example: [A, null, B, A, ""] becomes [A, B].
                // The nested lookup makes this quadratic in list size.
                for (i = 0; i < loginTspBean.getVehicleList().size(); i++) {
                    TSPVehicleInfoBean vehicleInfoBeanLinshi = loginTspBean.getVehicleList().get(i);
                    if (vehicleInfoBeanLinshi != null && !StringUtils.isEmpty(vehicleInfoBeanLinshi.getVin()) && !findVehicleFromLinshi(vehicleInfoBeanLinshi.getVin(), vehicleInfoBeanList)) {
                        vehicleInfoBeanList.add(vehicleInfoBeanLinshi);
                    }
                }
                vehicleCountSIze = vehicleInfoBeanList.size();
                // A list with no usable VIN is handled like a null list. The return skips the save
                // loop and the later cache and history steps.
                if (vehicleCountSIze == 0) {
                    vehicleMgr.clearALLVehicleByUserId();
                    AppCache.getInstance().UpdateVehicleInfo(mContext);
                    TServiceChangedEvent tServiceChangedEvent1 = new TServiceChangedEvent();
                    EventBus.getDefault().post(tServiceChangedEvent1);
                    return;
                }
                List<VehicleBo> dbList = vehicleMgr.getVehicleList();
                int dbVehicleCount = 0;
                if (dbList != null) {
                    dbVehicleCount = dbList.size();
                }
                // Local vehicles whose VIN is missing from the filtered server list are deleted
                // under the current user id. Example: local [A, X] against server [A, B] deletes
                // X; A stays and is then rewritten along with B below.
                if (dbVehicleCount > 0) {
                    for (i = 0; i < dbVehicleCount; i++) {
                        VehicleBo entity = dbList.get(i);
                        if (entity != null) {
                            String vin = entity.getVin();
                            if (!findVehicleFromLinshi(vin, vehicleInfoBeanList)) {
                                vehicleMgr.deleteVehicleALLByVin(AppConfig.getInstance().getUserId(), vin);
                            }
                        }
                    }
                }
                // Each kept vehicle has its info, settings and status stored by VIN.
                for (i = 0; i < vehicleCountSIze; i++) {
                    TSPVehicleInfoBean vehicleInfoBean = vehicleInfoBeanList.get(i);
                    TspDataStorage.saveVehicleInfo(mContext, vehicleInfoBean);
                    TspDataStorage.saveVehicleSetting(mContext, vehicleInfoBean.getVin());
                    TspDataStorage.saveVehicleStatus(mContext, vehicleInfoBean.getVin(), vehicleInfoBean.getVehicleSts());
                }
                // After the saves the cache is rebuilt, search history for
                // PoiSearchHistoryTableMgr.userDemoId is cleared, and TServiceChangedEvent is
                // posted.
                AppCache.getInstance().Init(mContext);
                initIsFirstDoSynch();
                new PoiSearchHistoryTableMgr(mContext).clearPoiSearchHistory(PoiSearchHistoryTableMgr.userDemoId);
                TServiceChangedEvent tServiceChangedEvent2 = new TServiceChangedEvent();
                EventBus.getDefault().post(tServiceChangedEvent2);
            }
        }
    }

    private void initIsFirstDoSynch() {
    }

    private void uploadDevInfo() {
        // Device info is uploaded only when the context is a BaseActivity; any other context skips
        // it.
        if(mContext instanceof BaseActivity){
            ((BaseActivity)mContext).uploadDevInfo();
        }
    }
}
