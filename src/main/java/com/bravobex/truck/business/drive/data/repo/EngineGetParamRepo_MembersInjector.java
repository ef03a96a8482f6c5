/*
 * Dagger members injector for EngineGetParamRepo that writes the package-visible mService field of
 * an existing instance. injectMembers takes a value from its provider on each call; the static
 * injectMService writes a service the caller supplies and is what the factory uses.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EngineGetParamRepo_MembersInjector implements MembersInjector<EngineGetParamRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public EngineGetParamRepo_MembersInjector(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<EngineGetParamRepo> create(
      Provider<VehicleDataService> mServiceProvider) {
    return new EngineGetParamRepo_MembersInjector(mServiceProvider);
  }

  @Override
  public void injectMembers(EngineGetParamRepo instance) {
    injectMService(instance, mServiceProvider.get());
  }

  /**
   * The direct write depends on mService being non-private and in this package.
   */
  public static void injectMService(EngineGetParamRepo instance, VehicleDataService mService) {
    instance.mService = mService;
  }
}
