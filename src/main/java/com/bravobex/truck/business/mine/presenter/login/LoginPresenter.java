/*
 * Handles account login and third-party login, then mirrors the returned account and vehicle data
 * into local storage. Both entry points check the network, call their model, and in the callback
 * choose navigation or an error display. On success they run the matching handleSSOLogin overload,
 * which saves the user, reconciles the selected vehicle, replaces the local vehicle list with the
 * server list deduplicated by VIN, and posts EventBus events so other screens refresh. login needs
 * a public key saved under Public_Key and stores the request's account in a field that the SSO
 * handler later saves with the user. Key fetching and device upload run only for a BaseActivity
 * context, and the login success path casts the context to one.
 */
package com.bravobex.truck.business.mine.presenter.login;

import android.content.Context;
import android.os.Handler;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.bean.SSO.LoginResponse;
import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.listener.login.ILoginView;
import com.bravobex.truck.business.mine.listener.otherlogin.IOtherLoginView;
import com.bravobex.truck.business.mine.model.login.ssologin.SSOLoginListener;
import com.bravobex.truck.business.mine.model.login.ssologin.SSOLoginModel;
import com.bravobex.truck.business.mine.model.login.ssologin.SSOLoginRequest;
import com.bravobex.truck.business.mine.model.login.ssologin.SSOLoginResponse;
import com.bravobex.truck.business.mine.model.otherlogin.otherlogin.OtherLoginListener;
import com.bravobex.truck.business.mine.model.otherlogin.otherlogin.OtherLoginModel;
import com.bravobex.truck.business.mine.model.otherlogin.otherlogin.OtherLoginRequest;
import com.bravobex.truck.business.mine.model.otherlogin.otherlogin.OtherLoginResponse;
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
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter {

    private ILoginView iLoginView;
    /**
     * Null when the two-argument constructor is used. otherLogin checks it before each view
     * callback, and login never uses it.
     */
    private IOtherLoginView iOtherLoginView;
    private SSOLoginModel ssoLoginModel;
    private Context mContext;
    /**
     * Account of the most recent login call. The SSO handleSSOLogin overload saves it with the
     * user, while the third-party overload uses the SSO phone instead.
     */
    private String account;

    public LoginPresenter(ILoginView iLoginView, Context mContext) {
        this.iLoginView = iLoginView;
        this.mContext = mContext;
        ssoLoginModel = new SSOLoginModel(this.mContext);
    }

    public LoginPresenter(ILoginView iLoginView, IOtherLoginView iOtherLoginView, Context mContext) {
        this.iLoginView = iLoginView;
        this.iOtherLoginView = iOtherLoginView;
        this.mContext = mContext;
        ssoLoginModel = new SSOLoginModel(this.mContext);
    }

    /**
     * The network is checked first. A fresh model is built on every call, unlike the SSO model,
     * which is kept in a field.
     */
    public void otherLogin(OtherLoginRequest otherLoginRequest) {
        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext,"未检测到可用的网络，请检查网络设置");
            return;
        }
        OtherLoginModel otherLoginModel = new OtherLoginModel(mContext);
        otherLoginModel.otherLogin(otherLoginRequest, new OtherLoginListener() {
            @Override
            public void onOtherLoginListener(NetProgressDialog netProgressDialog, OtherLoginResponse otherLoginResponse) {
                // A null response returns without touching the dialog or the view.
                if (otherLoginResponse == null) {
                    return;
                }
                otherLoginResponse.getErrorCode();
                String errmsg = otherLoginResponse.getErrorMsg();//错误返回信息
                int appErrcode = otherLoginResponse.getAppErrcode();//自定义错误码
                otherLoginResponse.getAppErrmsg();
                // On success, the local login steps run only when the response carries an SSO
                // object with a non-empty user id. The view still gets the full response either
                // way.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    if (otherLoginResponse.getObject() != null && otherLoginResponse.getObject().getSSO() != null
                            && !StringUtils.isEmpty(otherLoginResponse.getObject().getSSO().getSuserId())) {
                        handleSSOLogin(otherLoginResponse);
                        SSOLoginEvent sloginEvent = new SSOLoginEvent();
                        sloginEvent.setLoginResponse(otherLoginResponse.getObject().getSSO());
                        // Posted sticky and after handleSSOLogin, so a subscriber that registers
                        // later still receives it and finds the user already stored.
                        EventBus.getDefault().postSticky(sloginEvent);
                    }
                    if (iOtherLoginView != null) {
                        //登录结果
                        iOtherLoginView.OtherLoginSuccess(otherLoginResponse);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    // Each failure branch shows the server message as an error and calls the
                    // success hook with null, which is how the view learns that the attempt
                    // failed.
                    showNetDialog(netProgressDialog, false, errmsg);
                    if (iOtherLoginView != null) {
                        iOtherLoginView.OtherLoginSuccess(null);
                    }
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    showNetDialog(netProgressDialog, false, errmsg);
                    if (iOtherLoginView != null) {
                        iOtherLoginView.OtherLoginSuccess(null);
                    }
                } else {
                    showNetDialog(netProgressDialog, false, errmsg);
                    if (iOtherLoginView != null) {
                        iOtherLoginView.OtherLoginSuccess(null);
                    }
                }
            }
        });
    }

    /**
     * A null request is ignored only after the network check, so a missing network still produces
     * a toast even for a null request.
     */
    public void login(SSOLoginRequest ssoLoginRequest) {

        if (!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            return;
        }

        if (ssoLoginRequest == null) {
            return;
        }
        account = ssoLoginRequest.getAccount();
        // The public key is read from preferences on every call. When it is empty, the call stops
        // before any request is sent.
        String rsa = new PreferenceHelper(mContext, "Public_Key").getValue("Public_Key");
        if (StringUtils.isEmpty(rsa)) {
            // With a BaseActivity context, it asks the activity to fetch the key and toasts the
            // key error so the user can retry. Other contexts return silently.
            if (mContext instanceof BaseActivity) {
                if (((BaseActivity) mContext) != null) {
                    ((BaseActivity) mContext).getPubKey();
                }
                ToastUtil.showToast(mContext, mContext.getString(R.string.pub_key_err));
            }
            return;
        }
        ssoLoginModel.login(rsa, ssoLoginRequest, new SSOLoginListener() {
            @Override
            public void onLoginListener(SSOLoginResponse ssoLoginResponse, NetProgressDialog netProgressDialog) {

                // A null response is shown as a login failure in the dialog.
                if (ssoLoginResponse == null) {
                    showNetDialog(netProgressDialog, false, "登录失败");
                    return;
                }
                int errcode = ssoLoginResponse.getErrcode();//错误码
                String errmsg = ssoLoginResponse.getErrmsg();//错误返回信息
                // Here success is errcode 0, unlike otherLogin, which tests the app error code.
                if (errcode == 0) {
                    // Local storage is updated first, so the sticky event and the navigation below
                    // see the new user.
                    handleSSOLogin(ssoLoginResponse);
                    // Building the event reads nested getters. Any exception is only printed, so
                    // navigation still runs.
                    try {
                        SSOLoginEvent sloginEvent = new SSOLoginEvent();
                        sloginEvent.setLoginResponse(ssoLoginResponse.getObject().getSSO());
                        EventBus.getDefault().postSticky(sloginEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Navigation codes passed to skipActivity: 1 when the account exists without a
                    // password, 0 when the account does not exist or has no password, and -1
                    // otherwise.
                    if (!ssoLoginResponse.getObject().getSSO().getIsHavPwd() && ssoLoginResponse.getObject().getSSO().getIsExists()) {
                        // 设置新密码
                        iLoginView.skipActivity(1);
                    } else if (!ssoLoginResponse.getObject().getSSO().getIsExists()) {
                        // 去注册
                        iLoginView.skipActivity(0);
                    } else if (!ssoLoginResponse.getObject().getSSO().getIsHavPwd()) {
                        // 去注册
                        iLoginView.skipActivity(0);
                    } else {
                        // 登陆成功
                        iLoginView.skipActivity(-1);
                    }
                    ((BaseActivity) mContext).setJPushTags(mContext);

                    // The Handler binds to the looper of the thread running this callback, so
                    // notifyToService runs 1000 ms later on that same thread.
                    new Handler()
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    iLoginView.notifyToService();
                                }
                            }, 1000);
                } else if (errcode == 10012) {
                    // Code 10012 shows the public-key error string. Code 30016 sends the view to
                    // password setup, the same as skipActivity(1) above.
                    showNetDialog(netProgressDialog, false, mContext.getString(R.string.pub_key_err));
                } else if (errcode == 30016) {
                    // 设置新密码
                    iLoginView.skipActivity(1);
                } else if (errcode == 60002) {
                    //登录超时
                    iLoginView.refreshSSOToken(true);
                    // Code 60002 asks the view to refresh the SSO token and also shows an
                    // expired-identity error. Codes 60001 and 60003 only ask the view to log in
                    // again.
                    showNetDialog(netProgressDialog, false, "登录身份已过期，请重新提交！");

                } else if (errcode == 60001 || errcode == 60003) {
                    iLoginView.againLogin(true);
                } else {
                    // Any other code toasts the server message, or a generic failure text when
                    // that message is empty.
                    if (StringUtils.isEmpty(errmsg)) {
                        errmsg = "登录失败！";
                    }
                    ToastUtil.show(mContext, errmsg);
                }
            }
        });
    }

    /**
     * b chooses success or error styling. An empty message becomes the http_unknown_err string,
     * and a null dialog makes the call do nothing.
     */
    private void showNetDialog(NetProgressDialog netProgressDialog, Boolean b, String s) {
        if (StringUtils.isEmpty(s)) {
            s = mContext.getResources().getString(R.string.http_unknown_err);
        }
        if (netProgressDialog != null && b) {
            netProgressDialog.setSuccessInfo(s);
        } else if (netProgressDialog != null && !b) {
            netProgressDialog.setErrorInfo(s);
        }
    }

    /**
     * Does nothing unless the response has a TSP object. Order matters here: the user is saved and
     * AppConfig re-initialised before the current user is read back from the user table.
     */
    private void handleSSOLogin(SSOLoginResponse ssoLoginResponse) {
        LoginResponse tspObj = ssoLoginResponse.getObject().getTSP();
        if (tspObj != null) {
            // 保存用户信息
            TspDataStorage.saveUser(mContext, ssoLoginResponse.getObject().getTSP(), ssoLoginResponse.getObject().getSSO(), account);
            AppConfig.getInstance().Init(mContext);

            UserBo user = new UserTableMgr(mContext).getCurrentUser();
            if (user != null) {
                // Checks the user's selected VIN against the raw server list. Null entries are
                // skipped, and an empty VIN never matches.
                boolean b = findVehicleFromLinshi(user.getVehicleVin(), tspObj.getVehicleList());

                if (b) {
                    if (user != null) {
                        user.setVehicleVin(user.getVehicleVin());
                    }
                } else {
                    // When the selected vehicle is gone, the cached current vehicle's ownership is
                    // broadcast in a DeleteCurrentVehicleEvent. The selection then falls back to
                    // the first server vehicle's VIN, or to null when the list is empty or its
                    // first entry is null.
                    VehicleBo curVehicleInfo = AppCache.getInstance().getCurVehicleInfo();
                    if (curVehicleInfo != null) {
                        DeleteCurrentVehicleEvent deleteCurrentCarEvent = new DeleteCurrentVehicleEvent();
                        deleteCurrentCarEvent.setOwnerShip(curVehicleInfo.getOwnership());
                        EventBus.getDefault().post(deleteCurrentCarEvent);
                    }
                    // 原来车辆在新服务端未找到,清空原来保存的车辆
                    if (user != null) {
                        user.setVehicleVin(null);
                        List<TSPVehicleInfoBean> vehicleInfoList = tspObj.getVehicleList();
                        if (vehicleInfoList != null && vehicleInfoList.size() > 0) {
                            //原来车辆不在返回集合中，默认设置为第一个车辆
                            TSPVehicleInfoBean vehicleInfoBean = tspObj.getVehicleList().get(0);
                            if (vehicleInfoBean != null) {
                                user.setVehicleVin(vehicleInfoBean.getVin());
                            }

                        }
                    }
                }
                // The reconciled selection is written back before AppConfig and the cached user
                // info are refreshed again.
                new UserTableMgr(mContext).saveUser(user);
            }
            AppConfig.getInstance().Init(mContext);
            AppCache.getInstance().UpdateUserInfo(mContext);

            // Device info upload happens before the vehicle list is processed, whatever that list
            // contains.
            uploadDevInfo();

            // 保存车辆信息列表
            VehicleMgr vehicleMgr = new VehicleMgr(mContext);
            if (tspObj.getVehicleList() != null) {
                //过滤相同的Vin列表
                List<TSPVehicleInfoBean> filterVehicleList = new ArrayList<>();
                for (int k = 0; k < tspObj.getVehicleList().size(); k++) {
                    TSPVehicleInfoBean vehicle = tspObj.getVehicleList().get(k);
                    if (vehicle == null) {
                        continue;
                    }
                    if (StringUtils.isEmpty(vehicle.getVin())) {
                        continue;
                    }
                    if (!findVehicleFromLinshi(vehicle.getVin(), filterVehicleList)) {
                        filterVehicleList.add(vehicle);
                    }
                }

                int filterSize = filterVehicleList.size();
                // A list with no valid vehicle is handled like a missing list. All of the user's
                // vehicles are cleared, the cache is refreshed, a TServiceChangedEvent is posted,
                // and the method returns early, skipping every step after the list handling.
                if (filterSize == 0) {
                    //登录返回会0辆车，清除所以的车信息
                    vehicleMgr.clearALLVehicleByUserId();
                    AppCache.getInstance().UpdateVehicleInfo(mContext);

                    // 最新的服务车辆信息发生变化（车辆被删除）
                    TServiceChangedEvent serverchangedEvent = new TServiceChangedEvent();
                    EventBus.getDefault().post(serverchangedEvent);

                    return;
                }

                // Local rows are read before any server vehicle is saved, so only vehicles stored
                // earlier can be deleted below.
                List<VehicleBo> localVehicleList = vehicleMgr.getVehicleList();
                int localSize = 0;
                if (localVehicleList != null) {
                    localSize = localVehicleList.size();
                }
                if (localSize > 0) {
                    for (int m = 0; m < localSize; m++) {
                        VehicleBo vehicleBo = localVehicleList.get(m);
                        if (vehicleBo == null) {
                            continue;
                        }
                        // A local vehicle whose VIN is not in the filtered server list is deleted
                        // with all its data for the current user id. A null or empty local VIN
                        // never matches, so the delete is called for it as well.
                        if (!findVehicleFromLinshi(vehicleBo.getVin(), filterVehicleList)) {
                            // 新的车辆列表中未找到原来本地保存的车辆信息，清除本地该车辆的所有信息
                            vehicleMgr.deleteVehicleALLByVin(AppConfig.getInstance().getUserId(), vehicleBo.getVin());
                        }
                    }
                }

                // Each filtered vehicle is stored in three steps keyed by its VIN: info, settings,
                // then status from getVehicleSts.
                for (int i = 0; i < filterSize; i++) {
                    TSPVehicleInfoBean vehicleBean = filterVehicleList.get(i);
                    TspDataStorage.saveVehicleInfo(mContext, vehicleBean);
                    // 保存车辆设置信息
                    TspDataStorage.saveVehicleSetting(mContext, vehicleBean.getVin());
                    // 保存车辆实时信息
                    TspDataStorage.saveVehicleStatus(mContext, vehicleBean.getVin(), vehicleBean.getVehicleSts());
                }

                // The app cache is rebuilt only after all vehicles are stored, so it loads the new
                // list.
                AppCache.getInstance().Init(mContext);

            } else {
                //登录返回0辆车
                vehicleMgr.clearALLVehicleByUserId();

                AppCache.getInstance().UpdateVehicleInfo(mContext);

                // 最新的服务车辆信息发生变化
                TServiceChangedEvent serverchangedEvent = new TServiceChangedEvent();
                EventBus.getDefault().post(serverchangedEvent);

                return;
            }
            initIsFirstDoSynch();

            //清除用户0早期可能存在于本地数据库的poi搜索历史
            new PoiSearchHistoryTableMgr(mContext).clearPoiSearchHistory(PoiSearchHistoryTableMgr.userDemoId);

            // 最新的服务车辆信息发生变化
            TServiceChangedEvent serverchangedEvent = new TServiceChangedEvent();
            // This final TServiceChangedEvent is posted only on the path with at least one valid
            // vehicle, after the demo user's POI history is cleared.
            EventBus.getDefault().post(serverchangedEvent);
        }
    }

    /**
     * Runs the same steps as the SSO overload, except that the user is saved with the phone from
     * the SSO object rather than the account field. It reads the SSO object without a null check,
     * so it depends on otherLogin passing only responses with an SSO user id.
     */
    private void handleSSOLogin(OtherLoginResponse otherLoginResponse) {
        LoginResponse tspObj = otherLoginResponse.getObject().getTSP();
        if (tspObj != null) {
            // 保存用户信息
            TspDataStorage.saveUser(mContext, otherLoginResponse.getObject().getTSP(), otherLoginResponse.getObject().getSSO(), otherLoginResponse.getObject().getSSO().getPhone());
            AppConfig.getInstance().Init(mContext);

            UserBo user = new UserTableMgr(mContext).getCurrentUser();
            if (user != null) {
                boolean b = findVehicleFromLinshi(user.getVehicleVin(), tspObj.getVehicleList());

                if (b) {
                    if (user != null) {
                        user.setVehicleVin(user.getVehicleVin());
                    }
                } else {
                    VehicleBo curVehicleInfo = AppCache.getInstance().getCurVehicleInfo();
                    if (curVehicleInfo != null) {
                        DeleteCurrentVehicleEvent deleteCurrentCarEvent = new DeleteCurrentVehicleEvent();
                        deleteCurrentCarEvent.setOwnerShip(curVehicleInfo.getOwnership());
                        EventBus.getDefault().post(deleteCurrentCarEvent);
                    }
                    // 原来车辆在新服务端未找到,清空原来保存的车辆
                    if (user != null) {
                        user.setVehicleVin(null);
                        List<TSPVehicleInfoBean> vehicleInfoList = tspObj.getVehicleList();
                        if (vehicleInfoList != null && vehicleInfoList.size() > 0) {
                            //原来车辆不在返回集合中，默认设置为第一个车辆
                            TSPVehicleInfoBean vehicleInfoBean = tspObj.getVehicleList().get(0);
                            if (vehicleInfoBean != null) {
                                user.setVehicleVin(vehicleInfoBean.getVin());
                            }

                        }
                    }
                }
                new UserTableMgr(mContext).saveUser(user);
            }
            AppConfig.getInstance().Init(mContext);
            AppCache.getInstance().UpdateUserInfo(mContext);

            uploadDevInfo();

            // 保存车辆信息列表
            VehicleMgr vehicleMgr = new VehicleMgr(mContext);
            if (tspObj.getVehicleList() != null) {
                List<TSPVehicleInfoBean> filterVehicleList = new ArrayList<>();
                for (int k = 0; k < tspObj.getVehicleList().size(); k++) {
                    TSPVehicleInfoBean vehicle = tspObj.getVehicleList().get(k);
                    if (vehicle == null) {
                        continue;
                    }
                    if (StringUtils.isEmpty(vehicle.getVin())) {
                        continue;
                    }
                    if (!findVehicleFromLinshi(vehicle.getVin(), filterVehicleList)) {
                        filterVehicleList.add(vehicle);
                    }
                }
                int filterSize = filterVehicleList.size();
                if (filterSize == 0) {
                    //登录返回会0辆车，清除所以的车信息
                    vehicleMgr.clearALLVehicleByUserId();
                    AppCache.getInstance().UpdateVehicleInfo(mContext);

                    // 最新的服务车辆信息发生变化（车辆被删除）
                    TServiceChangedEvent serverchangedEvent = new TServiceChangedEvent();
                    EventBus.getDefault().post(serverchangedEvent);

                    return;
                }

                List<VehicleBo> localVehicleList = vehicleMgr.getVehicleList();
                int localSize = 0;
                if (localVehicleList != null) {
                    localSize = localVehicleList.size();
                }
                if (localSize > 0) {
                    for (int m = 0; m < localSize; m++) {
                        VehicleBo vehicleBo = localVehicleList.get(m);
                        if (vehicleBo == null) {
                            continue;
                        }
                        if (!findVehicleFromLinshi(vehicleBo.getVin(), filterVehicleList)) {
                            // 新的车辆列表中未找到原来本地保存的车辆信息，清除本地该车辆的所有信息
                            vehicleMgr.deleteVehicleALLByVin(AppConfig.getInstance().getUserId(), vehicleBo.getVin());
                        }
                    }
                }
                for (int i = 0; i < filterSize; i++) {
                    TSPVehicleInfoBean vehicleBean = filterVehicleList.get(i);
                    TspDataStorage.saveVehicleInfo(mContext, vehicleBean);
                    // 保存车辆设置信息
                    TspDataStorage.saveVehicleSetting(mContext, vehicleBean.getVin());
                    // 保存车辆实时信息
                    TspDataStorage.saveVehicleStatus(mContext, vehicleBean.getVin(), vehicleBean.getVehicleSts());
                }

                AppCache.getInstance().Init(mContext);

            } else {
                //登录返回0辆车
                vehicleMgr.clearALLVehicleByUserId();

                AppCache.getInstance().UpdateVehicleInfo(mContext);

                // 最新的服务车辆信息发生变化
                TServiceChangedEvent serverchangedEvent = new TServiceChangedEvent();
                EventBus.getDefault().post(serverchangedEvent);

                return;
            }
            initIsFirstDoSynch();

            // Reached only when at least one valid vehicle was saved, just like the POI clearing
            // and change event in the SSO overload.
            new PoiSearchHistoryTableMgr(mContext).clearPoiSearchHistory(PoiSearchHistoryTableMgr.userDemoId);
            // 最新的服务车辆信息发生变化
            TServiceChangedEvent serverchangedEvent = new TServiceChangedEvent();
            EventBus.getDefault().post(serverchangedEvent);
        }
    }

    /**
     * Linear scan that returns true at the first entry whose VIN equals vin. It skips null entries
     * and returns false for a null or empty vin, a null list, or no match. For example, vin B in
     * A, null, B returns true at index 2.
     */
    private boolean findVehicleFromLinshi(String vin, List<TSPVehicleInfoBean> tspVehicleInfoList) {
        boolean find = false;
        if (!StringUtils.isEmpty(vin) && tspVehicleInfoList != null) {
            int vehicleSize = tspVehicleInfoList.size();
            for (int i = 0; i < vehicleSize; i++) {
                TSPVehicleInfoBean vehicleInfoBean = tspVehicleInfoList.get(i);
                if (vehicleInfoBean == null) {
                    continue;
                }
                if (vin.equals(vehicleInfoBean.getVin())) {
                    find = true;
                    break;
                }
            }
        }
        return find;
    }

    private void initIsFirstDoSynch() {
    }

    /**
     * Only a BaseActivity context can upload; with any other context nothing is sent.
     */
    private void uploadDevInfo() {
        if (mContext instanceof BaseActivity) {
            // 上传设备信息
            ((BaseActivity) mContext).uploadDevInfo();
        }
    }

}
