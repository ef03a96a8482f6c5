/*
 * Refreshes the locally stored SSO account, TSP user and vehicle list from a server login-info
 * response, and keeps the vehicle tables in line with the server. getSSOLoginInfo starts the
 * request through GetSSOLoginModel with this presenter as listener, and the reply comes back in
 * onGetSSOLoginListener. On success that callback copies the fields into the database rows, saves
 * them, reinitialises AppConfig and the AppCache user info, then prunes and saves vehicles before
 * refreshing the vehicle cache and posting TServiceChangedEvent. handleSSOLogin runs a similar
 * reconciliation for a bind-phone response, and every VIN membership test goes through
 * findVehicleFromLinshi.
 */
package com.bravobex.truck.business.mine.presenter;

import android.content.Context;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.bean.SSO.GetLoginResponse;
import com.bravobex.truck.base.bean.SSO.LoginResponse;
import com.bravobex.truck.base.bean.SSO.SSOUserBean;
import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.listener.IMineFragmentView;
import com.bravobex.truck.business.mine.model.getSSOlogin.GetSSOLoginListener;
import com.bravobex.truck.business.mine.model.getSSOlogin.GetSSOLoginModel;
import com.bravobex.truck.business.mine.model.getSSOlogin.GetSSOLoginRequest;
import com.bravobex.truck.business.mine.model.getSSOlogin.GetSSOLoginResponse;
import com.bravobex.truck.business.mine.model.otherlogin.bindphone.BindPhoneResponse;
import com.bravobex.truck.database.map.PoiSearchHistoryTableMgr;
import com.bravobex.truck.database.ssouser.SSOUserBo;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.DeleteCurrentVehicleEvent;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.event.TServiceChangedEvent;
import com.bravobex.truck.event.login.SSOLoginEvent;
import com.bravobex.truck.service.TspDataStorage;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View callbacks are null-checked throughout because the constructor accepts any
 * iMineFragmentView, including null.
 */
public class MineFragmentPresenter extends BasePresenter implements GetSSOLoginListener {

    private IMineFragmentView iMineFragmentView;

    public MineFragmentPresenter(IMineFragmentView iMineFragmentView, Context context) {
        super(context);
        this.iMineFragmentView = iMineFragmentView;

    }

    /**
     * With no network only a toast is shown and the model is never called, so
     * onGetSSOLoginListener does not run; isShow is passed to the model unchanged.
     */
    public void getSSOLoginInfo(boolean isShow) {
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
            return;
        }
        GetSSOLoginModel loginModel = new GetSSOLoginModel(mContext);
        GetSSOLoginRequest loginRequest = new GetSSOLoginRequest();
        loginModel.getSSOLoginInfo(loginRequest, this, isShow);
    }

    @Override
    public void onGetSSOLoginListener(GetSSOLoginResponse getSSOLoginResponse, NetProgressDialog progressDialog) {
        if (getSSOLoginResponse == null)
            return;
        int errcode = getSSOLoginResponse.getErrorCode();
        if (errcode == 0) {
            if (iMineFragmentView != null) {
                iMineFragmentView.BannerChange(getSSOLoginResponse.getObject().getBanner());
            }
            SSOUserBean ssoUserBean = getSSOLoginResponse.getObject().getSSO();
            // getCurrentSSOUser and, later, getCurrentUser are used without null checks, so this
            // path needs both current rows to exist already.
            SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(mContext);
            SSOUserBo ssoUserBo = ssoUserTableMgr.getCurrentSSOUser();
            ssoUserBo.setSSOsessionId(ssoUserBean.getPtToken());
            ssoUserBo.setSSOuserId(ssoUserBean.getSuserId());
            // Both expiry fields are stored as the string form of getPtExpireTime, for example
            // 3600 becomes "3600".
            ssoUserBo.setSSOsessionIdExpireTime(ssoUserBean.getPtExpireTime() + "");
            ssoUserBo.setSSOsessionIdRefreshExpireTime(ssoUserBean.getPtExpireTime() + "");
            ssoUserBo.setSSOnickName(ssoUserBean.getNick());
            ssoUserBo.setMallToken(ssoUserBean.getMallToken());
            ssoUserBo.setSSOheadImg(ssoUserBean.getAvatar());
            ssoUserBo.setSSOUserBirthday(ssoUserBean.getBirth());
            ssoUserBo.setIsStaff(ssoUserBean.getIsStaff());
            ssoUserBo.setIsCarOwner(ssoUserBean.getIsCarOwner());
            ssoUserBo.setIsDealer(ssoUserBean.getDealer());
            ssoUserBo.setIsOfficial(ssoUserBean.getOfficial());
            ssoUserBo.setStaffNo(ssoUserBean.getStaffNo());
            ssoUserBo.setDealerCode(ssoUserBean.getDealerCode());
            // "MALE" and "FEMALE" map to the two Chinese sex labels and any other value stores an
            // empty string; getGender must not be null because equals is called on it.
            if (ssoUserBean.getGender().equals("MALE")) {
                ssoUserBo.setSSOUserSex("男");
            } else {
                if (ssoUserBean.getGender().equals("FEMALE")) {
                    ssoUserBo.setSSOUserSex("女");
                } else {
                    ssoUserBo.setSSOUserSex("");
                }
            }

            GetLoginResponse tspUserBean = getSSOLoginResponse.getObject().getTSP();
            UserTableMgr userTableMgr = new UserTableMgr(mContext);
            UserBo userBo = userTableMgr.getCurrentUser();

            boolean isMyUserVehicle = false;

            // The same TSP user id goes into both rows, which links the SSO record to the TSP
            // user.
            userBo.setUserId(tspUserBean.getUserId());
            ssoUserBo.setTSPuserId(tspUserBean.getUserId());

            TSPVehicleInfoBean newVehicleDefault = null;

            // This is false when the stored VIN is empty, the server list is null, or no entry has
            // that exact VIN; false means the current vehicle must be replaced.
            isMyUserVehicle = findVehicleFromLinshi(userBo.getVehicleVin(), tspUserBean.getVehicleList());
            boolean isHandleDeleteVehicle =false;
            DeleteCurrentVehicleEvent deleteCurrentVehicleEvent = null;
            if (!isMyUserVehicle) {
                // The ownership of the vehicle being dropped is read from the cache now, before
                // the caches are refreshed, but its DeleteCurrentVehicleEvent is posted only after
                // the vehicle tables are updated.
                VehicleBo deleteVehicle = AppCache.getInstance().getCurVehicleInfo();
                if (deleteVehicle != null) {
                    isHandleDeleteVehicle = true;
                    deleteCurrentVehicleEvent = new DeleteCurrentVehicleEvent();
                    deleteCurrentVehicleEvent.setOwnerShip(deleteVehicle.getOwnership());
                }
                // The new current VIN is the first server entry's VIN, for example [A, B] gives A;
                // a null or empty list, or a null first entry, leaves the VIN null.
                userBo.setVehicleVin(null);
                if (tspUserBean.getVehicleList() != null && tspUserBean.getVehicleList().size() > 0) {
                    newVehicleDefault = tspUserBean.getVehicleList().get(0);
                    if (newVehicleDefault != null) {
                        userBo.setVehicleVin(newVehicleDefault.getVin());
                    }
                }
            } else {
                userBo.setVehicleVin(userBo.getVehicleVin());
            }

            userBo.setSessionId(userBo.getSessionId());
            userBo.setNickName(tspUserBean.getNickName());
            userBo.setEmergencyName(tspUserBean.getEmergencyName());
            userBo.setEmergencyPhone(tspUserBean.getEmergencyPhone());
            userBo.setName(tspUserBean.getName());
            userBo.setIconId(tspUserBean.getIconId());
            userBo.setCardNo(tspUserBean.getIdCardNo());
            userBo.setIdNoConflict(tspUserBean.getIdNoConflict());
            userBo.setIdNoConflictMsg(tspUserBean.getIdNoConflictMsg());

            // Both rows are persisted before AppConfig.Init and UpdateUserInfo run, and the view
            // is told about the user change before any vehicle work.
            userTableMgr.saveUser(userBo);
            ssoUserTableMgr.saveSSOUser(ssoUserBo);

            AppConfig.getInstance().Init(mContext);
            AppCache.getInstance().UpdateUserInfo(mContext);

            VehicleMgr vehicleMgr = new VehicleMgr(mContext);
            if (iMineFragmentView != null) {
                iMineFragmentView.UserInfoChange();
            }

            // A missing list clears this user's vehicles and returns early. That return skips
            // doOpenNotification.
            if (tspUserBean.getVehicleList() == null) {
                vehicleMgr.clearVehicleByUserId();
                AppCache.getInstance().UpdateVehicleInfo(mContext);
                TServiceChangedEvent updateEvent = new TServiceChangedEvent();
                EventBus.getDefault().post(updateEvent);
                if (iMineFragmentView != null) {
                    iMineFragmentView.VehicleChange();
                }
                if (isHandleDeleteVehicle && deleteCurrentVehicleEvent != null) {
                    EventBus.getDefault().post(deleteCurrentVehicleEvent);
                }
                return;
            }

            // Builds the cleaned server list: null entries and empty VINs are skipped and only the
            // first entry per VIN is kept, so [A, null, "", A, B] becomes [A, B].
            List<TSPVehicleInfoBean> listNew = new ArrayList<TSPVehicleInfoBean>();
            for (int index = 0; index < tspUserBean.getVehicleList().size(); index++) {
                TSPVehicleInfoBean vehicleInfoBean = tspUserBean.getVehicleList().get(index);
                if (vehicleInfoBean == null || StringUtils.isEmpty(vehicleInfoBean.getVin())) {
                    continue;
                }
                if (!findVehicleFromLinshi(vehicleInfoBean.getVin(), listNew)) {
                    listNew.add(vehicleInfoBean);
                }
            }
            int newCount = listNew.size();
            // When filtering removes every entry, this branch clears this user's vehicles and
            // notifies exactly like the null-list case above, also returning before
            // doOpenNotification.
            if (newCount == 0) {
                vehicleMgr.clearVehicleByUserId();
                AppCache.getInstance().UpdateVehicleInfo(mContext);
                TServiceChangedEvent updateEvent = new TServiceChangedEvent();
                EventBus.getDefault().post(updateEvent);
                if (iMineFragmentView != null) {
                    iMineFragmentView.VehicleChange();
                }
                if (isHandleDeleteVehicle && deleteCurrentVehicleEvent != null) {
                    EventBus.getDefault().post(deleteCurrentVehicleEvent);
                }
                return;
            }

            // Local vehicles whose VIN is absent from the cleaned list are deleted for AppConfig's
            // user id; local [A, C] against server [A, B] deletes C, and a local row with an empty
            // VIN is never matched, so it is deleted too.
            List<VehicleBo> listOld = vehicleMgr.getVehicleList();
            int oldCount = 0;
            if (listOld != null) {
                oldCount = listOld.size();
            }
            if (oldCount > 0) {
                for (int i = 0; i < oldCount; i++) {
                    VehicleBo vehicleBo = listOld.get(i);
                    if (vehicleBo == null) {
                        continue;
                    }
                    if (!findVehicleFromLinshi(vehicleBo.getVin(), listNew)) {
                        vehicleMgr.deleteVehicleALLByVin(AppConfig.getInstance().getUserId(), vehicleBo.getVin());
                    }
                }
            }
            // Every remaining server vehicle has its info, its setting and its status written
            // through TspDataStorage, so in the example both A and B are stored.
            for (int i = 0; i < newCount; i++) {
                TSPVehicleInfoBean vehicleBean = listNew.get(i);
                TspDataStorage.saveVehicleInfo(mContext, vehicleBean);
                TspDataStorage.saveVehicleSetting(mContext, vehicleBean.getVin());
                TspDataStorage.saveVehicleStatus(mContext, vehicleBean.getVin(), vehicleBean.getVehicleSts());
            }
            // The cache is refreshed and TServiceChangedEvent is posted only after all deletes and
            // saves, so subscribers see the final vehicle set; the delete event follows the view
            // update.
            AppCache.getInstance().UpdateVehicleInfo(mContext);
            TServiceChangedEvent updateEvent = new TServiceChangedEvent();
            EventBus.getDefault().post(updateEvent);

            if (iMineFragmentView != null) {
                iMineFragmentView.VehicleChange();
            }

            if (isHandleDeleteVehicle) {
                if (deleteCurrentVehicleEvent != null) {
                    EventBus.getDefault().post(deleteCurrentVehicleEvent);
                }
            }

            // Only the full success path with at least one valid VIN reaches this call.
            doOpenNotification();
        } else if (errcode == 60002) {
            ForceQuitEvent logOutEvent = new ForceQuitEvent();
            EventBus.getDefault().post(logOutEvent);
        } else if (errcode == 60001 || errcode == 60003) {
            ForceQuitEvent logOutEvent = new ForceQuitEvent();
            EventBus.getDefault().post(logOutEvent);
        }
    }

    /**
     * Applies a bind-phone response: saves the TSP user, the SSO user and its phone, chooses the
     * current VIN the same way as onGetSSOLoginListener, then reconciles vehicles. Unlike that
     * callback, it posts the delete event at once, calls clearALLVehicleByUserId, posts no view
     * callbacks and finishes with a full AppCache.Init. A null TSP part stops it before anything
     * is saved, and getObject must not be null.
     */
    private void handleSSOLogin(BindPhoneResponse bindPhoneResponse){
        LoginResponse loginResponse = bindPhoneResponse.getObject().getTSP();
        if (loginResponse==null){
            return;
        }
        TspDataStorage.saveUser(mContext, bindPhoneResponse.getObject().getTSP(), bindPhoneResponse.getObject().getSSO(), bindPhoneResponse.getObject().getSSO().getPhone());
        AppConfig.getInstance().Init(mContext);

        boolean isMyUserVehicle = false;

        UserBo userBo = new UserTableMgr(mContext).getCurrentUser();
        // With no current user row the VIN choice and the delete event are skipped, but the
        // vehicle sync below still runs.
        if (userBo!=null){
            String oldVin =  userBo.getVehicleVin();

            isMyUserVehicle = findVehicleFromLinshi(oldVin, loginResponse.getVehicleList());

            if (!isMyUserVehicle) {
                VehicleBo deleteVehicle = AppCache.getInstance().getCurVehicleInfo();
                if (deleteVehicle != null) {
                    DeleteCurrentVehicleEvent deleteCurrentVehicleEvent = new DeleteCurrentVehicleEvent();
                    deleteCurrentVehicleEvent.setOwnerShip(deleteVehicle.getOwnership());
                    EventBus.getDefault().post(deleteCurrentVehicleEvent);
                }
                userBo.setVehicleVin(null);
                if (loginResponse.getVehicleList()!=null && loginResponse.getVehicleList().size()>0){
                    TSPVehicleInfoBean vehicleDefault = loginResponse.getVehicleList().get(0);
                    if(vehicleDefault!=null){
                        userBo.setVehicleVin(vehicleDefault.getVin());
                    }
                }
            }else{
                userBo.setVehicleVin(userBo.getVehicleVin());
            }
        }

        AppConfig.getInstance().Init(mContext);
        AppCache.getInstance().UpdateUserInfo(mContext);

        try {
            // Posted sticky, so subscribers that register later still receive the SSO login; an
            // exception here is printed and does not stop the vehicle sync.
            SSOLoginEvent oilLoginEvent = new SSOLoginEvent();
            oilLoginEvent.setLoginResponse(bindPhoneResponse.getObject().getSSO());
            EventBus.getDefault().postSticky(oilLoginEvent);
        }catch (Exception e){
            e.printStackTrace();
        }

        VehicleMgr vehicleMgr=new VehicleMgr(mContext);

        // A null list, or one that filters down to nothing below, clears all vehicles, refreshes
        // the cache and posts TServiceChangedEvent, returning before the search-history clear.
        if (loginResponse.getVehicleList() == null){
            vehicleMgr.clearALLVehicleByUserId();
            AppCache.getInstance().UpdateVehicleInfo(mContext);
            TServiceChangedEvent updateEvent = new TServiceChangedEvent();
            EventBus.getDefault().post(updateEvent);
            return;
        }

        List<TSPVehicleInfoBean> listNew = new ArrayList<TSPVehicleInfoBean>();
        for (int index = 0; index < loginResponse.getVehicleList().size(); index++) {
            TSPVehicleInfoBean vehicleInfoBean = loginResponse.getVehicleList().get(index);
            if (vehicleInfoBean == null || StringUtils.isEmpty(vehicleInfoBean.getVin())) {
                continue;
            }
            if (!findVehicleFromLinshi(vehicleInfoBean.getVin(), listNew)) {
                listNew.add(vehicleInfoBean);
            }
        }
        int newCount = listNew.size();
        if (newCount == 0){
            vehicleMgr.clearALLVehicleByUserId();
            AppCache.getInstance().UpdateVehicleInfo(mContext);
            TServiceChangedEvent updateEvent = new TServiceChangedEvent();
            EventBus.getDefault().post(updateEvent);
            return;
        }

        List<VehicleBo> listOld = vehicleMgr.getVehicleList();
        int oldCount = 0;
        if (listOld != null) {
            oldCount = listOld.size();
        }
        if (oldCount > 0) {
            for (int i = 0; i < oldCount; i++) {
                VehicleBo vehicleBo = listOld.get(i);
                if (vehicleBo == null) {
                    continue;
                }
                if (!findVehicleFromLinshi(vehicleBo.getVin(), listNew)) {
                    vehicleMgr.deleteVehicleALLByVin(AppConfig.getInstance().getUserId(), vehicleBo.getVin());
                }
            }
        }
        for (int i = 0; i < newCount; i++) {
            TSPVehicleInfoBean vehicleBean = listNew.get(i);
            TspDataStorage.saveVehicleInfo(mContext, vehicleBean);
            TspDataStorage.saveVehicleSetting(mContext, vehicleBean.getVin());
            TspDataStorage.saveVehicleStatus(mContext, vehicleBean.getVin(), vehicleBean.getVehicleSts());
        }
        // The whole cache is reinitialised after the vehicle writes, rather than only its vehicle
        // part as in onGetSSOLoginListener.
        AppCache.getInstance().Init(mContext);

        initIsFirstDoSynch();

        PoiSearchHistoryTableMgr poiSearchHistoryTableMgr = new PoiSearchHistoryTableMgr(mContext);
        // Search history stored under PoiSearchHistoryTableMgr.userDemoId is cleared only when at
        // least one valid vehicle was saved.
        poiSearchHistoryTableMgr.clearPoiSearchHistory(PoiSearchHistoryTableMgr.userDemoId);

        TServiceChangedEvent updateEvent = new TServiceChangedEvent();
        EventBus.getDefault().post(updateEvent);
    }

    /**
     * Linear scan with case-sensitive equals that skips null entries and stops at the first match,
     * so "V1" in [null, V2, V1] returns true at index 2. It serves both to check the current VIN
     * and to deduplicate while building listNew.
     */
    private boolean findVehicleFromLinshi(String oldVin, List<TSPVehicleInfoBean> listNew) {
        boolean isExist = false;
        if (StringUtils.isEmpty(oldVin)) {
            isExist = false;
        } else if (listNew == null) {
            isExist = false;
        } else {
            TSPVehicleInfoBean newVehicle;
            String newVin = "";
            int count = listNew.size();
            for (int i = 0; i < count; i++) {
                newVehicle = listNew.get(i);
                if (newVehicle != null) {
                    newVin = newVehicle.getVin();
                    if (oldVin.equals(newVin)) {
                        isExist = true;
                        break;
                    }
                }
            }
        }
        return isExist;
    }

    private void initIsFirstDoSynch() {

    }

    public void doOpenNotification() {
    }
}
