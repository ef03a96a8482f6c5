package com.bravobex.truck.business.drive.di;

import android.app.Service;

import com.bravobex.truck.business.drive.service.TruckService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link TruckService}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link TruckServiceSubcomponent} that will create a sub component for
 * the {@link TruckService}
 */
@dagger.Module(subcomponents = ServiceModule_ContributeTruckService.TruckServiceSubcomponent.class)
public abstract class ServiceModule_ContributeTruckService {

    /**
     * Subcomponent that injects one TruckService. Its builder is seeded with the service instance.
     */
    @Subcomponent
    public interface TruckServiceSubcomponent extends AndroidInjector<TruckService> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TruckService> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private ServiceModule_ContributeTruckService() {
    }

    /**
     * Puts the builder into the service injector map under TruckService. A second binding under
     * the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ServiceKey(TruckService.class)
    abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(TruckServiceSubcomponent.Builder builder);

}
