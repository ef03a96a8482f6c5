/*
 * Shows a vehicle's condition screen with two switchable panels, status and tire, filled from the
 * cached status in AppCache: tire pressures and temperatures, mileage, electric range, fuel level
 * and a reverse-geocoded location. On resume, if a vehicle is cached, it asks the view model for
 * fresh status, then redraws from the cache right away. An EventBus subscriber redraws again when
 * a GetVehicleStatusEvent reports success, and reloads the car pictures on a vehicle switch. Tire
 * pressures are saved to preferences together with the VIN, so a later blank or "--" reading for
 * the same VIN falls back to the last saved values.
 */
package com.bravobex.truck.business.drive.view.condition;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.view.BaseFragment;
import com.bravobex.truck.business.drive.view.ImageResourceMapper;
import com.bravobex.truck.business.drive.viewmodel.VehicleConditionViewModel;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleStatusBo;
import com.bravobex.truck.databinding.VehicleConditionFragmentBinding;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.event.BaseEvent;
import com.bravobex.truck.event.GetVehicleStatusEvent;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers this fragment under this path string, so navigation code builds it by path
 * rather than by class.
 */
@Route(path = "/vehicle/fragment/condition")
public class VehicleConditionFragment extends BaseFragment<VehicleConditionFragmentBinding, VehicleConditionViewModel> {
    private static final String TAG = VehicleConditionFragment.class.getSimpleName();
    /**
     * Loaded in onCreateView and given a linear interpolator there, so its rotation runs at a
     * constant speed.
     */
    private RotateAnimation refreshingAnimation;
    /**
     * Replaced by a new GeocodeSearch each time updateVehicleStatusData reaches the status branch;
     * the listener attached there writes the address into tvLocation.
     */
    private GeocodeSearch search;

    /**
     * The two panels of the screen; defaultPage holds which one is shown and selected.
     */
    private enum CURRENT_PAGE {
        VEHICLE_STATUS,
        VEHICLE_TIRE
    }

    /**
     * Starts on the status panel; only the two tab click listeners change it, and
     * changeDefaultPage applies it to the views.
     */
    private CURRENT_PAGE defaultPage = CURRENT_PAGE.VEHICLE_STATUS;

    /**
     * Overrides a base-class hook; this screen takes no action for it.
     */
    @Override
    public void startOperation(int event, String cmd, int drvNo) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Dagger injection runs while the fragment attaches, before the view and view model steps
        // of later lifecycle callbacks.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, so onEvent can also run while the fragment is
        // paused or stopped, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh status is requested only when a vehicle is cached; its result arrives later
        // through onEvent as EVENT_GET_VEHICLE_STATUS_SUCCESS.
        if (AppCache.getInstance().getCurVehicleInfo() != null) {
            mViewModel.getVehicleStatus();
        }
        // Redraws at once from whatever status is already cached, and blanks the screen when no
        // user or vehicle is cached.
        updateVehicleStatusData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // updateCarImage below reads mViewDataBinding, so it runs only after the base onCreateView
        // has returned the inflated view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The cast requires the anim resource to be a rotate animation; any other root type throws
        // ClassCastException here.
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.vehicle_float_loading_anim);
        LinearInterpolator lin = new LinearInterpolator();
        updateCarImage();
        refreshingAnimation.setInterpolator(lin);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding the fragment to the layout's conditionFrag variable lets layout expressions
        // reach its public methods, such as onTirePressTipClicked.
        mViewDataBinding.setConditionFrag(this);
        // Applies the starting value of defaultPage, so exactly one panel is visible before any
        // tap.
        changeDefaultPage();

        // Status tab: the checks run in order (network, SSO login, registered car), and the first
        // failing one stops the switch. A tap on the tab that is already selected does nothing.
        mViewDataBinding.vehicleStatusArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isNetworkConnected(getContext())) {
                    ToastUtil.showToast(AppContext.getInstance().getApplicationContext(), "未检测到可用的网络，请检查网络设置");
                    return;
                }
                if (!AppConfig.getInstance().isSSOLogin()) {
                    ClickUtil.goToLoginActivity(getContext());
                    return;
                }
                if (isCarRegistered()) {
                    if (defaultPage != CURRENT_PAGE.VEHICLE_STATUS) {
                        defaultPage = CURRENT_PAGE.VEHICLE_STATUS;
                        changeDefaultPage();
                    }
                }
            }
        });
        // Tire tab: same three gates in the same order as the status tab, and it switches only
        // when the tire panel is not already showing.
        mViewDataBinding.vehicleTireArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isNetworkConnected(getContext())) {
                    ToastUtil.showToast(AppContext.getInstance().getApplicationContext(), "未检测到可用的网络，请检查网络设置");
                    return;
                }
                if (!AppConfig.getInstance().isSSOLogin()) {
                    ClickUtil.goToLoginActivity(getContext());
                    return;
                }
                if (isCarRegistered()) {
                    if (defaultPage != CURRENT_PAGE.VEHICLE_TIRE) {
                        defaultPage = CURRENT_PAGE.VEHICLE_TIRE;
                        changeDefaultPage();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it, EventBus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getBindingVariable() {
        return 10;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_condition_fragment;
    }

    /**
     * Images are looked up by key through ImageResourceMapper rather than fixed resource ids. This
     * runs once on view creation and again on each EVENT_SWITCH_VEHICLE.
     */
    private void updateCarImage(){
        mViewDataBinding.ivBg.setImageResource(ImageResourceMapper.getInstance().getImageId("door_img_car_close"));
        mViewDataBinding.vehicleConditionCar.setImageResource(ImageResourceMapper.getInstance().getImageId("home_img_car1"));
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the view updates below require;
     * event types other than the two handled are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetVehicleStatusEvent event) {
        Log.d(TAG, "onEvent " + event.getEventType());
        switch (event.getEventType()) {
            // status refreshed
            case BaseEvent.EVENT_GET_VEHICLE_STATUS_SUCCESS:
                updateVehicleStatusData();
                break;
            // car image needs reloading
            case BaseEvent.EVENT_SWITCH_VEHICLE:
                updateCarImage();
                break;
        }
    }

    /**
     * A single boolean drives both panels and both tabs, so exactly one panel is visible and its
     * tab is the selected one.
     */
    private void changeDefaultPage() {
        boolean isDefault = defaultPage == CURRENT_PAGE.VEHICLE_STATUS;
        mViewDataBinding.vehicleStatusPage.setVisibility(isDefault ? View.VISIBLE : View.GONE);
        mViewDataBinding.vehicleTirePage.setVisibility(isDefault ? View.GONE : View.VISIBLE);

        mViewDataBinding.vehicleStatusArea.setSelected(isDefault);
        mViewDataBinding.vehicleTireArea.setSelected(!isDefault);
    }

    @Override
    public VehicleConditionViewModel getViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so repeated calls return the
        // same instance for as long as the fragment lives.
        VehicleConditionViewModel detailsViewModel = ViewModelProviders.of(this, mFactory).get(VehicleConditionViewModel.class);
        return detailsViewModel;
    }

    //更新车况数据
    private void updateVehicleStatusData() {
        // The guards run in order: no user, then no vehicle, then a vehicle of type "0". Each one
        // blanks every field through showNullData and stops.
        Log.d(TAG, "updateVehicleStatusData");
        if (AppCache.getInstance().getCurUserInfo() == null) {
            showNullData();
            return;
        }
        VehicleBo vehicleInfo = AppCache.getInstance().getCurVehicleInfo();
        if (vehicleInfo == null) {
            showNullData();
            return;
        }
        // A vehicle whose type is "0" is treated the same as having no vehicle at all.
        if ("0".equals(vehicleInfo.getType())) {
            showNullData();
            return;
        }
        // With no cached status, only the no-data overlay is shown, and a tap on it hides it; the
        // other fields keep whatever they showed before.
        VehicleStatusBo vehicleStatusBo = AppCache.getInstance().getCurVehicleStatusInfo();
        if (vehicleStatusBo == null) {
            mViewDataBinding.rlNoVehicleData.setVisibility(View.VISIBLE);
            mViewDataBinding.rlNoVehicleData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewDataBinding.rlNoVehicleData.setVisibility(View.GONE);
                }
            });
        } else {
            // drv and pass feed the front-left and front-right views, and rl and rr feed the rear
            // views, as the setText calls below show.
            String drvTirePress = vehicleStatusBo.getDrvTirePress();
            String passTirePress = vehicleStatusBo.getPassTirePress();
            String rlTirePress = vehicleStatusBo.getRlTirePress();
            String rrTirePress = vehicleStatusBo.getRrTirePress();

            String vinCode = AppConfig.getInstance().getVin();
            // Only the driver-side reading decides the case. Example: saved VIN "V1" and a status
            // with drv "--" for VIN "V1": all four saved pressures replace the readings. For VIN
            // "V2", the raw readings stay. If drv is "230", all four readings, even empty ones,
            // are saved under the current VIN.
            if (drvTirePress.isEmpty() || "--".equals(drvTirePress)) {
                if (getCurVehicleTirePressVin().equals(vinCode)) {
                    drvTirePress = getCurVehicleTirePressFL();
                    passTirePress = getCurVehicleTirePressFR();
                    rlTirePress = getCurVehicleTirePressRL();
                    rrTirePress = getCurVehicleTirePressRR();
                }
            } else {
                saveCurVehicleTirePress(drvTirePress, passTirePress, rlTirePress, rrTirePress, vinCode);
            }

            // An empty pressure shows as "--". A state that is empty or 0 gives black text and
            // hides the warning icon; any other integer shows the icon and turns the value and
            // unit red. A non-empty state must parse as an integer.
            mViewDataBinding.tvFlTirePressure.setText(drvTirePress.isEmpty() ? "--" : drvTirePress);//胎压
            if (StringUtils.isEmpty(vehicleStatusBo.getDrvTirePressState())) {
                mViewDataBinding.ivFlTire.setVisibility(View.GONE);//0正常 1异常
                mViewDataBinding.tvFlTirePressure.setTextColor(getResources().getColor(R.color.black));
                mViewDataBinding.tvFlTirePressureUnit.setTextColor(getResources().getColor(R.color.black));
            } else {
                if (Integer.parseInt(vehicleStatusBo.getDrvTirePressState()) == 0) {
                    mViewDataBinding.ivFlTire.setVisibility(View.GONE);
                    mViewDataBinding.tvFlTirePressure.setTextColor(getResources().getColor(R.color.black));
                    mViewDataBinding.tvFlTirePressureUnit.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mViewDataBinding.ivFlTire.setVisibility(View.VISIBLE);
                    mViewDataBinding.tvFlTirePressure.setTextColor(Color.rgb(255, 0, 89));//异常
                    mViewDataBinding.tvFlTirePressureUnit.setTextColor(Color.rgb(255, 0, 89));
                }
            }

            // Rear-left pressure uses the same empty-to-"--" rule and the same state-to-color rule
            // as the front-left block.
            mViewDataBinding.tvRlTirePressure.setText(rlTirePress.isEmpty() ? "--" : rlTirePress);
            if (StringUtils.isEmpty(vehicleStatusBo.getRlTirePressState())) {
                mViewDataBinding.ivRlTire.setVisibility(View.GONE);
                mViewDataBinding.tvRlTirePressure.setTextColor(getResources().getColor(R.color.black));
                mViewDataBinding.tvRlTirePressureUnit.setTextColor(getResources().getColor(R.color.black));
            } else {
                if (Integer.parseInt(vehicleStatusBo.getRlTirePressState()) == 0) {
                    mViewDataBinding.ivRlTire.setVisibility(View.GONE);
                    mViewDataBinding.tvRlTirePressure.setTextColor(getResources().getColor(R.color.black));
                    mViewDataBinding.tvRlTirePressureUnit.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mViewDataBinding.ivRlTire.setVisibility(View.VISIBLE);
                    mViewDataBinding.tvRlTirePressure.setTextColor(Color.rgb(255, 0, 89));
                    mViewDataBinding.tvRlTirePressureUnit.setTextColor(Color.rgb(255, 0, 89));
                }
            }

            // Front-right pressure follows the same rules, driven by the passenger-side fields.
            mViewDataBinding.tvFrTirePressure.setText(passTirePress.isEmpty() ? "--" : passTirePress);
            if (StringUtils.isEmpty(vehicleStatusBo.getPassTirePressState())) {
                mViewDataBinding.ivFrTire.setVisibility(View.GONE);
                mViewDataBinding.tvFrTirePressure.setTextColor(getResources().getColor(R.color.black));
                mViewDataBinding.tvFrTirePressureUnit.setTextColor(getResources().getColor(R.color.black));
            } else {
                if (Integer.parseInt(vehicleStatusBo.getPassTirePressState()) == 0) {
                    mViewDataBinding.ivFrTire.setVisibility(View.GONE);
                    mViewDataBinding.tvFrTirePressure.setTextColor(getResources().getColor(R.color.black));
                    mViewDataBinding.tvFrTirePressureUnit.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mViewDataBinding.ivFrTire.setVisibility(View.VISIBLE);
                    mViewDataBinding.tvFrTirePressure.setTextColor(Color.rgb(255, 0, 89));
                    mViewDataBinding.tvFrTirePressureUnit.setTextColor(Color.rgb(255, 0, 89));
                }
            }
            // Rear-right pressure follows the same rules as the other three tires.
            mViewDataBinding.tvRrTirePressure.setText(rrTirePress.isEmpty() ? "--" : rrTirePress);
            if (StringUtils.isEmpty(vehicleStatusBo.getRrTirePressState())) {
                mViewDataBinding.ivRrTire.setVisibility(View.GONE);
                mViewDataBinding.tvRrTirePressure.setTextColor(getResources().getColor(R.color.black));
                mViewDataBinding.tvRrTirePressureUnit.setTextColor(getResources().getColor(R.color.black));
            } else {
                if (Integer.parseInt(vehicleStatusBo.getRrTirePressState()) == 0) {
                    mViewDataBinding.ivRrTire.setVisibility(View.GONE);
                    mViewDataBinding.tvRrTirePressure.setTextColor(getResources().getColor(R.color.black));
                    mViewDataBinding.tvRrTirePressureUnit.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mViewDataBinding.ivRrTire.setVisibility(View.VISIBLE);
                    mViewDataBinding.tvRrTirePressure.setTextColor(Color.rgb(255, 0, 89));
                    mViewDataBinding.tvRrTirePressureUnit.setTextColor(Color.rgb(255, 0, 89));
                }
            }

            // Temperatures are shown as received, with no "--" substitution and no warning icon.
            // Only the text color follows the state: empty or 0 gives black, any other integer
            // gives red.
            mViewDataBinding.tvFlTireTemp.setText(vehicleStatusBo.getDrvTireTemp());//胎温
            if (StringUtils.isEmpty(vehicleStatusBo.getDrvTireTempState())) {
                mViewDataBinding.tvFlTireTemp.setTextColor(getResources().getColor(R.color.black));
                mViewDataBinding.tvFlTireTempUnit.setTextColor(getResources().getColor(R.color.black));
            } else {
                if (Integer.parseInt(vehicleStatusBo.getDrvTireTempState()) == 0) {
                    mViewDataBinding.tvFlTireTemp.setTextColor(getResources().getColor(R.color.black));
                    mViewDataBinding.tvFlTireTempUnit.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mViewDataBinding.tvFlTireTemp.setTextColor(Color.rgb(255, 0, 89));
                    mViewDataBinding.tvFlTireTempUnit.setTextColor(Color.rgb(255, 0, 89));
                }
            }
            mViewDataBinding.tvRlTireTemp.setText(vehicleStatusBo.getRlTireTemp());
            if (StringUtils.isEmpty(vehicleStatusBo.getRlTireTempState())) {
                mViewDataBinding.tvRlTireTemp.setTextColor(getResources().getColor(R.color.black));
                mViewDataBinding.tvRlTireTempUnit.setTextColor(getResources().getColor(R.color.black));
            } else {
                if (Integer.parseInt(vehicleStatusBo.getRlTireTempState()) == 0) {
                    mViewDataBinding.tvRlTireTemp.setTextColor(getResources().getColor(R.color.black));
                    mViewDataBinding.tvRlTireTempUnit.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mViewDataBinding.tvRlTireTemp.setTextColor(Color.rgb(255, 0, 89));
                    mViewDataBinding.tvRlTireTempUnit.setTextColor(Color.rgb(255, 0, 89));
                }
            }
            mViewDataBinding.tvFrTireTemp.setText(vehicleStatusBo.getPassTireTemp());
            if (StringUtils.isEmpty(vehicleStatusBo.getPassTireTempState())) {
                mViewDataBinding.tvFrTireTemp.setTextColor(getResources().getColor(R.color.black));
                mViewDataBinding.tvFrTireTempUnit.setTextColor(getResources().getColor(R.color.black));
            } else {
                if (Integer.parseInt(vehicleStatusBo.getPassTireTempState()) == 0) {
                    mViewDataBinding.tvFrTireTemp.setTextColor(getResources().getColor(R.color.black));
                    mViewDataBinding.tvFrTireTempUnit.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mViewDataBinding.tvFrTireTemp.setTextColor(Color.rgb(255, 0, 89));
                    mViewDataBinding.tvFrTireTempUnit.setTextColor(Color.rgb(255, 0, 89));
                }
            }
            mViewDataBinding.tvRrTireTemp.setText(vehicleStatusBo.getRrTireTemp());
            if (StringUtils.isEmpty(vehicleStatusBo.getRrTireTempState())) {
                mViewDataBinding.tvRrTireTemp.setTextColor(getResources().getColor(R.color.black));
                mViewDataBinding.tvRrTireTempUnit.setTextColor(getResources().getColor(R.color.black));
            } else {
                if (Integer.parseInt(vehicleStatusBo.getRrTireTempState()) == 0) {
                    mViewDataBinding.tvRrTireTemp.setTextColor(getResources().getColor(R.color.black));
                    mViewDataBinding.tvRrTireTempUnit.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mViewDataBinding.tvRrTireTemp.setTextColor(Color.rgb(255, 0, 89));
                    mViewDataBinding.tvRrTireTempUnit.setTextColor(Color.rgb(255, 0, 89));
                }
            }

            // Total mileage shows "--" when the status holds an empty or null string.
            if (TextUtils.isEmpty(vehicleStatusBo.getMileage())) {
                mViewDataBinding.tvMileage.setText("--");
            } else {
                mViewDataBinding.tvMileage.setText(vehicleStatusBo.getMileage());
            }

            // Electric range is checked twice: an empty value and the literal text "null" both end
            // up as "--".
            String enduranceMileage;//纯电续航
            if (TextUtils.isEmpty(vehicleStatusBo.getHcuEvcontnsdistance())) {
                enduranceMileage = "--";
            } else {
                enduranceMileage = vehicleStatusBo.getHcuEvcontnsdistance();
            }
            // show "--" instead of a literal "null" on screen
            enduranceMileage = "null".equals(enduranceMileage) ? "--" : enduranceMileage;
            mViewDataBinding.tvEnduranceMileage.setText(enduranceMileage);
            // Fuel level uses the same empty-to-"--" rule as mileage.
            if (TextUtils.isEmpty(vehicleStatusBo.getFuelLevel())) {
                mViewDataBinding.tvFuelLevel.setText("--");
            } else {
                mViewDataBinding.tvFuelLevel.setText(vehicleStatusBo.getFuelLevel());
            }

            //逆向地址编码
            search = new GeocodeSearch(getContext());
            // The listener is set before the query starts, so no answer can be missed. Only rCode
            // 1000 with a non-null result counts as a usable address. The cache is checked again
            // when the answer arrives, so if the user or vehicle was cleared during the lookup,
            // the field shows "--" instead of an address.
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    RegeocodeAddress regeocodeAddress = (rCode == 1000 && result != null) ? result.getRegeocodeAddress() : null;
                    if (regeocodeAddress == null || AppCache.getInstance().getCurUserInfo() == null || AppCache.getInstance().getCurVehicleInfo() == null) {
                        mViewDataBinding.tvLocation.setText("--");
                    } else {
                        mViewDataBinding.tvLocation.setText(regeocodeAddress.getFormatAddress());
                    }
                }

                // No forward geocoding is requested here, so this callback has nothing to do.
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
            // Without both coordinates no query is made, and the location shows "--". This return
            // ends the method, since the lookup is its last step.
            if (TextUtils.isEmpty(vehicleStatusBo.getLat()) || TextUtils.isEmpty(vehicleStatusBo.getLon())) {
                mViewDataBinding.tvLocation.setText("--");
                return;
            }
            // Latitude comes first, then longitude; both strings must parse as doubles.
            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(vehicleStatusBo.getLat()), Double.parseDouble(vehicleStatusBo.getLon()));
            // The query asks for the address near the point within a radius of 200, treating the
            // coordinates as AMap-type coordinates.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200.0f, GeocodeSearch.AMAP);
            // The call returns at once; the address is written later by onRegeocodeSearched above.
            search.getFromLocationAsyn(query);
        }
    }

    /**
     * Opens a dialog that neither an outside touch nor the back key can dismiss. It explains that
     * with the engine off the shown pressure comes from the last stop, and that the user should
     * refresh after starting the car. Both button callbacks here are empty, so any closing depends
     * on CommonDialog itself.
     */
    public void onTirePressTipClicked() {
        CommonDialog dialog = new CommonDialog(getBaseActivity(), R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        });

        String strTitle = "胎压说明";
        String strContent = "车辆熄火状态下无法获取胎压，您看到的胎压值为您的爱车上一次熄火前的胎压。\n" +
                "请启动您的爱车后点击“刷新车况”按钮获取最新胎压。";
        // Title, content and button text are set after show(), so CommonDialog must accept these
        // setters on a dialog already showing.
        dialog.setTitleStr(strTitle);
        dialog.setContentStr(strContent);
        dialog.setDialogBtnStr(null, "知道了");
    }

    /**
     * All five values go into one preference file, and the VIN is written with them so a later
     * read can tell whether the saved pressures belong to the current vehicle.
     */
    private void saveCurVehicleTirePress(String drvTirePress, String passTirePress, String rlTirePress, String rrTirePress, String vin) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(getContext(), "GWEAD_CUR_VEHICLE_TIRE_PRESS");
        preferenceHelper.putValue("GWEAD_CUR_VEHICLE_TIRE_PRESS_VIN", vin);
        preferenceHelper.putValue("GWEAD_CUR_VEHICLE_TIRE_PRESS_FL", drvTirePress);
        preferenceHelper.putValue("GWEAD_CUR_VEHICLE_TIRE_PRESS_FR", passTirePress);
        preferenceHelper.putValue("GWEAD_CUR_VEHICLE_TIRE_PRESS_RL", rlTirePress);
        preferenceHelper.putValue("GWEAD_CUR_VEHICLE_TIRE_PRESS_RR", rrTirePress);
    }

    /**
     * Returns "" when nothing was ever saved, so this value matches a stored VIN only after
     * saveCurVehicleTirePress has run.
     */
    private String getCurVehicleTirePressVin() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(getContext(), "GWEAD_CUR_VEHICLE_TIRE_PRESS");
        String vin = preferenceHelper.getValue("GWEAD_CUR_VEHICLE_TIRE_PRESS_VIN", "");
        return vin;
    }

    /**
     * Each getter opens its own PreferenceHelper on the same file and returns "--" when no value
     * was saved, so a fallback with no saved data still shows a placeholder.
     */
    private String getCurVehicleTirePressFL() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(getContext(), "GWEAD_CUR_VEHICLE_TIRE_PRESS");
        String fl = preferenceHelper.getValue("GWEAD_CUR_VEHICLE_TIRE_PRESS_FL", "--");
        return fl;
    }

    /**
     * Front-right counterpart of the getter above, with the same "--" default.
     */
    private String getCurVehicleTirePressFR() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(getContext(), "GWEAD_CUR_VEHICLE_TIRE_PRESS");
        String fr = preferenceHelper.getValue("GWEAD_CUR_VEHICLE_TIRE_PRESS_FR", "--");
        return fr;
    }

    /**
     * Rear-left counterpart, with the same "--" default.
     */
    private String getCurVehicleTirePressRL() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(getContext(), "GWEAD_CUR_VEHICLE_TIRE_PRESS");
        String rl = preferenceHelper.getValue("GWEAD_CUR_VEHICLE_TIRE_PRESS_RL", "--");
        return rl;
    }

    /**
     * Rear-right counterpart, with the same "--" default.
     */
    private String getCurVehicleTirePressRR() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(getContext(), "GWEAD_CUR_VEHICLE_TIRE_PRESS");
        String rr = preferenceHelper.getValue("GWEAD_CUR_VEHICLE_TIRE_PRESS_RR", "--");
        return rr;
    }

    /**
     * Puts "--" into every text field and hides all four tire warning icons; the no-data overlay
     * is left as it is.
     */
    private void showNullData() {
        Log.d(TAG, "showNullData");
        // If the binding's ivFlTire view is null, the method returns early and leaves every field
        // unchanged.
        if (mViewDataBinding.ivFlTire == null) {
            return;
        }
        mViewDataBinding.ivFlTire.setVisibility(View.GONE);
        mViewDataBinding.ivFrTire.setVisibility(View.GONE);
        mViewDataBinding.ivRlTire.setVisibility(View.GONE);
        mViewDataBinding.ivRrTire.setVisibility(View.GONE);

        mViewDataBinding.tvFlTirePressure.setText("--");
        mViewDataBinding.tvFrTirePressure.setText("--");
        mViewDataBinding.tvRlTirePressure.setText("--");
        mViewDataBinding.tvRrTirePressure.setText("--");

        mViewDataBinding.tvFlTireTemp.setText("--");
        mViewDataBinding.tvFrTireTemp.setText("--");
        mViewDataBinding.tvRlTireTemp.setText("--");
        mViewDataBinding.tvRrTireTemp.setText("--");

        mViewDataBinding.tvMileage.setText("--");
        mViewDataBinding.tvEnduranceMileage.setText("--");
        mViewDataBinding.tvFuelLevel.setText("--");
        mViewDataBinding.tvLocation.setText("--");
    }
}
