/*
 * Root Dagger component for the vehicle feature. It is built lazily on first use and reused after
 * that. It combines the activity, fragment, service, view-model and vehicle modules under one
 * singleton scope. Screens are injected either through the injector maps or through the explicit
 * inject methods.
 */
package com.bravobex.truck.business.drive.di;

import android.app.Application;

import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.service.TruckService;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * 车云应用组件
 */
@Component(modules = {AndroidSupportInjectionModule.class,
                ActivityModule.class,
                FragmentModule.class,
        ViewModelModule.class,
        VehicleModule.class,
        ServiceModule.class})
@Singleton
public abstract class VehicleAppComponent {
    static private volatile VehicleAppComponent mComponent;

    static public VehicleAppComponent getInstance() {
        // The first check lets later calls skip the lock. The second check, taken under the lock,
        // stops two threads that both saw null from each building a component.
        if (mComponent == null) {
            synchronized (VehicleAppComponent.class) {
                if (mComponent == null) {
                    // AppContext.getInstance() must already return the application before the
                    // first call, because it becomes the bound Application instance.
                    mComponent = DaggerVehicleAppComponent.builder().application(AppContext.getInstance())
                            .build();
                }
            }
        }
        return mComponent;
    }

    // VehicleMainFragment does not appear in FragmentModule, so it is injected through this
    // method.
    abstract public void inject(VehicleMainFragment fragment);

    // TruckService can be injected here directly as well as through the service map.
    abstract public void inject(TruckService service);

    // The shared factory, for screens outside the injector maps (AirOrderActivity, RealTimeMonitorFragment).
    abstract public ViewModelFactory viewModelFactory();

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        VehicleAppComponent build();
    }
}
