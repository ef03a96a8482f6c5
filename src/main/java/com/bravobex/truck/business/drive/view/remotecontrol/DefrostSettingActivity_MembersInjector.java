/*
 * Fills DefrostSettingActivity's package-visible mFactory field from a Dagger Provider.
 * injectMembers takes a fresh factory from the provider on each call and passes it to the static
 * injectMFactory, which can also be called directly.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefrostSettingActivity_MembersInjector implements MembersInjector<DefrostSettingActivity> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public DefrostSettingActivity_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<DefrostSettingActivity> create(Provider<ViewModelProvider.Factory> mFactoryProvider) {
        return new DefrostSettingActivity_MembersInjector(mFactoryProvider);
    }

    @Override
    public void injectMembers(DefrostSettingActivity instance) {
        injectMFactory(instance, mFactoryProvider.get());
    }

    public static void injectMFactory(DefrostSettingActivity instance, ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }
}
