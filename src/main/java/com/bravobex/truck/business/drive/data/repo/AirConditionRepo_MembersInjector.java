/*
 * Dagger members injector that fills the package-visible mService field of an existing
 * AirConditionRepo. injectMembers pulls a service from its provider on each call, while the static
 * injectMService takes a service the caller already holds; the factory uses the static form.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirConditionRepo_MembersInjector implements MembersInjector<AirConditionRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public AirConditionRepo_MembersInjector(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<AirConditionRepo> create(
      Provider<VehicleDataService> mServiceProvider) {
    return new AirConditionRepo_MembersInjector(mServiceProvider);
  }

  @Override
  public void injectMembers(AirConditionRepo instance) {
    injectMService(instance, mServiceProvider.get());
  }

  /**
   * A direct write is possible because the field is not private and both classes share a package.
   */
  public static void injectMService(AirConditionRepo instance, VehicleDataService mService) {
    instance.mService = mService;
  }
}
