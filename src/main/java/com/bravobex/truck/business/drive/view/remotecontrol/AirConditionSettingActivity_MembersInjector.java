/*
 * Supplies AirConditionSettingActivity's package-visible mFactory field from a Provider.
 * injectMembers passes the provider's current value to the static injectMFactory, which only
 * assigns the field.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirConditionSettingActivity_MembersInjector implements MembersInjector<AirConditionSettingActivity> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public AirConditionSettingActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<AirConditionSettingActivity> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new AirConditionSettingActivity_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(AirConditionSettingActivity instance) {
    // A new provider value is fetched on each call, so injecting two activities may give them
    // different factories, depending on the provider's scope.
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(AirConditionSettingActivity instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
