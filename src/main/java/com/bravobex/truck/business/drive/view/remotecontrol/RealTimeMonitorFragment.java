/*
 * Fragment for the monitoring screen that supplies its layout, binding variable and an
 * activity-scoped RemoteControlViewModel. newInstance stores NAME under "fragment_name" in its
 * arguments.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.bravobex.truck.business.drive.di.VehicleAppComponent;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.BaseFragment;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;
import com.bravobex.truck.databinding.VehicleTempBinding;

/**
 * 货车监控界面
 */
public class RealTimeMonitorFragment extends BaseFragment<VehicleTempBinding, RemoteControlViewModel> {

    private static final String TAG = "RealTimeMonitorFragment";
    public final static String NAME = "监控";

    public static RealTimeMonitorFragment newInstance() {
        RealTimeMonitorFragment instance = new RealTimeMonitorFragment();
        Bundle args = new Bundle();
        // Keeping the name in the arguments Bundle means it is restored along with the fragment
        // when the framework re-creates it.
        args.putString("fragment_name", NAME);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public RemoteControlViewModel getViewModel() {
        // Takes the factory from the VehicleAppComponent singleton rather than an injected field.
        // It shares the RemoteControlViewModel instance with other fragments of the same activity.
        return ViewModelProviders.of(getBaseActivity(), VehicleAppComponent.getInstance().viewModelFactory()).get(RemoteControlViewModel.class);
    }


    @Override
    public void startOperation(int cmdCode, String scyPwd, int isFpControl) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_temp;
    }

    @Override
    public int getBindingVariable() {
        return 23;
    }
}
