/*
 * Lets Dagger fill a VehicleConditionFragment's view-model factory: injectMembers takes a value
 * from the Provider given at construction and hands it to the shared base-fragment setter.
 */
package com.bravobex.truck.business.drive.view.condition;

import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleConditionFragment_MembersInjector implements MembersInjector<VehicleConditionFragment> {
  private final Provider<ViewModelFactory> mFactoryProvider;

  public VehicleConditionFragment_MembersInjector(Provider<ViewModelFactory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<VehicleConditionFragment> create(
      Provider<ViewModelFactory> mFactoryProvider) {
    return new VehicleConditionFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(VehicleConditionFragment instance) {
    // The Provider is asked again on every call, so its scope decides whether fragments share one
    // factory.
    BaseFragment_MembersInjector.injectMFactory(instance, mFactoryProvider.get());
  }
}
