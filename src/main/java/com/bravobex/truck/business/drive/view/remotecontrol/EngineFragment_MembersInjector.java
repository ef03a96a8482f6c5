/*
 * Injects EngineFragment by taking a ViewModelFactory from its Provider on each injectMembers
 * call. It assigns it through BaseFragment_MembersInjector.injectMFactory because the mFactory the
 * fragment uses is inherited from BaseFragment.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EngineFragment_MembersInjector implements MembersInjector<EngineFragment> {
    private final Provider<ViewModelFactory> mFactoryProvider;

    public EngineFragment_MembersInjector(Provider<ViewModelFactory> mFactoryProvider) {
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<EngineFragment> create(Provider<ViewModelFactory> mFactoryProvider) {
        return new EngineFragment_MembersInjector(mFactoryProvider);
    }

    @Override
    public void injectMembers(EngineFragment instance) {
        BaseFragment_MembersInjector.injectMFactory(instance, mFactoryProvider.get());
    }
}
