/*
 * Background Android service that runs the logged-in session's vehicle work: starting and stopping
 * sessions, vehicle status and refresh requests, remote-control results, version checks and
 * activity lookups. Clients bind through TruckBinder to get the service instance and call its
 * notify and do methods directly. Progress is shared through the AppConfig and AppCache
 * singletons: the refresh status, and a control status bean carrying a transaction id. Requests
 * move these states forward, and matching message results move them again. A PollingHandler on its
 * own thread ticks about once a second to time out stalled work, fetch messages and status, and
 * expire control-password validity. Outcomes go to the UI as EventBus events.
 */
package com.bravobex.truck.business.drive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.bean.RefreshVehicleBean;
import com.bravobex.truck.base.bean.RemoteControlStatusBean;
import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import com.bravobex.truck.business.drive.constants.VehicleConstants;
import com.bravobex.truck.business.drive.data.VehicleDataRepository;
import com.bravobex.truck.business.drive.data.bean.RefreshVehicleStatusBean;
import com.bravobex.truck.business.drive.data.remote.model.UpdatePubCertRequest;
import com.bravobex.truck.business.drive.data.remote.model.VehicleConditionRequest;
import com.bravobex.truck.business.drive.data.remote.model.VehicleRefreshConditionRequest;
import com.bravobex.truck.business.drive.di.DaggerVehicleAppComponent;
import com.bravobex.truck.business.drive.view.ImageResourceMapper;
import com.bravobex.truck.business.drive.view.message.MessageListener;
import com.bravobex.truck.business.main.gethomepagemodal.GetHomePageModalModel;
import com.bravobex.truck.business.main.gethomepagemodal.GetHomePageModalRequest;
import com.bravobex.truck.business.mine.model.getpubkey.GetPubKeyListener;
import com.bravobex.truck.business.mine.model.getpubkey.GetPubKeyModel;
import com.bravobex.truck.business.mine.model.getpubkey.GetPubKeyResponse;
import com.bravobex.truck.business.mine.model.login.ssologin.SSOUploadDevInfoModel;
import com.bravobex.truck.business.mine.model.login.ssologout.SSOLogoutListener;
import com.bravobex.truck.business.mine.model.login.ssologout.SSOLogoutModel;
import com.bravobex.truck.business.mine.model.login.ssologout.SSOLogoutRequest;
import com.bravobex.truck.business.mine.model.login.ssologout.SSOLogoutResponse;
import com.bravobex.truck.business.mine.model.versioncheck.VersionCheckListener;
import com.bravobex.truck.business.mine.model.versioncheck.VersionCheckModel;
import com.bravobex.truck.business.mine.model.versioncheck.VersionCheckRequest;
import com.bravobex.truck.business.mine.model.versioncheck.VersionCheckResponse;
import com.bravobex.truck.database.message.ControlResultBo;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleSettingBo;
import com.bravobex.truck.database.vehicle.VehicleSettingMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.event.HaveActivityEvent;
import com.bravobex.truck.event.NewMessageEvent;
import com.bravobex.truck.event.SwitchVehicleEvent;
import com.bravobex.truck.event.VersionCheckEvent;
import com.bravobex.truck.event.login.SSOLoginOutEvent;
import com.bravobex.truck.service.MessageNotification;
import com.bravobex.truck.service.UpdateAppThread;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.FileUtils;
import com.bravobex.truck.tools.LogUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * onCreate injects dependencies, posts the foreground notification on Android O and later, starts
 * the polling thread and creates the update thread; onStartCommand returns START_STICKY so the
 * system recreates the service after killing it.
 */
public class TruckService extends Service {
    private final static String TAG = "TruckService";

    @Inject
    VehicleDataRepository repository;
    /**
     * Replaced on every doUpdateCert call with a helper over the "CER_NAME" store.
     */
    private PreferenceHelper mPreferences;

    /**
     * Created with the instance, so observers reaching it through getService never see null.
     */
    public MediatorLiveData<RefreshVehicleStatusBean> refreshStatus = new MediatorLiveData<>();
    /**
     * Created once in onCreate; doUpdateApp and doVersionCheck both check it for null before use.
     */
    private UpdateAppThread updateAppThread;
    /**
     * Thread.start may be called only once per thread, hence the isAlive guard in onCreate;
     * quitSafely in onDestroy ends its looper and with it the self-rescheduling polling loop.
     */
    private HandlerThread handlerThread = new HandlerThread("TruckService");//新建一个线程，同时也要新建一个线程的handler

    /**
     * Bound to handlerThread's looper, so every polling case and the network calls it starts run
     * off the main thread.
     */
    private PollingHandler pollingHandler;//轮询handler

    private NotificationManager mNotificationManager;
    /**
     * Channel id and name are only used on Android O and later, where a foreground notification
     * must name an existing channel.
     */
    private static String ChannelId = "1";
    private static String ChannelName = "Channel1";

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread.
     */
    Handler calcHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            obtainMessage();
        }
    };

    private Context mContext;

    @Override
    public void onCreate() {
        // Must come first because repository is used by every request method below.
        DaggerVehicleAppComponent.getInstance().inject(this);
        mContext = this;


        // The channel is registered before the builder refers to its id; startForeground then ties
        // the service to that notification, and below O no notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager = (NotificationManager) mContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(ChannelId, ChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
            //创建通知
            Notification notification = new Notification.Builder(this).setChannelId(ChannelId).getNotification();
            startForeground(66666, notification);
        }

        // Guards the one-time start; getLooper below waits until the started thread has prepared
        // its looper.
        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }
        pollingHandler = new PollingHandler(handlerThread.getLooper());
        // Only this one send is needed: each MSG_POLLING tick schedules the next, so the 1-second
        // loop keeps itself going from here.
        pollingHandler.sendEmptyMessageDelayed(PollingHandler.MSG_POLLING, 1000);

        if (updateAppThread == null) {
            updateAppThread = new UpdateAppThread(mContext);
        }
    }

    @Override
    public void onDestroy() {
        // quitSafely delivers messages already due and drops delayed ones, so a pending poll tick
        // or reset does not run after destruction.
        handlerThread.quitSafely();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // A new binder per bind; all of them hand back this same service instance.
        return new TruckBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


    /**
     * Flag 0 asks for basic package info only; the checked NameNotFoundException is left to
     * callers, and getVersionCode turns it into 0.
     */
    public static PackageInfo getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    //车辆切换
    public void notifySwitchVehicle() {
        // Config and cache are reloaded from storage before the event is posted, so subscribers
        // handling SwitchVehicleEvent already read the new vehicle and its VIN.
        AppConfig.getInstance().Init(mContext);
        AppCache.getInstance().Init(mContext);

        SwitchVehicleEvent switchVehicleEvent = new SwitchVehicleEvent();
        EventBus.getDefault().post(switchVehicleEvent);
        AppCache.getInstance().setSwitchCar(true);

        // The image map is rebuilt after the cache reload so it follows the newly selected
        // vehicle.
        ImageResourceMapper.getInstance().updateResourceMap();

        // Vehicles whose type is "3" get no status request; any other type, including a null type,
        // does.
        if (!"3".equals(AppCache.getInstance().getCurVehicleInfo().getType())) {
            getCurrentVehicleStatus();
        }
    }

    //成功登录启动
    public void notifyStart(boolean isLogon) {
        // When isLogon is false, config and cache are first reloaded from storage; when true they
        // are used as already loaded.
        if (!isLogon) {
            AppConfig.getInstance().Init(mContext);
            AppCache.getInstance().Init(mContext);
        }
        String tokenId = AppConfig.getInstance().getTokenId();
        // Cookies are set before the token check, so they follow the current state even when no
        // one is logged in.
        AppTools.setCookie(getApplicationContext());
        if (StringUtils.isEmpty(tokenId)) {
            // 未登录
            return;
        }
        // 获取车辆状态
        getCurrentVehicleStatus();
        // Starts the message fetch at once instead of waiting for the first 12-tick poll.
        getMessageFromServer(0);

        if (!StringUtils.isEmpty(tokenId)) {
            getAppLoginInfo();
            uploadDevInfo();
        }
    }

    //停止
    public void notifyStop(boolean isStopByUser) {
        // Does nothing unless a current user row exists in the user table.
        UserTableMgr userTableMgr = new UserTableMgr(mContext);
        UserBo curUserInfo = userTableMgr.getCurrentUser();
        if (curUserInfo == null) {
            return;
        }
        LogUtils.eInfo("HttpLog", "notifyStop");

        FileUtils.saveToFile("truck Service notifyStop...");

        // Logout reads the SSO token and the current user from AppConfig and AppCache, so it must
        // run before UnInit below.
        Logout();
        // 取消未读消息提醒
        MessageNotification.getInstance(mContext).clearQuitNotify();
        // 用户注销，需要显示提示，设置下次显示提示
        VehicleSettingMgr vehicleSettingMgr = new VehicleSettingMgr(mContext);
        // The flag is written to storage and UpdateVehicleSetting reloads it, so AppCache shows it
        // too.
        vehicleSettingMgr.setShowHint();
        AppCache.getInstance().UpdateVehicleSetting(mContext);

        //清除缓存的sessionId
        userTableMgr.updateAllUserSessionId();
        // Clears every stored user session id, then the current user's; getUserId is read here,
        // before UnInit.
        userTableMgr.updateUserSessionId("", AppConfig.getInstance().getUserId());
        SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(mContext);
        ssoUserTableMgr.updateAllSSOUserSessionId();
        ssoUserTableMgr.updateSSOUserSessionId("", "0", "0", AppConfig.getInstance().getSSOuserId());
        // Everything that needs the logged-in ids has run by this point; after UnInit, AppConfig
        // and AppCache no longer serve them.
        AppConfig.getInstance().UnInit();
        AppCache.getInstance().UnInit();

        // Resetting refresh to NULL lets the polling counter drop back to 0 and lets
        // doRefreshVehicle accept the next request.
        AppCache.getInstance().setDiagnosing(false);
        AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL);
        AppTools.setCookie(getApplicationContext());

        SSOLoginOutEvent ssoLoginOutEvent = new SSOLoginOutEvent();
        // Logout's callback may post another SSOLoginOutEvent, so subscribers can receive this
        // event twice for one stop.
        EventBus.getDefault().post(ssoLoginOutEvent);
    }

    /**
     * Uses the public key cached under "Public_Key"; when none is stored, getPubKey fetches one
     * and uploads it in its callback without storing it here.
     */
    public void uploadDevInfo() {
        PreferenceHelper preferences = new PreferenceHelper(mContext, "Public_Key");
        String pubKeyStr = preferences.getValue("Public_Key");
        if (!StringUtils.isEmpty(pubKeyStr)) {
            SSOUploadDevInfoModel model = new SSOUploadDevInfoModel(mContext);
            model.upload(pubKeyStr);
        } else {
            getPubKey();
        }
    }

    public void getPubKey() {
        GetPubKeyModel model = new GetPubKeyModel(mContext);

        model.getPubKey(null, false, new GetPubKeyListener() {

            @Override
            public void onGetPubKeyResponse(GetPubKeyResponse response, NetProgressDialog uiDialog) {
                // A null response is ignored. The upload happens only when appErrcode is 0, and
                // the error code and messages do not change the flow.
                if (response == null) {
                    return;
                }
                int errorCode = response.getErrorCode();
                String errMsg = response.getErrorMsg();

                int appErrcode = response.getAppErrcode();
                String appErrmsg = response.getAppErrmsg();

                if (appErrcode == 0) {
                    String pubkey = response.getObject().getPub();
                    SSOUploadDevInfoModel uploadDevInfoModel = new SSOUploadDevInfoModel(mContext);
                    uploadDevInfoModel.upload(pubkey);
                }
            }

        });
    }

    /**
     * Linear scan: true as soon as a non-null entry's VIN equals vehicleVin, false for an empty
     * VIN or a null list. Example: vin "A" over [null, {B}, {A}] skips the null entry and returns
     * true at index 2.
     */
    private boolean findVehicleFromLinshi(String vehicleVin, List<TSPVehicleInfoBean> vehicleInfoBeanList) {
        if (StringUtils.isEmpty(vehicleVin) || vehicleInfoBeanList == null) {
            return false;
        }

        for (int i = 0; i < vehicleInfoBeanList.size(); i++) {
            TSPVehicleInfoBean vehicleInfoBean = vehicleInfoBeanList.get(i);
            if (vehicleInfoBean == null) {
                continue;
            }
            if (vehicleVin.equals(vehicleInfoBean.getVin())) {
                return true;
            }
        }
        return false;
    }

    //登出
    public void Logout() {
        // Three guards: SSO token present, current user present, account non-empty; any failing
        // one skips the network logout entirely.
        if (StringUtils.isEmpty(AppConfig.getInstance().getSSOtokenId())) {
            return;
        }
        UserBo curUserInfo = AppCache.getInstance().getCurUserInfo();
        if (curUserInfo == null) {
            return;
        }

        String userId = curUserInfo.getAccount();
        if (StringUtils.isEmpty(userId)) {
            return;
        }

        SSOLogoutModel ssoLogoutModel = new SSOLogoutModel(mContext);
        SSOLogoutRequest ssoLogoutRequest = new SSOLogoutRequest();
        ssoLogoutModel.ssologout(ssoLogoutRequest, new SSOLogoutListener() {

            @Override
            public void onSSOLogoutListener(SSOLogoutResponse response) {
                int errorCode = response.getErrorCode();
                // Error codes 0 and 60001 both post the logout event; any other code posts
                // nothing.
                if (errorCode == 0 || errorCode == 60001) {
                    SSOLoginOutEvent ssoLoginOutEvent = new SSOLoginOutEvent();
                    EventBus.getDefault().post(ssoLoginOutEvent);
                }
            }
        });
    }

    /**
     * Same as getCurrentVehicleStatus.
     */
    public void notifyGetVehicle() {
        getCurrentVehicleStatus();
    }

    /**
     * Needs both a token and a VIN. The request is fire-and-forget, and the repository handles the
     * result. Callers include the 30-tick poll, message callbacks, a matched control result and a
     * successful refresh result.
     */
    public void getCurrentVehicleStatus() {
        if (StringUtils.isEmpty(AppConfig.getInstance().getTokenId())) {
            return;
        }

        if (StringUtils.isEmpty(AppConfig.getInstance().getVin())) {
            return;
        }

        VehicleConditionRequest vehicleConditionRequest = new VehicleConditionRequest();
        vehicleConditionRequest.setVin(AppConfig.getInstance().getVin());

        repository.checkVehicleConditionNoResp(vehicleConditionRequest);
    }

    public void doUpdateApp() {
        // Ignored while AppConfig reports an update is already running.
        if (AppConfig.getInstance().isUpdateing()) {
            return;
        }
        if (updateAppThread != null) {
            updateAppThread.startWork();
        }
    }

    /**
     * type is only logged. The listener sends each kind of server message to the handler below
     * that fits it.
     */
    public void getMessageFromServer(final int type) {
        if (StringUtils.isEmpty(AppConfig.getInstance().getTokenId())) {
            return;
        }

        Log.d(TAG, "getMessageFromServer type==" + type);

        FileUtils.saveToFile("getMessageFromServer---type: " + type);

        repository.getMessageList(new MessageListener() {
            @Override
            public void onMessageRefreshVehicleResultResponse(RefreshVehicleBean bean) {
                FileUtils.saveToFile("getMessageFromServer---刷新车况结果");
                handleRefreshVehicleResult(bean);
            }

            @Override
            public void onMessageControlResult(ControlResultBo resultBo) {
                FileUtils.saveToFile("getMessageFromServer---车辆控制执行结果: " + resultBo.toString());
                handleRemoteControlResult(resultBo);
            }

            @Override
            public void onMessageForceQuitResponse(int noticeType) {
                FileUtils.saveToFile("getMessageFromServer---19或20、21接收到强制退出事件: ");
                // Only notice types 19 and 20 post a ForceQuitEvent carrying the type; any other
                // type is only logged.
                if (noticeType == 19 || noticeType == 20) {

                    ForceQuitEvent forceQuitEvent = new ForceQuitEvent();
                    forceQuitEvent.setType(noticeType);
                    EventBus.getDefault().post(forceQuitEvent);
                }

            }

            @Override
            public void onMessageOneKeyOrderResponse() {
            }

            @Override
            public void onMessageFloatNotify() {
                EventBus.getDefault().post(new NewMessageEvent());
            }

            @Override
            public void onMessageMaintainAbnormal() {
            }


            @Override
            public void onMessageGetVehicleStatus() {
                // The server message asks for a status update, which goes through the same token
                // and VIN guards.
                getCurrentVehicleStatus();
            }

            @Override
            public void onMessageGetLoginInfo() {
                getAppLoginInfo();
            }


        });
    }

    /**
     * Moves the refresh state forward from a message result. A null bean fails at once, whatever
     * the state. Otherwise it acts only while HTTP_HANDING, the state doRefreshVehicle sets.
     * Example: state HTTP_HANDING, cached id "T1", bean id "T1" and code 0 give MESSAGE_WAITING
     * plus a status request.
     */
    public void handleRefreshVehicleResult(RefreshVehicleBean refreshVehicleBean) {
        if (refreshVehicleBean == null) {
            AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
            return;
        }

        int refreshVehicleStatus = AppCache.getInstance().getRefreshVehicleStatus();
        if (refreshVehicleStatus != VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_HTTP_HANDING) {
            return;
        }

        String transactionId = refreshVehicleBean.getTransactionId();
        if (StringUtils.isEmpty(transactionId)) {
            AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
            return;
        }
        String strTransactionId = AppCache.getInstance().getRefreshVehicleTransactionId();
        // A result whose id differs from the cached one is logged and ignored, and the state stays
        // put. A stale result cannot end the current refresh; the polling timeout covers a result
        // that never arrives.
        if (!transactionId.equals(strTransactionId)) {
            FileUtils.saveToFile("handleRefreshVehicleResult---transactionId: " + transactionId + " message transactionId: " + strTransactionId);

            return;
        }

        int resultCode = refreshVehicleBean.getResultCode();
        // Code 0 waits for the follow-up status, code 1 fails, and any other code means still
        // running; 1 and the rest both keep the server's message.
        if (resultCode == 0) {
            AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_MESSAGE_WAITING);
            getCurrentVehicleStatus();
        } else if (resultCode == 1) {
            AppCache.getInstance().setRefreshVehicleResultMsg(refreshVehicleBean.getResultMessage());
            AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
        } else {
            AppCache.getInstance().setRefreshVehicleResultMsg(refreshVehicleBean.getResultMessage());
            AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_RUNNING);
        }
    }

    /**
     * Acts only while the control status is START and the transaction ids match. Each matching
     * result also requests fresh vehicle status before the control status is set.
     */
    public void handleRemoteControlResult(ControlResultBo resultBo) {
        if (resultBo == null) {
            return;
        }

        RemoteControlStatusBean controlStatusBean = AppCache.getInstance().getControlStatusBean();
        int remoteControlStatus = controlStatusBean.getStatus();
        if (remoteControlStatus != RemoteControlStatusBean.REMOTE_CONTROL_START) {
            return;
        }
        String transactionId = resultBo.getTransactionId();
        if (!transactionId.equals(AppCache.getInstance().getControlStatusBean().getTransactionId())) {
            FileUtils.saveToFile("handleRemoteControlResult---transactionId: " + transactionId + " message transactionId: " + controlStatusBean.getTransactionId());
            return;
        }

        // Defaults to 1 so an unparsable code ends as FAIL. Example: "abc" throws
        // NumberFormatException, resultCode stays 1, and the status becomes FAIL.
        int resultCode = 1;
        try {
            resultCode = Integer.valueOf(resultBo.getResultCode());
        } catch (NumberFormatException n) {

        }
        //控制完成，请求刷新车况，同时在此接受控制结果
        getCurrentVehicleStatus();
        if (resultCode == 0) {//控制成功
            AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_SUCCESS);
            // SUCCESS is shown for 2200 ms, then the polling thread resets it to NULL; ALREADY and
            // FAIL stay until something else changes them.
            pollingHandler.sendEmptyMessageDelayed(PollingHandler.MSG_RESET_CONTROL_STATUS, 2200);
        } else if (resultCode == 2) {
            AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_ALREADY);
        } else {
            AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_FAIL);
        }
        // The message is set after the status, on the bean read at the start of this method.
        controlStatusBean.setResultMsg(resultBo.getResultMsg());
    }

    /**
     * Needs a current vehicle, and starts only from NULL, FAIL or TIME_OUT, so a second refresh is
     * refused while one is still in progress.
     */
    public void doRefreshVehicle() {
        VehicleBo curVehicle = AppCache.getInstance().getCurVehicleInfo();
        if (curVehicle == null) {
            return;
        }

        int cuerrentRefreshVehicleStatus = AppCache.getInstance().getRefreshVehicleStatus();
        if (cuerrentRefreshVehicleStatus != VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL && cuerrentRefreshVehicleStatus != VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL && cuerrentRefreshVehicleStatus != VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_TIME_OUT) {
            return;
        }

        // HTTP_HANDING is set before the request goes out, so handleRefreshVehicleResult accepts
        // the answer. The transaction id it compares comes from AppCache and is not set here.
        AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_HTTP_HANDING);

        VehicleRefreshConditionRequest vehicleRefreshConditionRequest = new VehicleRefreshConditionRequest();
        vehicleRefreshConditionRequest.setVin(AppConfig.getInstance().getVin());

        repository.doRemoteControlRequestNoResp(vehicleRefreshConditionRequest);

    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private int getVersionCode() {
        // Returns 0 when the package lookup fails; doVersionCheck treats 0 as "do not check".
        PackageInfo info = null;
        int versionCode = 0;
        try {
            info = getAppVersion(mContext);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public void doUpdateCert() {
        UpdatePubCertRequest request = new UpdatePubCertRequest();


        // The last update time comes from the "CER_TIME" key in the "CER_NAME" store and is sent
        // as given.
        mPreferences = new PreferenceHelper(mContext, "CER_NAME");
        String time = mPreferences.getValue("CER_TIME");
        request.setLastUpdate(time);
        repository.updatePubCert(request);
    }

    /**
     * In-process binding only: callers get a direct reference and call methods on their own
     * thread.
     */
    public class TruckBinder extends Binder {

        public TruckService getService() {
            return TruckService.this;
        }
    }

    /**
     * Each MSG_POLLING tick updates counters and sends follow-up messages through this same queue,
     * so they run after the tick finishes and never overlap it.
     */
    class PollingHandler extends Handler {
        private static final String POLLING_TAG = "PollingHandler";
        private static final int MSG_POLLING = 0;
        private static final int MSG_CONTROL_TIMEOUT = 1;
        private static final int MSG_REFRESH_TIMEOUT = 2;
        private static final int MSG_GET_MESSAGE = 3;
        private static final int MSG_GET_STATUS = 4;
        private static final int MSG_RESET_CONTROL_STATUS = 5;
        private static final int MSG_RESET_REFRESH_STATUS = 6;

        /**
         * At one tick per second this is about seven minutes; each tick is scheduled after the
         * last one's work, so real time runs a little longer.
         */
        private static final int TIME_OUT = 420;//超时计数，单位为轮询次数（每秒一次）
        private static final int GET_MESSAGE_TIME_GAP = 12;//获取消息通知时间间隔
        private static final int GET_STATUS_TIME_GAP = 30;//获取车辆状态更新通知时间间隔
        /**
         * Only read and written on the polling thread, so no locking is needed.
         */
        private int tRemoteControl = 0;
        private int tRefreshVehicle = 0;
        private int getGetMessageTime = 0;
        private int getVehicleState = 0;

        public PollingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(POLLING_TAG, POLLING_TAG + " handleMessage what:" + msg.what);
            switch (msg.what) {
                case MSG_POLLING:

                    RemoteControlStatusBean controlStatusBean = AppCache.getInstance().getControlStatusBean();
                    Log.v(POLLING_TAG, POLLING_TAG + " handleMessage MSG_POLLING:" + controlStatusBean);

                    // tRemoteControl counts consecutive ticks spent in START; a missing bean or
                    // any other status sets it back to 0.
                    if (controlStatusBean == null) {
                        tRemoteControl = 0;
                    } else {
                        int remoteControlStatus = controlStatusBean.getStatus();
                        if (remoteControlStatus != RemoteControlStatusBean.REMOTE_CONTROL_START) {
                            tRemoteControl = 0;
                        } else {
                            tRemoteControl++;
                        }
                    }

                    Log.v(POLLING_TAG, "MSG_POLLING tRemoteControl = " + tRemoteControl);
                    //远程控制在7分钟后超时
                    if (tRemoteControl >= PollingHandler.TIME_OUT) {
                        tRemoteControl = 0;
                        sendEmptyMessage(PollingHandler.MSG_CONTROL_TIMEOUT);
                    }

                    int refreshStatus = AppCache.getInstance().getRefreshVehicleStatus();
                    Log.v(POLLING_TAG, "MSG_POLLING refresh status = " + refreshStatus);
                    //刷新车况，超过7分钟超时
                    if (refreshStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_SUCCESS || refreshStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL || refreshStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL) {
                        tRefreshVehicle = 0;
                    } else {
                        tRefreshVehicle++;
                    }
                    Log.v(POLLING_TAG, "MSG_POLLING tRefreshVehicle= " + tRefreshVehicle);
                    if (tRefreshVehicle >= PollingHandler.TIME_OUT) {
                        tRefreshVehicle = 0;
                        sendEmptyMessage(PollingHandler.MSG_REFRESH_TIMEOUT);
                    }

                    // Example: ticks 1 to 11 only count up; tick 12 resets and sends
                    // MSG_GET_MESSAGE. The status counter fires on tick 30, and tick 60 fires
                    // both.
                    getGetMessageTime++;
                    //获取通知消息，每12秒一次
                    if (getGetMessageTime >= GET_MESSAGE_TIME_GAP) {
                        getGetMessageTime = 0;
                        sendEmptyMessage(PollingHandler.MSG_GET_MESSAGE);
                    }
                    //获取车辆状态更新通知消息，每30秒一次
                    getVehicleState++;
                    if (getVehicleState >= GET_STATUS_TIME_GAP) {
                        getVehicleState = 0;
                        sendEmptyMessage(PollingHandler.MSG_GET_STATUS);
                    }

                    Log.v(POLLING_TAG, "MSG_POLLING getGetMessageTime= " + getGetMessageTime + ", getVehicleState= " + getVehicleState);

                    Log.d(TAG, "isScyPwdVaild is :" + AppCache.getInstance().isScyPwdVaild());
                    // While valid, each tick adds one to the start count. Validity ends via
                    // UpdateScyPwdVaild when there is no setting, an empty value or 0, or once the
                    // count reaches minutes times 60. Example: "5" ends it at 300 ticks.
                    if (AppCache.getInstance().isScyPwdVaild()) {//控制密码有效期开始计数
                        int scyPwdStart = AppCache.getInstance().getmScyPwdStart() + 1;
                        AppCache.getInstance().setmScyPwdStart(scyPwdStart);
                        VehicleSettingBo vehicleSettingBo = AppCache.getInstance().getCurVehicleSettingInfo();
                        if (vehicleSettingBo != null) {
                            String scyPwdVaildTimeStr = vehicleSettingBo.getScyPwdVaildTime();
                            int scyPwdVaildTime = 0;
                            if (StringUtils.isEmpty(scyPwdVaildTimeStr)) {
                                AppCache.getInstance().UpdateScyPwdVaild();
                            } else {
                                scyPwdVaildTime = Integer.parseInt(scyPwdVaildTimeStr);
                                if (scyPwdVaildTime == 0) {
                                    //超时
                                    AppCache.getInstance().UpdateScyPwdVaild();
                                } else {
                                    if (scyPwdStart >= (scyPwdVaildTime * 60)) {
                                        AppCache.getInstance().UpdateScyPwdVaild();
                                    }
                                }
                            }
                        } else {//未知或未配置
                            AppCache.getInstance().UpdateScyPwdVaild();
                        }
                    }

                    // Scheduled last, so the next tick comes 1000 ms after this one's work is
                    // done.
                    sendEmptyMessageDelayed(PollingHandler.MSG_POLLING, 1000);
                    break;
                case MSG_CONTROL_TIMEOUT:

                    // Sent when START lasts TIME_OUT ticks; the new status stops the counter from
                    // running again.
                    AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_TIME_OUT);
                    break;
                case MSG_REFRESH_TIMEOUT:

                    // Sent after TIME_OUT ticks in an unfinished refresh state; doRefreshVehicle
                    // accepts TIME_OUT as a state to start from.
                    AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_TIME_OUT);
                    break;
                case MSG_GET_MESSAGE:
                    // Runs only in the foreground and when logged in. With refresh idle (NULL or
                    // FAIL), messages are fetched only while a control is in START; any other
                    // refresh state always fetches.
                    if (CommonUtils.isAppOnForeground(mContext)) {
                        if (!StringUtils.isEmpty(AppConfig.getInstance().getTokenId())) {
                            int refreshStatus1 = AppCache.getInstance().getRefreshVehicleStatus();
                            RemoteControlStatusBean controlStatusBean1 = AppCache.getInstance().getControlStatusBean();
                            Log.v(POLLING_TAG, "MSG_GET_MESSAGE refreshStatus = " + refreshStatus1);
                            if (refreshStatus1 == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL || refreshStatus1 == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL) {
                                if (controlStatusBean1 != null) {
                                    int remoteControlStatus1 = controlStatusBean1.getStatus();
                                    Log.v(POLLING_TAG, "MSG_GET_MESSAGE remoteControlStatus= " + remoteControlStatus1);

                                    if (remoteControlStatus1 == RemoteControlStatusBean.REMOTE_CONTROL_START) {
                                        getMessageFromServer(0);
                                    }
                                }
                            } else {
                                getMessageFromServer(0);
                            }
                        }
                    }
                    break;
                case MSG_GET_STATUS:
                    // Same foreground and token rules as message fetching, but with no dependence
                    // on refresh or control state.
                    if (CommonUtils.isAppOnForeground(mContext)) {
                        if (!StringUtils.isEmpty(AppConfig.getInstance().getTokenId())) {
                            getCurrentVehicleStatus();
                        }
                    }
                    break;
                case MSG_RESET_CONTROL_STATUS:
                    // Sent 2200 ms after a successful control result.
                    AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_NULL);
                    break;
                case MSG_RESET_REFRESH_STATUS:
                    // Back to NULL, the only state from which autoRefreshVehicle will start a
                    // refresh.
                    AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL);
                    break;
            }
        }
    }

    /**
     * Sets the status on the bean itself rather than through setControlStatus, and resets refresh
     * to NULL; on the next tick both polling counters go back to 0.
     */
    public void forceCloseRemoteControl() {
        RemoteControlStatusBean controlStatusBean = AppCache.getInstance().getControlStatusBean();
        if (controlStatusBean != null) {
            controlStatusBean.setStatus(RemoteControlStatusBean.REMOTE_CONTROL_NULL);
        }
        AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL);
    }

    /**
     * Skips service type "0" (an empty type goes on), vehicle types other than 1 and 2, a
     * T-service status other than 2 and no network. Unlike doRefreshVehicle, it starts only from
     * NULL, not from FAIL or TIME_OUT.
     */
    public void autoRefreshVehicle() {
        Log.d(TAG, "auto refresh vehicle.");
        if (StringUtils.isEmpty(AppConfig.getInstance().getTokenId())) {
            return;
        }
        VehicleBo vehicleBo = AppCache.getInstance().getCurVehicleInfo();
        if (vehicleBo == null) {
            return;
        }

        String accountType = vehicleBo.getServiceType();
        if (!StringUtils.isEmpty(accountType)) {
            if ("0".equals(accountType)) {
                return;
            }
        }

        int carType = vehicleBo.getVehicleType();
        if (carType != 1 && carType != 2) {
            return;
        }

        int TBoxServiceStatus = vehicleBo.getTserviceStatus();
        if (TBoxServiceStatus != 2) {
            return;
        }

        boolean networkIsOk = AppConfig.getInstance().isNetworkConnected();
        if (!networkIsOk) {
            return;
        }
        int refreshStatus = AppCache.getInstance().getRefreshVehicleStatus();
        if (refreshStatus != VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL) {//有刷新车辆 不自动刷新
            return;
        }
        // The auto flag is set before doRefreshVehicle, which can still decline if there is no
        // current vehicle.
        AppCache.getInstance().setAutoRefreshVehicleStatus(true);
        doRefreshVehicle();
    }

    public void doVersionCheck() {
        // A local code of 0 means the package lookup failed, so no check is sent.
        int code = getVersionCode();
        if (code == 0) {
            return;
        }

        if (AppConfig.getInstance().isUpdateing()) {
            return;
        }

        VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
        versionCheckRequest.setVersion(String.valueOf(code));
        VersionCheckModel model = new VersionCheckModel(mContext);
        model.getVersionCheck(versionCheckRequest, false, new VersionCheckListener() {
            @Override
            public void onVersionCheckResponse(VersionCheckResponse response) {
                if (response == null) {
                    return;
                }
                // A non-zero header code ends handling.
                if (response.getHeader().getCode() != 0) {
                    return;
                }
                int versionInt = 0;
                try {
                    // An unparsable server version stays 0, which is never greater than the local
                    // code, so no prompt follows.
                    versionInt = Integer.parseInt(response.getBody().getVersion());
                } catch (NumberFormatException n) {

                }
                PreferenceHelper preferenceHelper = new PreferenceHelper(mContext, "Is_Alert_Type");
                if (versionInt > getVersionCode()) {//需要升级
                    int currentVersionCode = preferenceHelper.getValue("Version_code", 0);
                    String currentVersionCodeTime = preferenceHelper.getValue("Version_Time", "1900-12-12 00:00:00");
                    // Only a non-forced update is held back by the version and time stored in
                    // "Is_Alert_Type"; a forced one (flag 1) skips this block and always prompts.
                    if (response.getBody().getIsForceUpdate() != 1) {
                        //判断版本和点击时间，三天后继续提醒
                        if (currentVersionCode != versionInt) {
                            preferenceHelper.putValue("Version_code", versionInt);
                            preferenceHelper.putValue("Version_Time", TimeUtils.getCurTimeString());
                        } else {
                            long intervalByDay = TimeUtils.getIntervalByNow(currentVersionCodeTime, TimeUtils.TimeUnit.DAY, TimeUtils.DEFAULT_SDF);
                            // For the same version, the prompt comes back only when more than 3
                            // days have passed since the stored time; otherwise needUpdate becomes
                            // -1 and no event is posted. Example: stored 105 from 2 days ago,
                            // server 105: -1 and return.
                            if (intervalByDay > 3) {
                                preferenceHelper.putValue("Version_code", versionInt);
                                preferenceHelper.putValue("Version_Time", TimeUtils.getCurTimeString());
                            } else {//三天内不再提醒升级
                                AppConfig.getInstance().setNeedUpdate(-1);
                                return;
                            }
                        }
                    }

                    // The flag, the description and the response are stored before the event is
                    // posted, so subscribers and the update thread see the same data.
                    AppConfig.getInstance().setNeedUpdate(response.getBody().getIsForceUpdate());
                    AppConfig.getInstance().setVersionDesc(response.getBody().getVersionDesc());

                    if (updateAppThread != null) {
                        updateAppThread.setVersionCheckResponse(response);
                    }
                    VersionCheckEvent versionCheckEvent = new VersionCheckEvent();
                    versionCheckEvent.setIsForceUpdate(response.getBody().getIsForceUpdate());
                    versionCheckEvent.setVersionDesc(response.getBody().getVersionDesc());
                    versionCheckEvent.setVersionSize(response.getBody().getVersionSize());
                    EventBus.getDefault().post(versionCheckEvent);
                }
            }
        });
    }

    /**
     * Takes the text between the first and second '$' as the activity id. Example: "abc$42$xyz"
     * gives "42". "abc$42" with no second '$' and "a$$b" both give "", so no request is made.
     */
    public void getActivityByKey(String activityKey) {
        if (StringUtils.isEmpty(activityKey)) {
            return;
        }

        String activeId = "";
        int index = activityKey.indexOf("$");
        if (index >= 0) {
            activeId = activityKey.substring(index + 1);
            index = activeId.indexOf("$");
            activeId = index >= 0 ? activeId.substring(0, index) : "";
        }
        if (StringUtils.isEmpty(activeId)) {
            return;
        }

        GetHomePageModalModel model = new GetHomePageModalModel(this);
        GetHomePageModalRequest request = new GetHomePageModalRequest(activeId);
        model.getHomePageModal(request, (response, uiDialog) -> {
            if (response == null) {
                return;
            }
            try {
                int code = response.getErrorCode();
                String errMsg = response.getErrorMsg();
                int appErrcode = response.getAppErrcode();
                String appErrmsg = response.getAppErrmsg();
                // The clipboard is cleared for any non-null response, before the show check.
                AppTools.clearClipboard();
                // Shown only when appErrcode is 0 and show is "1"; postSticky keeps the event for
                // subscribers that register later.
                if (appErrcode == 0 && "1".equals(response.getObject().getShow())) {//显示活动页
                    HaveActivityEvent haveActivityEvent = new HaveActivityEvent();
                    haveActivityEvent.setBean(response);
                    EventBus.getDefault().postSticky(haveActivityEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void getAppLoginInfo() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start intent is ignored; START_STICKY asks the system to restart the service after
        // it is killed.
        return Service.START_STICKY;
    }
}
