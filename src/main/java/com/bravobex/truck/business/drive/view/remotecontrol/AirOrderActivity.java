/*
 * A screen routed at /vehicle/aircondition/order that supplies only its layout, a binding variable
 * id and a RemoteControlViewModel. Unlike the settings screen, it has no injected field: the
 * ViewModel factory is taken from VehicleAppComponent's singleton each time getViewModel() is
 * called.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import androidx.lifecycle.ViewModelProviders;

import com.bravobex.truck.business.drive.di.VehicleAppComponent;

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
     * Not in the injector maps: RemoteControlViewModel (Application, AirConditionRepo) comes from the component's
     * factory.
     */
    @Override
    public RemoteControlViewModel getViewModel() {
        // ViewModelProviders keeps one instance per class for this activity, so repeated calls
        // return the ViewModel created first.
        return ViewModelProviders.of(this, VehicleAppComponent.getInstance().viewModelFactory()).get(RemoteControlViewModel.class);
    }
}
