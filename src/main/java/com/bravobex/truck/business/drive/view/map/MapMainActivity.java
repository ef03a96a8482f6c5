/*
 * Shows an AMap map with the user's own position and, once loaded, a marker for the current
 * vehicle. onCreate wires the data-binding views and passes lifecycle calls to the MapView. For a
 * logged-in user with a cached vehicle, it also observes MapViewModel for the vehicle record. A
 * successful load stores the record in vehicleEntity and adds a marker, and the car button later
 * reads that same field to move the camera. The car button runs network, login and vehicle checks
 * in turn; when one fails it shows a toast, the login screen, or a dialog that leads to vehicle
 * registration.
 */
package com.bravobex.truck.business.drive.view.map;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.base.Resource;
import com.bravobex.truck.business.drive.data.local.entity.VehicleEntity;
import com.bravobex.truck.business.drive.di.VehicleAndroidInjection;
import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.BaseActivity;
import com.bravobex.truck.business.drive.view.ImageResourceMapper;
import com.bravobex.truck.business.drive.viewmodel.MapViewModel;
import com.bravobex.truck.databinding.VehicleMapMainActivityBinding;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.ToastUtil;

import javax.inject.Inject;

@Route(path = "/vehicle/map/mapActivity")
public class MapMainActivity extends BaseActivity<VehicleMapMainActivityBinding, MapViewModel> {
    /**
     * Set through MapMainActivity_MembersInjector when VehicleAndroidInjection runs; getViewModel
     * passes it to ViewModelProviders, so it must be set before the view model is requested.
     */
    @Inject
    ViewModelFactory mFactory;

    private MapView mMapView;
    private AMap aMap;
    /**
     * Null until the view model emits a SUCCESS resource; moveToVehicleLocationOnMap treats null
     * as no known position.
     */
    private VehicleEntity vehicleEntity;

    @Override
    public int getBindingVariable() {
        return 25;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_map_main_activity;
    }

    @Override
    public MapViewModel getViewModel() {
        // ViewModelProviders returns the same MapViewModel for this activity across configuration
        // changes, using mFactory to build it only the first time.
        return ViewModelProviders.of(this, mFactory).get(MapViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so mFactory is already filled in if base setup
        // calls getViewModel.
        VehicleAndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        mViewDataBinding.setMapActivity(this);
        mMapView = mViewDataBinding.mapviewMainActivity;
        // AMap's MapView must get the saved state in onCreate before getMap is used; the overrides
        // below pass on the remaining lifecycle events it needs to draw and release the map.
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        showMyLocationOnMap();
        mViewDataBinding.ivMapCarLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToVehicleLocationOnMap();
            }
        });
        mViewDataBinding.ivMapMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyLocationOnMap();
            }
        });

        // Only a logged-in user with a cached vehicle gets the observer; otherwise vehicleEntity
        // stays null and the car button falls into its login or no-vehicle branches.
        if (AppConfig.getInstance().isSSOLogin() && AppCache.getInstance().getCurVehicleInfo() != null) {
            mViewModel.getVehicleEntityRes().observe(this, new Observer<Resource<VehicleEntity>>() {
                @Override
                public void onChanged(Resource<VehicleEntity> vehicleEntityResource) {
                    // SUCCESS stores the record and adds a marker, and each further SUCCESS adds
                    // another marker; ERROR shows its message only when it is non-empty; any other
                    // status is ignored.
                    if(vehicleEntityResource.status == Resource.Status.SUCCESS) {
                        vehicleEntity = vehicleEntityResource.data;
                        showVehicleLocationOnMap();
                    } else if(vehicleEntityResource.status == Resource.Status.ERROR) {
                        if(!vehicleEntityResource.message.isEmpty()) {
                            Toast.makeText(MapMainActivity.this, vehicleEntityResource.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override calls super first, then passes the same event to the MapView.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Runs at startup and on each my-location tap; with no network it shows a toast and leaves the
     * location layer as it was.
     */
    private void showMyLocationOnMap() {
        if(!CommonUtils.isNetworkConnected(this)) {
            ToastUtil.showToast(AppContext.getInstance().getApplicationContext(),
                    "未检测到可用的网络，请检查网络设置");
            return;
        }

        // 自定义系统定位蓝点
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_img_navigation);
        // A fresh style with the custom navigation icon is built and applied on every call, before
        // the location layer is switched on.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(bitmapDescriptor);
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);

        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false
        aMap.setMyLocationEnabled(true);
    }

    private void showVehicleLocationOnMap() {
        // 在地图上添加marker
        LatLng latLng = new LatLng(vehicleEntity.getLatitude(), vehicleEntity.getLongitude());
        int imageId = ImageResourceMapper.getInstance().getImageId("map_img_location");
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true).
                icon(BitmapDescriptorFactory.fromResource(imageId));
        if (aMap != null) {
            aMap.addMarker(markerOptions);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: no network gives a toast, no
     * login opens the login screen, no cached vehicle opens the dialog via isCarRegistered, and a
     * vehicle whose position has not loaded gives a toast.
     */
    private void moveToVehicleLocationOnMap() {
        if(!CommonUtils.isNetworkConnected(this)) {
            ToastUtil.showToast(AppContext.getInstance().getApplicationContext(),
                    "未检测到可用的网络，请检查网络设置");
            return;
        }

        if (!AppConfig.getInstance().isSSOLogin()) {
            ClickUtil.goToLoginActivity(this);
            return;
        }
        if (!isCarRegistered()) {
            return;
        }

        if(vehicleEntity == null) {
            Toast.makeText(this, "无法获取车辆位置", Toast.LENGTH_SHORT).show();
            return;
        }

        LatLng vehicleLng = new LatLng(vehicleEntity.getLatitude(), vehicleEntity.getLongitude());
        // 将地图镜头移动到车辆位置
        if (aMap != null) {
            // moveCamera jumps straight to the vehicle at zoom level 16, without animation.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vehicleLng, 16));
        }
    }

    /**
     * Shows the no-vehicle dialog as a side effect whenever it returns false, so callers need not
     * show their own.
     */
    public boolean isCarRegistered() {
        boolean isCarRegistered = AppCache.getInstance().getCurVehicleInfo() != null;
        if (!isCarRegistered) {
            showNoCarErrorDialog();
        }
        return isCarRegistered;
    }

    private void showNoCarErrorDialog() {
        // Back and outside touches cannot dismiss the dialog, so the user must pick a button; only
        // the right button acts, routing to the vehicle identification screen.
        CommonDialog noCarErrorDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        noCarErrorDialog.setCanceledOnTouchOutside(false);
        noCarErrorDialog.setCancelable(false);
        noCarErrorDialog.show();
        noCarErrorDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                navigationTo("/vin/identification/activity");
            }
        });
        noCarErrorDialog.setContentStr("您的帐号下尚无车辆，请先到我的-我的车辆中添加车辆");
        noCarErrorDialog.setDialogBtnStr("稍后再说", "去添加");
    }
}
