/*
 * Dagger members injector for AirConditionSettingRepo that writes the package-visible mService
 * field of an instance that already exists. injectMembers fetches a service from its stored
 * provider on every call; the static injectMService uses a service supplied by the caller and is
 * the path the factory takes.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirConditionSettingRepo_MembersInjector implements MembersInjector<AirConditionSettingRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public AirConditionSettingRepo_MembersInjector(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<AirConditionSettingRepo> create(
      Provider<VehicleDataService> mServiceProvider) {
    return new AirConditionSettingRepo_MembersInjector(mServiceProvider);
  }

  @Override
  public void injectMembers(AirConditionSettingRepo instance) {
    injectMService(instance, mServiceProvider.get());
  }

  /**
   * Works only because mService is not private and shares this package.
   */
  public static void injectMService(AirConditionSettingRepo instance, VehicleDataService mService) {
    instance.mService = mService;
  }
}
