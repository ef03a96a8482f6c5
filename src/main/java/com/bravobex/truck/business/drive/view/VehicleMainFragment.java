/*
 * Runs the vehicle home screen. On attach it injects its dependencies. It then builds either a
 * tabbed pager or, for vehicles without the T-service flag, a placeholder layout. The title bar's
 * vehicle number, refresh button, upload time, message icon and remote-control float view are all
 * read from the shared AppCache. They are redrawn in onResume and whenever a matching EventBus
 * event arrives on the main thread. User actions from the layout (refresh alert, vehicle picker,
 * description page) check network, login and in-progress commands before they change the cache or
 * ask the view model to act. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.bravobex.truck.business.drive.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.bean.RemoteControlStatusBean;
import com.bravobex.truck.business.drive.constants.VehicleConstants;
import com.bravobex.truck.business.drive.di.VehicleAndroidInjection;
import com.bravobex.truck.business.drive.di.VehicleAppComponent;
import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.description.ControlFunctionDescriptionActivity;
import com.bravobex.truck.business.drive.view.widget.VehicleCustomFloatView;
import com.bravobex.truck.business.drive.view.widget.VehicleRefreshAlertDialog;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.dirvetest.view.DriveTestReservationActivity;
import com.bravobex.truck.business.mine.view.login.FAQActivity;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.business.mine.view.login.SendValidationCodeActivity;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.database.vehicle.VehicleStatusBo;
import com.bravobex.truck.databinding.VehicleMainFragmentBinding;
import com.bravobex.truck.dialog.HintScypwdErroDialog;
import com.bravobex.truck.event.BaseEvent;
import com.bravobex.truck.event.ShowNoCarEvent;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.FileUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.WheelDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers this fragment under this path, so other modules can build it without a
 * compile-time reference.
 */
@Route(path = "/vehicle/fragment/main")
public class VehicleMainFragment extends BaseFragment<VehicleMainFragmentBinding, RemoteControlViewModel> implements HasSupportFragmentInjector, HasActivityInjector {

    /**
     * Log tag shared by every Log call in this class.
     */
    public static final String TAG = "VehicleMainFragment";

    /**
     * Filled by VehicleAppComponent in onAttach and returned from activityInjector(), which is
     * what HasActivityInjector requires.
     */
    @Inject
    DispatchingAndroidInjector<Activity> mActivityInjector;

    /**
     * Filled in onAttach and returned from supportFragmentInjector() for child fragments that ask
     * this fragment for injection.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> mFragmentInjector;

    /**
     * Injected page list given to VehicleMainPagerAdapter in showNormalMainScreen; its order is
     * the tab order, and index 0 is the tab selected first.
     */
    @Inject
    List<VehiclePagerItem> pagerItems;

    /**
     * Loaded in onCreateView and started or cleared by updateRefreshButton; it is set before
     * onResume first calls that method.
     */
    private RotateAnimation refreshingAnimation;
    protected WheelDialog wheelDialog;

    @Override
    public int getBindingVariable() {
        return 23;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_main_fragment;
    }

    @Override
    public RemoteControlViewModel getViewModel() {
        // The provider is scoped to the host activity, so every fragment of that activity using
        // this factory gets the same RemoteControlViewModel instance; mFactory must already be
        // injected, which onAttach does.
        return ViewModelProviders.of(getBaseActivity(), mFactory).get(RemoteControlViewModel.class);
    }

    public void launchOrderH5() {
        Intent intent = new Intent(this.getContext(), FAQActivity.class);
        // Passes the integer extra "type" with value 4 to FAQActivity; the value is read by that
        // activity.
        intent.putExtra("type", 4);
        this.startActivity(intent);
    }

    public void launchDriveH5() {
        Intent intent = new Intent(this.getContext(), DriveTestReservationActivity.class);
        this.startActivity(intent);
    }

    /**
     * Injected in onAttach and only read by getViewModel.
     */
    @Inject
    public ViewModelFactory mFactory;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Must run right after super.onAttach so pagerItems and mFactory are set before
        // onCreateView builds the pager and before the view model is requested.
        VehicleAppComponent.getInstance().inject(this);
        // Hands this fragment, as a HasActivityInjector, to VehicleAndroidInjection.
        VehicleAndroidInjection.setActivityInjector(this);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime (unregistered in onDestroy), so events keep
        // arriving while the fragment is hidden or its view is rebuilt.
        EventBus.getDefault().register(this);
    }

    public AndroidInjector<Activity> activityInjector() {
        return mActivityInjector;
    }

    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mFragmentInjector;
    }

    public void startOperation(int command, String vin, int preState) {
        // The request's LiveData is observed with this fragment as lifecycle owner; the response
        // object is not used in this method.
        mViewModel.remoteControl(command, vin, preState).observe(this, remoteControlResponseResponse -> {
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the data-binding layout, so mViewDataBinding is usable from here
        // on.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RelativeLayout rlTitle = view.findViewById(R.id.layout_title);
        // Assumes the host is MainActivity. The title grows by the status bar height and is padded
        // by the same amount, so its content sits below the bar: a 48px title with a 24px bar
        // becomes 72px with 24px top padding.
        int statusBarHeight = ((MainActivity) this.getActivity()).getStatusBarHeight();
        ViewGroup.LayoutParams params = rlTitle.getLayoutParams();
        params.height += statusBarHeight;
        rlTitle.setLayoutParams(params);
        rlTitle.setPadding(0, statusBarHeight, 0, 0);

        // Loaded once per view; the LinearInterpolator makes the spinner turn at a constant speed
        // instead of easing in and out on every cycle.
        this.refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this.getContext(), R.anim.float_loading_anim);
        LinearInterpolator lin = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lin);
        // initData needs both the binding created above and the injected pagerItems.
        initData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 如果当前无车辆, 且登录状态
        VehicleBo userVehicleInfo = AppCache.getInstance().getCurVehicleInfo();
        boolean ssoLogin = AppConfig.getInstance().isSSOLogin();

        // Only a logged-in user with no current vehicle gets the no-car dialog; logged-out users
        // see the placeholder label set by updateVehicleNum.
        if (userVehicleInfo == null && ssoLogin) {
            showNoCarErrorDialog();
        }
        mViewDataBinding.setMainFragment(this);
        Log.d(TAG, "oncreate view status bean:" + AppCache.getInstance().getControlStatusBean().toString());
        // Seeds the binding with the cached remote-control status; updateFloatMsgView later
        // replaces it on resume and on EVENT_REMOTE_CONTROL.
        mViewDataBinding.setControlStatus(AppCache.getInstance().getControlStatusBean());
        mViewDataBinding.customFloatView.setOnFailClickListener(new VehicleCustomFloatView.OnFailClickListener() {
            @Override
            public void onFailClick() {
                // Re-binds to whatever status bean the cache holds at the moment of the click, so
                // the float view reflects the latest state rather than the failed one it was
                // showing.
                mViewDataBinding.setControlStatus(AppCache.getInstance().getControlStatusBean());
            }

            @Override
            public void onScyPwdError(int errorCount) {
                // The dialog is made non-cancelable, so the user must pick either resetting the
                // security password or trying again; errorCount is passed through for the dialog
                // to show.
                HintScypwdErroDialog dialog = new HintScypwdErroDialog(getActivity(), R.style.ActionSheetDialogStyle, errorCount);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setOnForceQuitClickListener(new HintScypwdErroDialog.OnHintScypwdErroListener() {
                    @Override
                    public void onSetScypwd() {
                        // Opens the validation-code screen in reset mode, prefilled with the
                        // current user's account as the phone number.
                        ARouter.getInstance().build("/send/validation/code/activity")
                                .withInt("type", SendValidationCodeActivity.TYPE_Resetting_Pwd)
                                .withString("phoneNumber", AppCache.getInstance().getCurUserInfo().getAccount()).navigation();
                    }

                    @Override
                    public void onRecome() {
                        // Retries verification for the command code stored in the cached status
                        // bean, that is, the command that hit the password error.
                        startScyPwdVerify(AppCache.getInstance().getControlStatusBean().getCmdCode());
                    }
                });

                dialog.show();
            }
        });

        // 更新刷新时间
        updateRefreshTime();
    }

    /**
     * ThreadMode.MAIN makes every event handler run on the UI thread whatever thread posted it.
     * Each event is also appended to a log file. Each type calls only the updaters it affects; a
     * status-fetch success updates both the time and the vehicle number. Unknown types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        Log.d(TAG, "onEvent " + baseEvent.getEventType());
        FileUtils.saveToFile("VehicleMainFragment 接收事件：" + baseEvent.getEventType());
        switch (baseEvent.getEventType()) {
            case BaseEvent.EVENT_GET_VEHICLE_STATUS_SUCCESS:
                updateRefreshTime();
                updateVehicleNum();
                break;
            case BaseEvent.EVENT_REFRESH_STATUS_CHANGED:
                updateRefreshButton();
                break;
            case BaseEvent.EVENT_REMOTE_CONTROL:
                updateFloatMsgView();
                break;
            case BaseEvent.EVENT_MESSAGE_NOTIFY:
                updateMessageIcon();
                break;
            case BaseEvent.EVENT_SWITCH_VEHICLE:
                updateVehicleNum();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Re-reads every cached indicator each time the fragment resumes. The offline toast comes
        // after the updates and does not skip them.
        super.onResume();
        updateRefreshButton();
        updateRefreshTime();
        updateMessageIcon();
        updateFloatMsgView();
        updateVehicleNum();
        boolean isNetworkConnected = CommonUtils.isNetworkConnected(this.getContext());
        if (!isNetworkConnected) {
            ToastUtil.showToast(AppContext.getInstance().getApplicationContext(), "未检测到可用的网络，请检查网络设置");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A failed or timed-out remote-control status is reset to NULL so the next screen does not
        // show a stale failure, and so the vehicle picker, which refuses while the status is not
        // NULL, is no longer blocked. In-progress statuses are kept.
        int statusBeanStatus = AppCache.getInstance().getControlStatusBean().getStatus();
        if (statusBeanStatus == RemoteControlStatusBean.REMOTE_CONTROL_FAIL || statusBeanStatus == RemoteControlStatusBean.REMOTE_CONTROL_TIME_OUT) {
            AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_NULL);
        }
    }

    /**
     * The normal tabbed screen is always built first; vehicles without the T-service flag then
     * have it hidden behind the placeholder, so the pager exists either way.
     */
    private void initData() {
        updateVehicleNum();
        showNormalMainScreen();
        if (!AppConfig.getInstance().isCarHaveTService()) {
            showNotSupportIovMainScreen();
        }
    }

    private void showNormalMainScreen() {
        // Keeps one page on each side of the current one alive in the child fragment manager.
        mViewDataBinding.viewPager.setOffscreenPageLimit(1);
        mViewDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a fresh bold red TextView. Unselecting sets the custom
                // view to null, which falls back to the default tab look. applyDimension with
                // COMPLEX_UNIT_PX returns 20 unchanged, so the size is 20sp.
                TextView customView = new TextView(getActivity());
                customView.setGravity(Gravity.CENTER);
                customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources()
                                .getDisplayMetrics()));
                customView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                customView.setTextColor(getResources().getColor(R.color.red_CD1D1D));
                customView.setText(tab.getText());
                tab.setCustomView(customView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Uses the child fragment manager so the page fragments are owned by, and destroyed with,
        // this fragment.
        VehicleMainPagerAdapter adapter = new VehicleMainPagerAdapter(getChildFragmentManager(), pagerItems);
        mViewDataBinding.viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page from the page titles. The listener is
        // added before this so that selections made while the pager is wired, and the explicit
        // selection of tab 0 below, reach it.
        mViewDataBinding.tabLayout.setupWithViewPager(mViewDataBinding.viewPager);
        mViewDataBinding.tabLayout.selectTab(mViewDataBinding.tabLayout.getTabAt(0), true);
    }

    private void showNotSupportIovMainScreen() {
        // Hides the float view, tabs and page content, and shows the placeholder with a car image
        // looked up by key from ImageResourceMapper.
        mViewDataBinding.customFloatView.setVisibility(View.GONE);
        mViewDataBinding.tabArea.setVisibility(View.GONE);
        mViewDataBinding.mainContentArea.setVisibility(View.GONE);
        mViewDataBinding.vehicleNotSupportIovLayout.setVisibility(View.VISIBLE);
        mViewDataBinding.carImage.setImageResource(ImageResourceMapper.getInstance().getImageId("home_img_car1"));
    }

    public void showRefreshAlert() {
        // The checks run in order: network, then login, then registration, then no refresh in
        // progress. Each returns early, and only when all pass is the confirmation dialog shown.
        // Without login it goes to the login screen; without registration it returns here without
        // further action.
        boolean isNetworkConnected = CommonUtils.isNetworkConnected(this.getContext());
        if (!isNetworkConnected) {
            ToastUtil.showToast(AppContext.getInstance().getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            return;
        }
        boolean ssoLogin = AppConfig.getInstance().isSSOLogin();
        if (!ssoLogin) {
            ClickUtil.goToLoginActivity(getContext());
            return;
        }

        boolean isRegistered = isCarRegistered();
        if (!isRegistered) {
            return;
        }
        int refreshStatus = AppCache.getInstance().getRefreshVehicleStatus();
        // HTTP_HANDING, MESSAGE_WAITING and RUNNING count as busy and block a new refresh with a
        // toast.
        if (refreshStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_HTTP_HANDING || refreshStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_MESSAGE_WAITING || refreshStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_RUNNING) {
            Toast.makeText(this.getContext(), "正在刷新，请稍候再试。", Toast.LENGTH_SHORT).show();
            return;
        }

        VehicleRefreshAlertDialog dialog = new VehicleRefreshAlertDialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The refresh itself only starts when the dialog's confirm callback fires, through
        // doRefreshVehicleStatus on the shared view model.
        dialog.setOnForceQuitClickListener(() -> mViewModel.doRefreshVehicleStatus());
        dialog.show();
    }

    public void updateRefreshTime() {
        VehicleBo userVehicleInfo = AppCache.getInstance().getCurVehicleInfo();
        int refreshStatus = AppCache.getInstance().getRefreshVehicleStatus();
        // First pass: the upload time is shown only for vehicle types "1" or "2", and the refresh
        // button is always shown. The status block below then sets the final visibility of the
        // upload time.
        if (userVehicleInfo != null) {
            if ("1".equals(userVehicleInfo.getType()) || "2".equals(userVehicleInfo.getType())) {
                mViewDataBinding.tvUploadTime.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.tvUploadTime.setVisibility(View.INVISIBLE);
            }
            mViewDataBinding.llRefreshVehicle.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.tvUploadTime.setVisibility(View.INVISIBLE);
            mViewDataBinding.llRefreshVehicle.setVisibility(View.VISIBLE);
        }
        VehicleStatusBo statusBo = AppCache.getInstance().getCurVehicleStatusInfo();

        // While a refresh is waiting on HTTP or a message the old time is hidden. Otherwise it is
        // shown whenever a cached status exists, whatever the vehicle type.
        if (refreshStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_HTTP_HANDING || refreshStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_MESSAGE_WAITING) {
            mViewDataBinding.tvUploadTime.setVisibility(View.INVISIBLE);
        } else {
            if (statusBo != null) {
                // uploadTime is stored as a numeric string, parsed to a long and formatted by
                // TimeUtils.
                String refreshTime = TimeUtils.format(Long.parseLong(statusBo.getUploadTime()));
                mViewDataBinding.tvUploadTime.setText(refreshTime);
                mViewDataBinding.tvUploadTime.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.tvUploadTime.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void updateRefreshButton() {
        // Maps the cached refresh status to background, icon, animation and label. FAIL and
        // RUNNING share the failure look. Only SUCCESS, FAIL/RUNNING and TIME_OUT set a text
        // color, so in the NULL and in-progress cases the label keeps the color from the last case
        // that set one.
        int refreshStatus = AppCache.getInstance().getRefreshVehicleStatus();
        switch (refreshStatus) {
            case VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL:
                mViewDataBinding.llRefreshVehicle.setBackgroundResource(R.drawable.refresh_vehicle_btn_bg);
                mViewDataBinding.ivRefreshVehicle.setBackgroundResource(R.drawable.car_no);
                mViewDataBinding.ivRefreshVehicle.clearAnimation();
                mViewDataBinding.ivRefreshVehicle.setVisibility(View.GONE);
                mViewDataBinding.tvRefreshVehicle.setText("刷新车况");
                break;
            case VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_HTTP_HANDING:
            case VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_MESSAGE_WAITING:
                mViewDataBinding.llRefreshVehicle.setBackgroundResource(R.drawable.refresh_vehicle_ing_btn_bg);
                mViewDataBinding.ivRefreshVehicle.setBackgroundResource(R.drawable.car_ing);
                // startAnimation restarts the spin from the start each time this case runs, for
                // example on every repeated EVENT_REFRESH_STATUS_CHANGED.
                mViewDataBinding.ivRefreshVehicle.startAnimation(refreshingAnimation);
                mViewDataBinding.ivRefreshVehicle.setVisibility(View.VISIBLE);
                mViewDataBinding.tvRefreshVehicle.setText("刷新中");
                break;
            case VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_SUCCESS:
                mViewDataBinding.llRefreshVehicle.setBackgroundResource(R.drawable.refresh_vehicle_btn_bg);
                mViewDataBinding.ivRefreshVehicle.setBackgroundResource(R.drawable.car_fin);
                mViewDataBinding.ivRefreshVehicle.clearAnimation();
                mViewDataBinding.ivRefreshVehicle.setVisibility(View.VISIBLE);
                mViewDataBinding.tvRefreshVehicle.setText("已刷新");
                mViewDataBinding.tvRefreshVehicle.setTextColor(getResources().getColor(R.color.vehicle_refresh_btn_color));
                break;
            case VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL:
            case VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_RUNNING:
                mViewDataBinding.llRefreshVehicle.setBackgroundResource(R.drawable.refresh_vehicle_fail_btn_bg);
                mViewDataBinding.ivRefreshVehicle.setBackgroundResource(R.drawable.car_no);
                mViewDataBinding.ivRefreshVehicle.clearAnimation();
                mViewDataBinding.ivRefreshVehicle.setVisibility(View.VISIBLE);
                mViewDataBinding.tvRefreshVehicle.setText("刷新失败");
                mViewDataBinding.tvRefreshVehicle.setTextColor(getResources().getColor(R.color.common_FF0059));
                break;
            case VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_TIME_OUT:
                mViewDataBinding.llRefreshVehicle.setBackgroundResource(R.drawable.refresh_vehicle_ing_btn_bg);
                mViewDataBinding.ivRefreshVehicle.setBackgroundResource(R.drawable.car_clock);
                mViewDataBinding.ivRefreshVehicle.clearAnimation();
                mViewDataBinding.ivRefreshVehicle.setVisibility(View.VISIBLE);
                mViewDataBinding.tvRefreshVehicle.setText("刷新超时");
                mViewDataBinding.tvRefreshVehicle.setTextColor(getResources().getColor(R.color.common_FF872B));
                break;
        }
    }

    public void launchDescriptionActivity() {
        // Opens the screen describing the remote-control functions.
        Intent intent = new Intent(this.getContext(), ControlFunctionDescriptionActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the vehicle picker is collapsed and its arrow reset,
        // so the list never reappears open after switching away and back.
        if (!hidden) {
            mViewDataBinding.carNumberList.setVisibility(View.GONE);
            if (mViewDataBinding.ivVehicleSelect.getVisibility() == View.VISIBLE) {
                mViewDataBinding.ivVehicleSelect.setImageResource(R.drawable.home_btn_select);
            }
        }
    }

    public void onClickVehicleSelect() {
        // Guard order: no token goes to login; a running diagnosis shows a toast; no current
        // vehicle posts ShowNoCarEvent(0) for another subscriber; a null list or a single vehicle
        // does nothing. A second tap while the list is open closes it, which makes this a toggle.
        if (StringUtils.isEmpty(AppConfig.getInstance().getTokenId())){
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        if(AppCache.getInstance().isDiagnosing()){
            ToastUtil.showToast(getContext(),getResources().getString(R.string.run_diagnose));
            return;
        }
        VehicleBo userVehicleInfo = AppCache.getInstance().getCurVehicleInfo();
        if (userVehicleInfo == null) {
            ShowNoCarEvent showNoCarEvent = new ShowNoCarEvent(0);
            EventBus.getDefault().post(showNoCarEvent);
            return;
        }
        VehicleMgr vehicleMgr = new VehicleMgr(getContext());
        ArrayList<VehicleBo> vehicleBoList = vehicleMgr.getVehicleList();
        if (vehicleBoList == null || vehicleBoList.size() == 1) {
            return;
        }
        if (mViewDataBinding.carNumberList.getVisibility() == View.VISIBLE) {
            mViewDataBinding.carNumberList.setVisibility(View.GONE);
            mViewDataBinding.ivVehicleSelect.setImageResource(R.drawable.home_btn_select);
            return;
        }

        // Plate strings are collected while null entries are skipped, so list positions may not
        // match vehicleBoList indexes. That is why the click handler passes the plate text, not an
        // index, to refreshCarInformation.
        List data_list = new ArrayList<>();
        if (vehicleBoList != null) {
            for (int i = 0; i < vehicleBoList.size(); i++) {
                VehicleBo vehicleBo = vehicleBoList.get(i);
                if (vehicleBo != null) {
                    data_list.add(vehicleBo.getCurVehicleNum());
                }
            }
        }
        mViewDataBinding.ivVehicleSelect.setImageResource(R.drawable.home_btn_selected);
        mViewDataBinding.carNumberList.setVisibility(View.VISIBLE);
        mViewDataBinding.carNumberList.setDivider(null);
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(getActivity(), R.layout.car_number_list_item, data_list) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Each row is inflated fresh without reusing convertView. The row whose plate
                // equals the vehicle that was current when the list opened is colored red.
                View v = LayoutInflater.from(getContext()).inflate(R.layout.car_number_list_item, null);
                TextView tv = v.findViewById(R.id.car_number);
                tv.setText((CharSequence) data_list.get(position));
                Log.d(TAG, "cur car is " + userVehicleInfo.getCurVehicleNum());
                if (tv.getText().toString().equals(userVehicleInfo.getCurVehicleNum())) {
                    tv.setTextColor(getResources().getColor(R.color.red_CD1D1D));
                }
                return v;
            }
        };
        mViewDataBinding.carNumberList.setAdapter(arr_adapter);
        mViewDataBinding.carNumberList.setOnItemClickListener((parent, view, position, id) -> {
            // -1 表示没有正在执行的车辆对应的远控指令
            if (AppCache.getInstance().getControlStatusBean().getStatus() != RemoteControlStatusBean.REMOTE_CONTROL_NULL) {
                ToastUtil.showToast(getContext(), "有指令正在执行，请稍后重试");
                mViewDataBinding.carNumberList.setVisibility(View.GONE);
                mViewDataBinding.ivVehicleSelect.setImageResource(R.drawable.home_btn_select);
                return;
            }

            // Switching is also refused in every refresh state except NULL, FAIL, TIME_OUT and
            // SUCCESS, which means HTTP_HANDING, MESSAGE_WAITING and RUNNING all block it.
            if (AppCache.getInstance().getRefreshVehicleStatus() != VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL && AppCache.getInstance().getRefreshVehicleStatus() != VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL
                    && AppCache.getInstance().getRefreshVehicleStatus() != VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_TIME_OUT && AppCache.getInstance().getRefreshVehicleStatus() != VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_SUCCESS) {
                ToastUtil.showToast(getContext(), "有指令正在执行，请稍后重试");
                mViewDataBinding.carNumberList.setVisibility(View.GONE);
                mViewDataBinding.ivVehicleSelect.setImageResource(R.drawable.home_btn_select);
                return;
            }
            // The reset must come before refreshCarInformation, because that method immediately
            // redraws the time and the button from this status, so the new vehicle starts with the
            // plain "refresh" look.
            AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL);
            String stringCarNumber = parent.getItemAtPosition(position).toString();
            refreshCarInformation(stringCarNumber);
            Log.d(TAG, "select car is :" + stringCarNumber);
            mViewDataBinding.carNumberList.setVisibility(View.GONE);
            mViewDataBinding.ivVehicleSelect.setImageResource(R.drawable.home_btn_select);
            // Restores the tabs and content when the flag is set, or shows the placeholder
            // otherwise; the float view hidden by the placeholder path is not made visible again
            // here.
            if (AppConfig.getInstance().isCarHaveTService()) {
                mViewDataBinding.tabArea.setVisibility(View.VISIBLE);
                mViewDataBinding.mainContentArea.setVisibility(View.VISIBLE);
                mViewDataBinding.vehicleNotSupportIovLayout.setVisibility(View.GONE);
            } else {
                showNotSupportIovMainScreen();
            }
        });
    }

    /**
     * 刷新切换车辆
     */
    protected void refreshCarInformation(String carNumber) {
        // The UI is redrawn first, then the vehicle is found by plate. If no plate matches, the
        // method returns with nothing persisted. On a match, the VIN is written to the user table
        // and to AppConfig, and the host activity's truckService is told about the switch.
        updateRefreshTime();
        updateRefreshButton();
        UserTableMgr userTableMgr = new UserTableMgr(getContext());
        VehicleBo selectedVehicle = null;
        VehicleMgr vehicleMgr = new VehicleMgr(getContext());
        List<VehicleBo> vehicleBoList = vehicleMgr.getVehicleList();
        if (vehicleBoList != null) {
            for (int i = 0; i < vehicleBoList.size(); i++) {
                // A non-matching entry resets selectedVehicle to null, so after the loop it is
                // non-null only when the loop ended at a matching break.
                selectedVehicle = vehicleBoList.get(i);
                if (selectedVehicle != null && carNumber.equals(selectedVehicle.getCurVehicleNum())) {
                    break;
                } else {
                    selectedVehicle = null;
                }
            }
        }
        if (selectedVehicle == null) {
            return;
        }

        userTableMgr.updateUserVehicleVin(selectedVehicle.getVin());
        AppConfig.getInstance().setVin(selectedVehicle.getVin());

        com.bravobex.truck.base.view.BaseActivity activity = (com.bravobex.truck.base.view.BaseActivity) getActivity();
        // Assumes the host is a BaseActivity. If its truckService is null, the new VIN is still
        // saved but no switch notification is sent.
        if (activity.truckService == null) {
            return;
        }
        activity.truckService.notifySwitchVehicle();
    }

    private void updateMessageIcon() {
        // The icon shows the unread-message variant whenever the cache reports any unread message.
        boolean hasNewsMessage = AppCache.getInstance().isHasUnReadMessage(getContext());
        mViewDataBinding.ibMessage.setImageResource(hasNewsMessage ? R.drawable.key_1_btn_news_sel : R.drawable.key_1_btn_news_nor);
    }

    private void updateFloatMsgView() {
        // The same cached bean goes to both the binding and the float view so the two stay
        // consistent.
        RemoteControlStatusBean statusBean = AppCache.getInstance().getControlStatusBean();
        mViewDataBinding.setControlStatus(statusBean);
        mViewDataBinding.customFloatView.updateFloatView(statusBean);
    }

    private void updateVehicleNum() {
        // The vehicle number and picker arrow are shown only when both a user and a current
        // vehicle are cached. Otherwise a placeholder label is shown and the arrow hidden.
        UserBo userInfo = AppCache.getInstance().getCurUserInfo();
        VehicleBo userVehicleInfo = AppCache.getInstance().getCurVehicleInfo();
        if (userInfo != null && userVehicleInfo != null) {
            VehicleMgr vehicleMgr = new VehicleMgr(getContext());
            // The arrow appears only with two or more stored vehicles: one vehicle hides it, three
            // show it in the closed state.
            if(vehicleMgr.getVehicleList().size() < 2){
                mViewDataBinding.ivVehicleSelect.setVisibility(View.GONE);
            }else {
                mViewDataBinding.ivVehicleSelect.setVisibility(View.VISIBLE);
                mViewDataBinding.ivVehicleSelect.setImageResource(R.drawable.home_btn_select);
            }
            mViewDataBinding.tvVehicleSelect.setText(userVehicleInfo.getCurVehicleNum());
        } else {
            mViewDataBinding.tvVehicleSelect.setText("选择车辆");
            mViewDataBinding.ivVehicleSelect.setVisibility(View.GONE);
        }
    }
}
