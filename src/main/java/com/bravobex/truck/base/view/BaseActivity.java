/*
 * Abstract base activity that the app's screens extend for shared setup, session handling and
 * dialogs. onCreate applies the theme, inflates the subclass layout, binds views, sizes a
 * status-bar spacer and binds to TruckService. onResume registers with EventBus and checks
 * permissions. Once they are granted, it publishes network state and, after each return to the
 * foreground, asks the service for a version check and a vehicle refresh. The isActive flag,
 * cleared in onCreate and onStop and set in initData, limits that service work to once per
 * foreground visit. forceQuit ends the login session, through the service or directly in the user
 * tables and caches, and routes to the main or login screen; EventBus handlers react to icon
 * upload failures, forced quits and sticky promotion data.
 */
package com.bravobex.truck.base.view;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.base.unifiedset.WebUrlIntent;
import com.bravobex.truck.business.drive.service.TruckService;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.main.gethomepagemodal.GetHomePageModalResponse;
import com.bravobex.truck.business.main.gethomepagemodalhref.GetHomePageModalHrefListener;
import com.bravobex.truck.business.main.gethomepagemodalhref.GetHomePageModalHrefModel;
import com.bravobex.truck.business.main.gethomepagemodalhref.GetHomePageModalHrefRequest;
import com.bravobex.truck.business.main.gethomepagemodalhref.GetHomePageModalHrefResponse;
import com.bravobex.truck.business.mine.model.getpubkey.GetPubKeyListener;
import com.bravobex.truck.business.mine.model.getpubkey.GetPubKeyModel;
import com.bravobex.truck.business.mine.model.getpubkey.GetPubKeyResponse;
import com.bravobex.truck.business.mine.model.login.ssologin.SSOUploadDevInfoModel;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.business.service.carmanage.view.carbind.VinIdentificationActivity;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.dialog.ActivityDialog;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.dialog.ForceQuitDialog;
import com.bravobex.truck.dialog.ForceUpdateDialog;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.dialog.VersionUpdateDialog;
import com.bravobex.truck.event.BaseEvent;
import com.bravobex.truck.event.HaveActivityEvent;
import com.bravobex.truck.event.NetworkStateEvent;
import com.bravobex.truck.event.UploadIconEvent;
import com.bravobex.truck.event.login.SSOLoginOutEvent;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.KeyboardTool;
import com.bravobex.truck.tools.PermissionUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply only the layout id through getContentViewId; they can clear isNeedNewStatus or
 * isNeedStatusLightMode before super.onCreate runs to change the status-bar handling.
 */
public abstract class BaseActivity extends AppCompatActivity {




    protected Context mContext;
    private NetProgressDialog progressDialog;
    public Unbinder unbinder;
    /**
     * Starts true, but onCreate sets it false at once; false means the next initData runs the
     * version check and vehicle refresh, and it stays true afterwards until onStop.
     */
    private boolean isActive = true;

    /**
     * When true, onCreate sets up ImmersionBar and gives any view with id paddingView the status
     * bar's height.
     */
    protected boolean isNeedNewStatus = true;
    /**
     * Only matters while isNeedNewStatus is true: it paints that spacer view white.
     */
    protected boolean isNeedStatusLightMode = true;
    public ImmersionBar mImmersionBar;
    protected ForceQuitDialog forceQuitDialog;
    private ForceUpdateDialog forceUpdateDialog;
    private ActivityDialog activityDialog;


    /**
     * Static, so every instance in the process shares it: only the first service connection after
     * process start triggers autoRefreshVehicle, and later activities rely on initData for
     * refreshes.
     */
    public static boolean AUTO_REFRESH_VEHICLE = true;

    public abstract int getContentViewId();

    /**
     * Set in mConn once binding completes, so it is null until then and stays null if the binder
     * cast fails; every use checks for null.
     */
    public TruckService truckService;
    /**
     * Subclasses can clear this to skip the service version check in initData while keeping the
     * vehicle refresh.
     */
    public boolean isVersionCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The condition yields null in both branches, so the superclass never receives saved state
        // and nothing is restored from it after recreation.
        super.onCreate(savedInstanceState != null ? null : savedInstanceState);
        isActive = false;
        // Set before setContentView so the inflated layout uses this theme.
        setTheme(R.style.AppThemeNoTitle);
        setContentView(getContentViewId());
        // Bound after setContentView because ButterKnife looks up views of the inflated layout;
        // the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = this;


        if (isNeedNewStatus) {
            mImmersionBar = ImmersionBar.with(this);
            // Requests dark status-bar icons so they stay visible on the light (white) spacer.
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
            View paddingView = findViewById(R.id.paddingView);
            if (paddingView != null) {
                // The spacer takes the status bar's pixel height so content starts below it;
                // layouts without a paddingView are left as they are.
                paddingView.getLayoutParams().height = getStatusBarHeight();
                if (isNeedStatusLightMode) {
                    paddingView.setBackgroundColor(Color.WHITE);
                }
            }
        }

        // BIND_AUTO_CREATE starts the service if it is not running; this binding is paired with
        // unbindService in onDestroy.
        bindService(new Intent(this, TruckService.class), mConn, Context.BIND_AUTO_CREATE);
    }


    public int getStatusBarHeight() {
        int result = 0;
        // Looks up Android's own status_bar_height dimension; if the platform has no such resource
        // the id is 0, the method returns 0 and the spacer gets zero height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void getIsOpenMIUIForceBlack() {

    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the window goes away so none stays attached to a destroyed
        // activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (forceQuitDialog != null) {
            forceQuitDialog.dismiss();
            forceQuitDialog = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        unbindService(mConn);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // onPause always unregisters, so each resume registers again; the guard avoids EventBus's
        // error on a second registration, and registering is also what delivers pending sticky
        // events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUmengData(true);

        // All six must be granted for the check to pass; request code 16 ties a permission result
        // to the case in onRequestPermissionsResult, which runs the same two calls once everything
        // is granted.
        String[] permissionStr = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.REORDER_TASKS,
                Manifest.permission.READ_PHONE_STATE
        };
        if (PermissionUtils.checkPermissionArray(BaseActivity.this, permissionStr, 16)) {
            initData();
            openPermission();
        }

        // Binding completes asynchronously, so truckService can still be null on the first resume
        // and the clipboard lookup is then skipped for that visit.
        if (truckService != null) {
            truckService.getActivityByKey(AppTools.getClipContent());
        }

        super.onResume();
    }

    /**
     * Publishes the current connectivity, then runs the service work that isActive limits to once
     * per foreground visit.
     */
    private void initData() {
        ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();

        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                // Only Wi-Fi and mobile count as online; a null network, a disconnected one or any
                // other transport type reports false.
                if ((networkInfo.getType() == ConnectivityManager.TYPE_WIFI) || (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                    notifyNetworkState(true);
                } else {
                    notifyNetworkState(false);
                }
            } else {
                notifyNetworkState(false);
            }
        } else {
            notifyNetworkState(false);
        }

        // Example: onCreate sets isActive false, so the first initData runs the service calls and
        // sets it true; later resumes skip them until onStop clears the flag again.
        if (!isActive) {
            isActive = true;
            if (truckService != null && isVersionCheck) {
                truckService.doVersionCheck();
            }
            if (truckService != null) {
                truckService.autoRefreshVehicle();
            }


        }
    }

    /**
     * The state is stored in AppConfig before posting because the event is created without data;
     * the value is readable only from AppConfig.
     */
    private void notifyNetworkState(boolean isConnected) {
        AppConfig.getInstance().setNetworkConnected(isConnected);
        NetworkStateEvent networkStateEvent = new NetworkStateEvent();
        EventBus.getDefault().post(networkStateEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here limits this activity's subscriber methods to the span between
        // onResume and onPause.
        EventBus.getDefault().unregister(this);
        initUmengData(false);
        // Hides the soft keyboard so it does not stay open when this screen leaves the foreground.
        KeyboardTool.hideSoftInput(BaseActivity.this);
    }


    @Override
    protected void onStop() {
        // Clearing the flag makes the next initData after a return to the foreground repeat the
        // version check and vehicle refresh.
        isActive = false;
        super.onStop();
    }


    private void initUmengData(boolean isOnResume) {
    }

    public void onUmengPageAgent(boolean isOnResume, String pageName) {

    }

    public void onUmengEvent(String eventCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Answer to the request made in onResume; if any permission is denied nothing runs,
            // and initData and openPermission wait for a later resume.
            case 16:
                if (!PermissionUtils.verifyPermissions(grantResults)) {


                } else {
                    initData();
                    openPermission();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Hook run after the whole permission set is granted; empty here, so subclasses override it.
     */
    public void openPermission() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {
        if (baseEvent == null) {
            return;
        }
        switch (baseEvent.getEventType()) {
            case BaseEvent.EVENT_UPLOAD_ICON:
                // The cast relies on EVENT_UPLOAD_ICON being posted only as an UploadIconEvent.
                UploadIconEvent uploadIconEvent = (UploadIconEvent) baseEvent;
                if (!uploadIconEvent.isSuccess()) {
                    ToastUtil.showToast(mContext, "上传头像失败");
                }
                break;
            case BaseEvent.EVENT_FORCE_QUIT:
                // true shows the session-ended dialog instead of opening the login screen
                // directly.
                forceQuit(true);
                break;
            default:
                break;
        }
    }


    protected void showForceDialog() {
        // Tells why the session ended; its button leads to sign-in (forceQuit starts LoginActivity itself only when no
        // dialog is shown).
        if (forceQuitDialog == null) {
            forceQuitDialog = new ForceQuitDialog(this, R.style.ActionSheetDialogStyle);
            forceQuitDialog.setCanceledOnTouchOutside(false);
            forceQuitDialog.setCancelable(false);
            forceQuitDialog.setOnForceQuitClickListener(() -> startActivity(new Intent(mContext, LoginActivity.class)));
        }
        // The dialog is built once and reused; show is skipped while it is already visible or
        // while the activity is finishing.
        if (!isFinishing() && !forceQuitDialog.isShowing()) {
            forceQuitDialog.show();
        }
    }

    /**
     * Creates the dialog lazily and reuses it; init runs on every call, including when the dialog
     * was already showing.
     */
    public void showNetProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new NetProgressDialog(this, R.style.NetProgressDialogStyle);
        }
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
        progressDialog.init();
    }

    /**
     * Returns null before the first showNetProgressDialog and after onDestroy.
     */
    public NetProgressDialog getNetProgressDialog() {
        return progressDialog;
    }

    public void hideNetProgressDialog() {
        // Dismissal waits 500 ms on a Handler bound to the calling thread's looper, so the caller
        // must be on a looper thread, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("recommend", "3===" + System.currentTimeMillis());
            }
        }, 500);
    }

    public void hideNetProgressDialog(long delayMillis) {
        // Zero dismisses at once on the current thread; any other value posts the same check that
        // many milliseconds later, e.g. 1000 waits one second.
        if (delayMillis == 0l) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }, delayMillis);

        }
    }

    /**
     * needShow true shows the session-ended dialog and leaves the move to login to its button;
     * false skips the dialog and starts LoginActivity directly.
     */
    public void forceQuit(boolean needShow) {
        AppConfig.getInstance().setQuitType(0);
        if (needShow) {
            showForceDialog();
        }
        if (truckService != null) {
            // With a bound service the teardown goes to notifyStop(true); otherwise the session
            // ids in both user tables are reset here and AppConfig and AppCache are uninitialised.
            truckService.notifyStop(true);
        } else {
            UserTableMgr userTableMgr = new UserTableMgr(mContext);
            userTableMgr.updateAllUserSessionId();
            userTableMgr.updateUserSessionId("", AppConfig.getInstance().getUserId());
            SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(mContext);
            ssoUserTableMgr.updateAllSSOUserSessionId();
            ssoUserTableMgr.updateSSOUserSessionId("", "0", "0", AppConfig.getInstance().getSSOuserId());
            AppConfig.getInstance().UnInit();
            AppCache.getInstance().UnInit();
            AppCache.getInstance().setDiagnosing(false);
            AppCache.getInstance().setRefreshVehicleStatus(-1);
        }


        // Posted on both paths so other registered components hear of the logout.
        EventBus.getDefault().post(new SSOLoginOutEvent());


        // Screens other than Main and Login are replaced by MainActivity, started with the extra
        // isForceQuit set to true.
        if (!(this instanceof MainActivity) && !(this instanceof LoginActivity)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("isForceQuit", true);
            startActivity(intent);
            finish();
        }
        // Example: forceQuit(false) on a detail screen starts MainActivity, finishes itself and
        // then starts LoginActivity, which opens on top of MainActivity.
        if (!(this instanceof LoginActivity) && !needShow) {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }


    @Override
    public Resources getResources() {//修改系统字体配置被修改的情况
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public String getClassName() {
        return getClass().getSimpleName();
    }

    public void setJPushTags(Context context) {
    }

    protected void showPermissionPromptDialog() {

    }

    /**
     * The left-button handler does nothing and the right one opens VinIdentificationActivity;
     * content and button labels are set after show().
     */
    public void showNoCarErrorDialog(String msg) {
        CommonDialog mCommonDialog = new CommonDialog(BaseActivity.this, R.style.ActionSheetDialogStyle);
        mCommonDialog.setCanceledOnTouchOutside(false);
        mCommonDialog.setCancelable(false);
        mCommonDialog.show();
        mCommonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onRightClick() {
                startActivity(new Intent(mContext, VinIdentificationActivity.class));
            }

            @Override
            public void onLeftClick() {

            }
        });
        mCommonDialog.setContentStr(msg);
        mCommonDialog.setDialogBtnStr("稍后再说", "去添加");
    }


    /**
     * Callbacks arrive on the main thread after the bindService in onCreate; onServiceDisconnected
     * does not clear truckService, so the last reference is kept.
     */
    ServiceConnection mConn = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // The cast expects a TruckBinder; any exception is printed and truckService keeps
                // its previous value.
                truckService = ((TruckService.TruckBinder) iBinder).getService();
                if (AUTO_REFRESH_VEHICLE) {
                    AUTO_REFRESH_VEHICLE = false;
                    truckService.autoRefreshVehicle();//只在首次连接服务时刷新车辆状态
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };


    /**
     * Runs only when needUpdate is 1 and no update is already in progress.
     */
    public void showUpdateForceDialog() {
        if (AppConfig.getInstance().getNeedUpdate() != 1) {
            return;
        }
        if (AppConfig.getInstance().isUpdateing()) {
            return;
        }
        final String content = AppConfig.getInstance().getVersionDesc();


        if (forceUpdateDialog == null) {
            // The version description is passed in when the dialog is first built; later calls
            // reuse that instance.
            forceUpdateDialog = new ForceUpdateDialog(this, R.style.ActionSheetDialogStyle, content);
        }
        forceUpdateDialog.setCanceledOnTouchOutside(false);
        forceUpdateDialog.setCancelable(false);
        forceUpdateDialog.setOnVersionForceClickListener(new ForceUpdateDialog.OnForceUpdateClickListener() {
            @Override
            public void onClick() {
                if (truckService != null) {
                    // The flag set below keeps the update dialogs from coming back; the download itself must still start.
                    AppConfig.getInstance().setUpdateing(false);
                    truckService.doUpdateApp();
                }
            }
        });
        forceUpdateDialog.show();
        // Setting the flag after show makes both update methods return early until the download
        // click clears it.
        AppConfig.getInstance().setUpdateing(true);
    }

    /**
     * Runs only when needUpdate is 0 and no update is in progress; unlike the forced dialog, it
     * builds a new instance each call and never sets the updating flag.
     */
    public void showUpdatePromtDialog() {
        if (AppConfig.getInstance().getNeedUpdate() != 0) {
            return;
        }
        if (AppConfig.getInstance().isUpdateing()) {
            return;
        }

        final String content = AppConfig.getInstance().getVersionDesc();
        VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(this, R.style.ActionSheetDialogStyle, content);
        versionUpdateDialog.setCanceledOnTouchOutside(false);
        versionUpdateDialog.setCancelable(false);
        versionUpdateDialog.setOnVersionUpdateClickListener(new VersionUpdateDialog.OnVersionUpdateClickListener() {
            @Override
            public void onDownloadClick() {
                if (truckService != null) {
                    truckService.doUpdateApp();
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
        versionUpdateDialog.show();
    }

    public void uploadDevInfo() {
        // A public key cached in preferences lets the device info upload go out at once; with none
        // stored, getPubKey requests one.
        String pubKey = new PreferenceHelper(mContext, "Public_Key").getValue("Public_Key");
        if (!StringUtils.isEmpty(pubKey)) {
            new SSOUploadDevInfoModel(mContext).upload(pubKey);
        } else {
            getPubKey();
        }
    }

    public void getPubKey() {
        GetPubKeyModel getPubKeyModel = new GetPubKeyModel(mContext);
        // The listener returns early on a null response or a null dialog.
        getPubKeyModel.getPubKey(null, false, new GetPubKeyListener() {
            @Override
            public void onGetPubKeyResponse(GetPubKeyResponse getPubKeyResponse, NetProgressDialog netProgressDialog) {
                if (getPubKeyResponse == null) return;
                if (netProgressDialog == null) return;

                int err = getPubKeyResponse.getErrcode();
                String errmsg = getPubKeyResponse.getErrmsg();

                int app_err = getPubKeyResponse.getAppErrcode();
                String app_msg = getPubKeyResponse.getAppErrmsg();
                if (app_err == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {


                    String pubKey = getPubKeyResponse.getObject().getPub();

                }

            }
        });
    }

    /**
     * Ends the session without the dialog and goes straight to the login screen.
     */
    public void refreshSSOToken() {
        forceQuit(false);
    }

    /**
     * Same path as refreshSSOToken: forceQuit without the dialog.
     */
    public void againLogin() {
        forceQuit(false);
    }

    /**
     * Sticky, so a promotion posted before this activity registered in onResume is still
     * delivered; it is removed at the end so later registrations do not get it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventActivity(HaveActivityEvent haveActivityEvent) {
        GetHomePageModalResponse responseBean = haveActivityEvent.getBean();
        // Only show "1" leads to a dialog; any other value just drops the event.
        if (responseBean.getObject().getShow().equals("1")) {

            ShareBean bean = null;
            // A ShareBean is built only when id, share URL or content is present; a title alone
            // creates none, and with none of the three the dialog receives null.
            if (!StringUtils.isEmpty(responseBean.getObject().getId()) || !StringUtils.isEmpty(responseBean.getObject().getShareUrl()) || !StringUtils.isEmpty(responseBean.getObject().getContent())) {
                bean = new ShareBean();
                if (!StringUtils.isEmpty(responseBean.getObject().getId())) {
                    bean.setId(responseBean.getObject().getId());
                }

                if (!StringUtils.isEmpty(responseBean.getObject().getShareUrl())) {
                    bean.setUrl(responseBean.getObject().getShareUrl());
                }

                if (!StringUtils.isEmpty(responseBean.getObject().getContent())) {
                    bean.setContent(responseBean.getObject().getContent());
                }
                if (!StringUtils.isEmpty(responseBean.getObject().getTitle())) {
                    bean.setTitle(responseBean.getObject().getTitle());
                }

            }

            // With needRequestHref "0" the dialog opens with the target carried in the event;
            // other values show nothing here.
            if (responseBean.getObject().getNeedRequestHref().equals("0")) {
                showActivityDialog(responseBean.getObject().getImg(), responseBean.getObject().getTarget()
                        , responseBean.getObject().getNeedRequestHref(), responseBean.getObject().getIsLink(), bean);
            }
        }
        // Removed whether or not a dialog was shown.
        EventBus.getDefault().removeStickyEvent(haveActivityEvent);
    }

    public void showActivityDialog(String imageUrl, String href, String needHref, String isLink, ShareBean bean) {
        // One dialog is reused; a visible one is dismissed and shown again, and the new data is
        // set after show().
        if (activityDialog == null) {
            activityDialog = new ActivityDialog(this, R.style.ActionSheetDialogStyle);
        } else {
            if (activityDialog.isShowing()) {
                activityDialog.dismiss();
            }
        }
        activityDialog.setCanceledOnTouchOutside(true);
        activityDialog.setCancelable(true);
        activityDialog.show();
        activityDialog.setData(imageUrl, href, needHref, isLink);
        activityDialog.setShareBean(bean);
    }

    /**
     * Fetches the promotion link and opens it: isLink "0" opens the target with an empty title,
     * "1" with the title 活动详情 (activity details), and any other value opens nothing.
     */
    public void getActivityHref() {
        GetHomePageModalHrefModel getHomePageModalHrefModel = new GetHomePageModalHrefModel(this);
        getHomePageModalHrefModel.getHomePageModalHref(new GetHomePageModalHrefRequest(), new GetHomePageModalHrefListener() {
            @Override
            public void onGetHomePageModalHrefResponse(GetHomePageModalHrefResponse getHomePageModalHrefResponse, NetProgressDialog netProgressDialog) {
                if (getHomePageModalHrefResponse != null) {
                    int server_err = getHomePageModalHrefResponse.getErrorCode();
                    String server_msg = getHomePageModalHrefResponse.getErrorMsg();


                    int app_err = getHomePageModalHrefResponse.getAppErrcode();
                    if (app_err == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                        // Cleared on every successful response, before the link type is checked.
                        AppConfig.getInstance().isGetLaunchscreen = false;
                        if (getHomePageModalHrefResponse.getObject().getIsLink().equals("0")) {
                            WebUrlIntent.urlSkip(BaseActivity.this, getHomePageModalHrefResponse.getObject().getTarget(), "", 0, null);
                        } else if (getHomePageModalHrefResponse.getObject().getIsLink().equals("1")) {
                            WebUrlIntent.urlSkip(BaseActivity.this, getHomePageModalHrefResponse.getObject().getTarget(), "活动详情", 0, null);

                        }

                    } else {
                        // A non-success app code shows a generic network error toast; a null
                        // response shows nothing.
                        ToastUtil.showToast(BaseActivity.this, "网络错误");
                    }


                }
            }
        });

    }
}
