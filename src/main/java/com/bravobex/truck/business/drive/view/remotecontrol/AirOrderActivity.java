package com.bravobex.truck.business.drive.view.remotecontrol;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.BaseActivity;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;
import com.bravobex.truck.databinding.VehicleAirOrderActivityBinding;

@Route(path = "/vehicle/aircondition/order")
public class AirOrderActivity extends BaseActivity<VehicleAirOrderActivityBinding, RemoteControlViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_air_order_activity;
    }

    @Override
    public int getBindingVariable() {
        return 23;
    }

    /**
     * No injected factory is used here, so RemoteControlViewModel must have a constructor that the
     * default ViewModelProviders factory can call.
     */
    @Override
    public RemoteControlViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RemoteControlViewModel.class);
    }
}
