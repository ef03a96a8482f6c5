/*
 * Dagger members injector for EngineSetParamRepo that sets the package-visible mService field.
 * injectMembers pulls a service from the stored provider each time it runs, while the static
 * injectMService writes a given service and is the path EngineSetParamRepo_Factory uses.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EngineSetParamRepo_MembersInjector implements MembersInjector<EngineSetParamRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public EngineSetParamRepo_MembersInjector(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<EngineSetParamRepo> create(
      Provider<VehicleDataService> mServiceProvider) {
    return new EngineSetParamRepo_MembersInjector(mServiceProvider);
  }

  @Override
  public void injectMembers(EngineSetParamRepo instance) {
    injectMService(instance, mServiceProvider.get());
  }

  /**
   * Works because the field is package-visible and both classes share this package.
   */
  public static void injectMService(EngineSetParamRepo instance, VehicleDataService mService) {
    instance.mService = mService;
  }
}
