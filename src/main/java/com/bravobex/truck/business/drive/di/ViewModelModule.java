/*
 * Registers the feature's view models in a multibound map keyed by class and binds
 * ViewModelFactory as the ViewModelProvider.Factory. Each @Binds @IntoMap method adds one entry
 * whose key is the class given to @ViewModelKey and whose value is the concrete view model, which
 * the graph must know how to construct. Dagger also injects such a map as Map<Class<? extends
 * ViewModel>, Provider<ViewModel>>, so entries are built only when looked up.
 */
package com.bravobex.truck.business.drive.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bravobex.truck.business.drive.viewmodel.AirConditionSettingViewModel;
import com.bravobex.truck.business.drive.viewmodel.ControlHistoryViewModel;
import com.bravobex.truck.business.drive.viewmodel.DiagnoseHistoryViewModel;
import com.bravobex.truck.business.drive.viewmodel.DiagnoseViewModel;
import com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel;
import com.bravobex.truck.business.drive.viewmodel.MapViewModel;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;
import com.bravobex.truck.business.drive.viewmodel.VehicleConditionViewModel;
import com.bravobex.truck.business.drive.viewmodel.VehicleEngineViewModel;
import com.bravobex.truck.business.drive.viewmodel.VehicleMessageViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {

    /**
     * The key must name the same class as the parameter, or a lookup by class would hand back a
     * different view model type, and Dagger rejects two methods with the same key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MapViewModel.class)
    public abstract ViewModel provideMapViewModel(MapViewModel mapViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ControlHistoryViewModel.class)
    public abstract ViewModel provideControlHistoryViewModel(ControlHistoryViewModel controlHistoryViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(VehicleConditionViewModel.class)
    public abstract ViewModel provideConditionViewModel(VehicleConditionViewModel vehicleConditionViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RemoteControlViewModel.class)
    public abstract ViewModel provideRemoteControlViewModel(RemoteControlViewModel controlViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AirConditionSettingViewModel.class)
    public abstract ViewModel provideAirConditionViewModel(AirConditionSettingViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(VehicleMessageViewModel.class)
    public abstract ViewModel provideVehicleMessageViewModel(VehicleMessageViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DiagnoseViewModel.class)
    public abstract ViewModel provideDiagnoseViewModel(DiagnoseViewModel viewModel);
    @Binds
    @IntoMap
    @ViewModelKey(DiagnoseHistoryViewModel.class)
    public abstract ViewModel provideDiagnoseHistoryViewModel(DiagnoseHistoryViewModel viewModel);
    @Binds
    @IntoMap
    @ViewModelKey(VehicleEngineViewModel.class)
    public abstract ViewModel provideVehicleEngineViewModel(VehicleEngineViewModel vehicleEngineViewModel);

    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    /**
     * Declared after the factory binding, it still joins the same map, since method order has no
     * effect.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ElecfenceViewModel.class)
    public abstract ViewModel provideElecFenceViewModel(ElecfenceViewModel elecfenceViewModel);
}
