/*
 * Dagger members injector for AirConditionFragment. It holds a provider of ViewModelFactory, and
 * injectMembers takes a factory from it and passes it to the base-fragment injector, which sets
 * mFactory. getViewModel later reads that field to build the activity-scoped view model.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirConditionFragment_MembersInjector implements MembersInjector<AirConditionFragment> {
    private final Provider<ViewModelFactory> mFactoryProvider;

    public AirConditionFragment_MembersInjector(Provider<ViewModelFactory> mFactoryProvider) {
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<AirConditionFragment> create(Provider<ViewModelFactory> mFactoryProvider) {
        return new AirConditionFragment_MembersInjector(mFactoryProvider);
    }

    @Override
    public void injectMembers(AirConditionFragment instance) {
        // A factory is fetched from the provider on every injection. Whether each fetch returns
        // the same instance depends on how the provider is bound.
        BaseFragment_MembersInjector.injectMFactory(instance, this.mFactoryProvider.get());
    }
}
