/*
 * Hosts the app's three bottom tabs and a home-screen promotional overlay. onCreate builds the tab
 * list and shows the first tab, registers a push listener, initialises AppConfig and AppCache, and
 * starts location updates whose successful fixes are stored in AppConfig. Every tab switch goes
 * through changeFragment, which reuses fragments found by class-name tag and hides the rest, then
 * changeTab syncs the tab labels and Lottie animations. On resume the AppConfig flag
 * isGetLaunchscreen gates one overlay request, and tapping the overlay image either requests a
 * link first or navigates straight away through WebUrlIntent. EventBus subscribers show the no-car
 * dialog and the app-update dialogs.
 */
package com.bravobex.truck.business.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.base.push.JPushManager;
import com.bravobex.truck.base.push.OnJPushReceivedListener;
import com.bravobex.truck.base.unifiedset.WebUrlIntent;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;
import com.bravobex.truck.business.find.FindFragment;
import com.bravobex.truck.business.main.gethomepagemodal.GetHomePageModalListener;
import com.bravobex.truck.business.main.gethomepagemodal.GetHomePageModalModel;
import com.bravobex.truck.business.main.gethomepagemodal.GetHomePageModalRequest;
import com.bravobex.truck.business.main.gethomepagemodal.GetHomePageModalResponse;
import com.bravobex.truck.business.main.gethomepagemodalhref.GetHomePageModalHrefListener;
import com.bravobex.truck.business.main.gethomepagemodalhref.GetHomePageModalHrefModel;
import com.bravobex.truck.business.main.gethomepagemodalhref.GetHomePageModalHrefRequest;
import com.bravobex.truck.business.main.gethomepagemodalhref.GetHomePageModalHrefResponse;
import com.bravobex.truck.business.mine.MineFragment;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.business.service.CityPicker.LocationManager;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.ShowNoCarEvent;
import com.bravobex.truck.event.VersionCheckEvent;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.GlideApp;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    //启动页

    @BindView(R.id.img_homepage)
    ImageView imgHomepage;
    @BindView(R.id.tv_tab_find)
    TextView tvTabFind;
    @BindView(R.id.lav_tab_find)
    LottieAnimationView lavTabFind;
    @BindView(R.id.tv_tab_car)
    TextView tvTabCar;
    @BindView(R.id.lav_tab_car)
    LottieAnimationView lavTabCar;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.lav_tab_mine)
    LottieAnimationView lavTabMine;
    /**
     * Container of the promotional overlay; getHomepageModal shows it, and the close button and
     * successful navigation hide it.
     */
    @BindView(R.id.rll_activity)
    RelativeLayout rllActivity;
    @BindView(R.id.layout_home)
    RelativeLayout layout_home;

    /**
     * Shared location source; this activity registers mAMapLocationListener on it and starts it in
     * onCreate.
     */
    private LocationManager locationManager;

    /**
     * Tabs in the order initView adds them, so a list index is one of the TAB_ constants and
     * changeFragment looks tabs up by that index.
     */
    private List<TabInfo> mTabs = new ArrayList<TabInfo>();
    /**
     * Tab currently shown; changeFragment compares against it so that tapping the selected tab
     * again does nothing.
     */
    private TabInfo mLastTab;

    /**
     * Indexes into mTabs; these values must match the order of the addTab calls in initView.
     */
    public final static int TAB_FIND = 0;
    public final static int TAB_CAR = 1;
    public final static int TAB_MINE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView already selects the first tab, and changeTab writes to the bound tab views, so
        // those views must be bound by the time this runs.
        initView();
        setJPushListener();

        // AppConfig is initialised before location starts, because the location callback writes
        // each fix into AppConfig.
        AppConfig.getInstance().Init(mContext);
        AppCache.getInstance().Init(mContext);
        //启动定位
        locationManager = LocationManager.getInstance(getApplicationContext());
        // The listener is registered before start() so it is in place when updates begin.
        locationManager.registerListener(mAMapLocationListener);
        locationManager.start();

    }

    /**
     * 定位回调事件
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                // Only fixes with error code 0 are stored; a failed fix leaves the previously
                // stored location unchanged.
                if (amapLocation.getErrorCode() == 0) {
                    AppConfig.getInstance().setLocation(amapLocation);
                }
            }
        }
    };

    /**
     * 极光推送监听
     */
    private void setJPushListener() {
        // The push manager keeps one listener; onDestroy sets it back to null.
        JPushManager.getInstance(this).setListener(new OnJPushReceivedListener() {
            @Override
            public void onMessageReceived(String msgId, String title, String content, String extrasParam) {
                // Any custom push message triggers an immediate fetch of server messages with
                // argument 0.
                truckService.getMessageFromServer(0);//马上取服务器消息
            }

            @Override
            public void onNotificationReceived(int notificationId, String title, String content, String extras) {

            }

            @Override
            public void onNotificationClick(int notificationId, String title, String content, String extras) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("xxlj", "");
                String href = "";
                int hrefType = 0;//1网页
                String fromChannel = "";
                int type = 0;
                String id = "";
                try {
                    // If the app is in the background, its task is brought to the front together
                    // with the home stack.
                    if (!AppTools.IsForeground(mContext)) {
                        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                    }
                    // extras must be JSON; getInt("type") and getString("fromChannel") throw when
                    // the key is missing, and the catch then returns, so such a notification does
                    // nothing more. href, hrefType and id are optional and fall back to "", 0 and
                    // "".
                    JSONObject obj = new JSONObject(extras);
                    href = obj.optString("href");
                    type = obj.getInt("type");
                    hrefType = obj.optInt("hrefType", 0);
                    fromChannel = obj.getString("fromChannel");
                    if (obj.has("id"))
                        id = obj.getString("id");

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                ShareBean bean = null;
                if (!StringUtils.isEmpty(id)) {
                    bean = new ShareBean();
                    bean.setId(id);
                }
                // For channel "amp", types 0, 1, 2 and 4 take no action; any other type brings the
                // task to the front again if the app is still in the background.
                if (fromChannel.equals("amp")) {
                    switch (type) {
                        case 0://专属服务管家,
                        case 1://新闻/活动
                        case 2://服务
                        case 4://活动列表
                            break;
                        default:
                            if (!AppTools.IsForeground(mContext)) {
                                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                                am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                            }

                    }
                } else if (fromChannel.equals("sq")) {
                    // For channel "sq", type 4 opens LoginActivity when no SSO token is stored;
                    // types 1 to 3 and 5 to 12 take no action; any other type, such as 0 or 13,
                    // brings the task to the front. Any other channel takes no action.
                    switch (type) {
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            break;
                        case 4:
                            if (StringUtils.isEmpty(AppConfig.getInstance().getSSOtokenId())) {
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            }
                            break;
                        default:
                            if (!AppTools.IsForeground(mContext)) {
                                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                                am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                            }
                            break;
                    }


                }
            }

            @Override
            public void onConnectionChange(boolean b) {

            }

            @Override
            public void onRickpushCallback(String s) {

            }

        });
    }

    private void initView() {
        // The order of these calls fixes the tab indexes: Find is 0, vehicle is 1, Mine is 2.
        addTab(FindFragment.class, null);
        addTab(VehicleMainFragment.class, null);
        addTab(MineFragment.class, null);
        // The Find tab is the one shown on launch.
        changeFragment(TAB_FIND);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getIsOpenMIUIForceBlack();
        // Posted so the check runs after onResume returns; the Handler is bound to the looper of
        // the calling thread, which is the main thread here.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.getInstance().isGetLaunchscreen) {
                    // The flag is cleared before requesting, so later resumes do not fetch the
                    // overlay again until the flag is set to true elsewhere.
                    AppConfig.getInstance().isGetLaunchscreen = false;

                    getHomepageModal();
                }
            }
        });

    }

    /**
     * Only the class and arguments are recorded; the fragment itself is created on first selection
     * in changeFragment.
     */
    private void addTab(Class<? extends Fragment> pClass, Bundle pArgs) {
        TabInfo tabInfo = new TabInfo(pClass, pArgs);
        mTabs.add(tabInfo);
    }

    @OnClick({R.id.ll_tab_find, R.id.ll_tab_car, R.id.ll_tab_mine, R.id.tv_activity_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_find:
                changeFragment(TAB_FIND);
                break;
            case R.id.ll_tab_car:
                changeFragment(TAB_CAR);
                break;
            case R.id.ll_tab_mine:
                changeFragment(TAB_MINE);
                break;
            case R.id.tv_activity_close:
                // Close only hides the overlay; isGetLaunchscreen was already cleared in onResume,
                // so the overlay is not requested again on the next resume.
                rllActivity.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Shows the tab at pPostion and hides every other tab fragment in one transaction, creating
     * the fragment the first time its tab is chosen. Example: going from Find to Car on the first
     * tap adds VehicleMainFragment under its class-name tag and hides FindFragment.
     */
    private void changeFragment(int pPostion) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        TabInfo newTab = mTabs.get(pPostion);
        // Reselecting the current tab returns before anything is committed, so the tab animation
        // does not restart.
        if (mLastTab == newTab) {
            return;
        }
        for (TabInfo tab : mTabs) {
            // After the activity is recreated, fragments the FragmentManager restored are found by
            // their class-name tag, so they are reused and not added twice.
            if (tab.fragment == null) {
                tab.fragment = fm.findFragmentByTag(tab.clazz.getName());
            }
            if (tab != newTab && tab.fragment != null) {
                transaction.hide(tab.fragment);
            }
        }
        if (mLastTab != null) {
            transaction.hide(mLastTab.fragment);
        }

        if (newTab.fragment == null) {
            newTab.fragment = fm.getFragmentFactory().instantiate(getClassLoader(), newTab.clazz.getName());
            newTab.fragment.setArguments(newTab.args);
            // The tag is the class name, which is the same key the findFragmentByTag lookup above
            // uses.
            transaction.add(R.id.fl_content, newTab.fragment, newTab.clazz.getName());
        } else {
            transaction.show(newTab.fragment);
        }

        // Allows the switch even after instance state has been saved, at the cost of the change
        // possibly not being kept in that saved state.
        transaction.commitAllowingStateLoss();
        mLastTab = newTab;//重置上一个选中对象

        changeTab(pPostion);
    }

    /**
     * Resets all three tabs (label unselected, animation rewound to frame 0 and paused), then
     * plays the animation and selects the label of pPostion only. A position outside 0 to 2 leaves
     * all three tabs unselected.
     */
    private void changeTab(int pPostion) {
        tvTabFind.setSelected(false);
        tvTabCar.setSelected(false);
        tvTabMine.setSelected(false);

        lavTabFind.setProgress(0f);
        lavTabCar.setProgress(0f);
        lavTabMine.setProgress(0f);

        lavTabFind.pauseAnimation();
        lavTabCar.pauseAnimation();
        lavTabMine.pauseAnimation();

        switch (pPostion) {
            case TAB_FIND:
                lavTabFind.playAnimation();
                tvTabFind.setSelected(true);
                break;
            case TAB_CAR:
                lavTabCar.playAnimation();
                tvTabCar.setSelected(true);
                break;
            case TAB_MINE:
                lavTabMine.playAnimation();
                tvTabMine.setSelected(true);
                break;
        }
    }


    /**
     * Holds a tab's fragment class, its arguments and its fragment once created or restored; the
     * fragment stays null until then.
     */
    private class TabInfo {
        TabInfo(Class<? extends Fragment> pClass, Bundle pArgs) {
            clazz = pClass;
            args = pArgs;
        }

        public Fragment getFragment() {
            return fragment;
        }

        private Fragment fragment;
        /**
         * Used both to create the fragment through the fragment factory and as its transaction
         * tag.
         */
        private Class<?> clazz;
        private Bundle args;
    }


    //=========================网络模块，启动页===========================

    public void getHomepageModal() {
        // Fetches the overlay configuration; on success with show "1" it loads the image into
        // imgHomepage, shows the overlay and makes the image tap navigate, and otherwise it hides
        // the overlay.
        GetHomePageModalModel model;
        GetHomePageModalRequest request;
        model = new GetHomePageModalModel(this);
        request = new GetHomePageModalRequest();
        model.getHomePageModal(request, new GetHomePageModalListener() {
            @Override
            public void onGetHomePageModalResponse(GetHomePageModalResponse response, NetProgressDialog dialog) {
                if (response != null) {
                    try {
                        int status_code = response.getErrorCode();
                        String msg = response.getErrorMsg();
                        int appErrcode = response.getAppErrcode();
                        String appErrmsg = response.getAppErrmsg();
                        // Success depends only on appErrcode matching the success constant; any
                        // other code hides the overlay.
                        if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                            // Only the exact string "1" shows the overlay. A null show value
                            // throws, and the catch below then leaves the overlay unchanged.
                            if (response.getObject().getShow().equals("1")) {
                                GlideApp.with(mContext).load(response.getObject().getImg())
                                        .placeholder(R.mipmap.ic_home_activity_placeholder)
                                        .error(R.mipmap.ic_web_err).into(imgHomepage);
                                rllActivity.setVisibility(View.VISIBLE);
                                imgHomepage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A user who is not logged in is sent to login and the
                                        // overlay stays open.
                                        if (!AppConfig.getInstance().isSSOLogin()) {
                                            ClickUtil.goToLoginActivity(MainActivity.this);
                                            return;
                                        }
                                        // "1" fetches the target through getHomepageModalHref, "0"
                                        // uses the target in this response, and any other value
                                        // does nothing.
                                        if (response.getObject().getNeedRequestHref().equals("1")) {
                                            getHomepageModalHref();
                                        } else if (response.getObject().getNeedRequestHref().equals("0")) {
                                            String url = response.getObject().getTarget();
                                            AppConfig.getInstance().isGetLaunchscreen = false;
                                            rllActivity.setVisibility(View.GONE);
                                            ShareBean bean = null;
                                            // A ShareBean is created only when id, shareUrl or
                                            // content is non-empty; a title alone does not create
                                            // one, but it is copied in when a bean exists.
                                            if (!StringUtils.isEmpty(response.getObject().getId())
                                                    || !StringUtils.isEmpty(response.getObject().getShareUrl())
                                                    || !StringUtils.isEmpty(response.getObject().getContent())) {
                                                bean = new ShareBean();
                                                if (!StringUtils.isEmpty(response.getObject().getId())) {
                                                    bean.setId(response.getObject().getId());
                                                }
                                                if (!StringUtils.isEmpty(response.getObject().getShareUrl())) {
                                                    bean.setUrl(response.getObject().getShareUrl());
                                                }
                                                if (!StringUtils.isEmpty(response.getObject().getContent())) {
                                                    bean.setContent(response.getObject().getContent());
                                                }
                                                if (!StringUtils.isEmpty(response.getObject().getTitle())) {
                                                    bean.setTitle(response.getObject().getTitle());
                                                }
                                            }
                                            // isLink "0" and "1" both pass the target with mode 0,
                                            // and "1" also passes a page title; "4" passes mode 4.
                                            // Any other value navigates nowhere, though the
                                            // overlay is already hidden.
                                            if (response.getObject().getIsLink().equals("0")) {//原生页面跳转
                                                WebUrlIntent.urlSkip(MainActivity.this, response.getObject().getTarget(),
                                                        "", 0, bean);
                                            } else if (response.getObject().getIsLink().equals("1")) {//跳转H5
                                                WebUrlIntent.urlSkip(MainActivity.this, response.getObject().getTarget(),
                                                        "活动详情", 0, bean);
                                            } else if (response.getObject().getIsLink().equals("4")) {//三方H5
                                                WebUrlIntent.urlSkip(MainActivity.this, url, "", 4, bean);
                                            }
                                        }
                                    }
                                });
                            } else {
                                rllActivity.setVisibility(View.GONE);
                            }
                        } else {
                            rllActivity.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requests the overlay's link target and, on success, hides the overlay and navigates with the
     * same isLink mapping as getHomepageModal but without share data; on failure the server's
     * errorMsg is shown as a toast.
     */
    public void getHomepageModalHref() {
        GetHomePageModalHrefModel model;
        GetHomePageModalHrefRequest request;
        model = new GetHomePageModalHrefModel(this);
        request = new GetHomePageModalHrefRequest();
        model.getHomePageModalHref(request, new GetHomePageModalHrefListener() {
            @Override
            public void onGetHomePageModalHrefResponse(GetHomePageModalHrefResponse response, NetProgressDialog dialog) {
                if (response != null) {
                    int status_code = response.getErrorCode();
                    String msg = response.getErrorMsg();
                    int appErrcode = response.getAppErrcode();
                    if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                        AppConfig.getInstance().isGetLaunchscreen = false;
                        rllActivity.setVisibility(View.GONE);
                        if (response.getObject().getIsLink().equals("0")) {//原生页面跳转
                            WebUrlIntent.urlSkip(MainActivity.this, response.getObject().getTarget(),
                                    "", 0, null);
                        } else if (response.getObject().getIsLink().equals("1")) {//跳转H5
                            WebUrlIntent.urlSkip(MainActivity.this, response.getObject().getTarget(),
                                    "活动详情", 0, null);
                        } else if (response.getObject().getIsLink().equals("4")) {//三方H5
                            WebUrlIntent.urlSkip(MainActivity.this, response.getObject().getTarget(),
                                    "", 4, null);
                        }
                    } else {
                        ToastUtil.showToast(MainActivity.this, msg);
                    }
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(ShowNoCarEvent event) {
        if (event == null) {
            return;
        }
        showNoCarErrorDialog(getResources().getString(R.string.common_no_car));
    }

    @Subscribe
    public void onShowUpdateAppThread(VersionCheckEvent event) {
        if (event == null) {
            return;
        }
        // The event may be delivered off the main thread, so the dialog is posted to the main
        // looper.
        Handler mMainHandler = new Handler(Looper.getMainLooper());
        // Only 0 means an optional update; any other value shows the forced-update dialog.
        if (event.getIsForceUpdate() == 0) {//非强制更新
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showUpdatePromtDialog();
                }
            });
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showUpdateForceDialog();
                }
            });

        }
    }

    @Override
    public int getContentViewId() {
        // Layout inflated for this activity; it must contain every view id bound in
        // MainActivity_ViewBinding.
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        // Clearing the push listener stops the push manager from calling into this activity after
        // it is destroyed.
        JPushManager.getInstance(this).setListener(null);
        super.onDestroy();
    }
}
