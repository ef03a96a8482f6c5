/*
 * Dagger member injector that fills EngineSettingActivity.mFactory. injectMembers takes one
 * factory from the provider on each call and assigns it through the static injectMFactory.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EngineSettingActivity_MembersInjector implements MembersInjector<EngineSettingActivity> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public EngineSettingActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<EngineSettingActivity> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new EngineSettingActivity_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(EngineSettingActivity instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(EngineSettingActivity instance, ViewModelProvider.Factory mFactory) {
    // Writes the package-visible field directly, which requires this class to share the activity's
    // package.
    instance.mFactory = mFactory;
  }
}
