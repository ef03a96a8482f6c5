/*
 * A detail screen for one electronic fence: it loads the fence by id through ElecfenceViewModel,
 * binds it to the layout and draws it on an AMap map as a marker plus a circle. Editing goes to
 * the edit screen for a result. The returned name and radius only fill the text views and reveal
 * an update button; updateElecfence later copies them into the loaded entity and hands it to the
 * view model.
 */
package com.bravobex.truck.business.drive.view.elecfence;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;
import com.bravobex.truck.business.drive.di.VehicleAndroidInjection;
import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.BaseActivity;
import com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel;
import com.bravobex.truck.databinding.VehicleElecFenceInfoActivityBinding;
import com.bravobex.truck.tools.ToastUtil;

import javax.inject.Inject;

@Route(path = "/vehicle/elecfence/info")
public class ElecfenceInfoActivity extends BaseActivity<VehicleElecFenceInfoActivityBinding, ElecfenceViewModel> {

    /**
     * Shared by navigationTo and onActivityResult to recognize the edit screen's answer.
     */
    private static final int REQUEST_CODE_EDIT_ELECFENCE = 0x100;
    /**
     * Stays null until the view model delivers the fence, and for good when the screen opens with
     * a non-zero operation; updateElecfence does nothing while it is null.
     */
    private ElecfenceEntity elecfenceEntity;
    private MapView mMapView;
    private AMap amap;
    private int radius;
    @Inject
    ViewModelFactory mFactory;

    /**
     * Data binding calls this static adapter for the bind:imageResource attribute; it puts the
     * given drawable into the image view.
     */
    @BindingAdapter("bind:imageResource")
    public static void bindImageResource(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_elec_fence_info_activity;
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public ElecfenceViewModel getViewModel() {
        // mFactory must already be injected here, because it is passed to ViewModelProviders to
        // build the view model.
        return ViewModelProviders.of(this, mFactory).get(ElecfenceViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that mFactory is set before the base class
        // starts; mViewModel is used right after super returns.
        VehicleAndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // A missing operation extra counts as 0, the only value that loads a fence; the list
        // screen always sends 0 together with the fence id.
        int operation = getIntent().getIntExtra("extra_elecfence_operation", 0);
        if (operation == 0) {
            String elecfenceId = getIntent().getStringExtra("extra_elecfence_id");
            // LiveData delivers to this observer only once the activity is started, so amap,
            // assigned a few lines below, is set before drawElecfenceOnMap runs.
            mViewModel.getElecfenceEntity(elecfenceId).observe(this, elecfenceEntity -> {
                this.elecfenceEntity = elecfenceEntity;
                mViewDataBinding.setFenceItem(elecfenceEntity);
                drawElecfenceOnMap();
            });
        }
        mViewDataBinding.setFenceInfoActivity(this);

        mMapView = mViewDataBinding.mapviewElecfenceinfo;
        // MapView gets the saved state here, and the overrides below forward resume, pause, save
        // and destroy so the map follows this activity's lifecycle.
        mMapView.onCreate(savedInstanceState);
        amap = mMapView.getMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /** The name and radius open the edit screen (the binding's only route here) for its result. */
    @Override
    public void navigationTo(String pagerPath) {
        ARouter.getInstance().build(pagerPath).navigation(this, REQUEST_CODE_EDIT_ELECFENCE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_ELECFENCE) {
            if (resultCode == RESULT_OK) {
                // Only the text views change here; the entity keeps its old values until
                // updateElecfence runs.
                mViewDataBinding.tvNameElcfenceinfo.setText(data.getStringExtra("extra_elecfence_name"));
                mViewDataBinding.tvRadiusElecfenceinfo.setText(data.getStringExtra("extra_elecfence_radius"));
                mViewDataBinding.updateElecfence.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateElecfence() {
        if (elecfenceEntity == null) {
            return;
        }
        // A radius that is no decimal integer (an empty field, say) stops the update with a toast.
        try {
            elecfenceEntity.setRadius(Integer.valueOf(mViewDataBinding.tvRadiusElecfenceinfo.getText().toString()));
        } catch (NumberFormatException e) {
            ToastUtil.showToast(this, "请输入有效的围栏半径");
            return;
        }
        // The name is set only after the radius parses, so a bad radius leaves the entity
        // untouched.
        elecfenceEntity.setName(mViewDataBinding.tvNameElcfenceinfo.getText().toString());
        mViewModel.updateElecfence(elecfenceEntity);
    }

    private void drawElecfenceOnMap() {
        LatLng latLng = new LatLng(elecfenceEntity.getLat(), elecfenceEntity.getLon());
        amap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        //初始化marker添加属性
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.vehicle_electronic_fence_2_car))
                .title(elecfenceEntity.getName()).snippet(elecfenceEntity.getAddress());
        //在地图上添加Marker
        amap.addMarker(markerOptions).showInfoWindow();

        // 绘制一个圆形
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(latLng);
        // AMap takes circle radii in meters, so the stored radius is scaled by 1000: a radius of 2
        // draws a 2000-meter circle.
        circleOptions.radius(elecfenceEntity.getRadius() * 1000);
        circleOptions.strokeWidth(8);
        circleOptions.strokeColor(Color.RED);

        amap.addCircle(circleOptions);
    }
}
