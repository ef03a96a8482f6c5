/*
 * Dagger members injector for DefrostSettingRepo that writes the package-visible mService field.
 * injectMembers reads a service from its stored provider on each call; the static injectMService
 * writes a service passed in and is the form the factory uses after construction.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefrostSettingRepo_MembersInjector implements MembersInjector<DefrostSettingRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public DefrostSettingRepo_MembersInjector(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<DefrostSettingRepo> create(
      Provider<VehicleDataService> mServiceProvider) {
    return new DefrostSettingRepo_MembersInjector(mServiceProvider);
  }

  @Override
  public void injectMembers(DefrostSettingRepo instance) {
    injectMService(instance, mServiceProvider.get());
  }

  /**
   * Allowed because mService is not private and both classes share the package.
   */
  public static void injectMService(DefrostSettingRepo instance, VehicleDataService mService) {
    instance.mService = mService;
  }
}
