/*
 * Dagger members injector that sets mService on an existing DefrostRepo. injectMembers takes a
 * fresh value from its provider each time, while the static injectMService writes a given service
 * and is what DefrostRepo_Factory calls right after construction.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefrostRepo_MembersInjector implements MembersInjector<DefrostRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public DefrostRepo_MembersInjector(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<DefrostRepo> create(Provider<VehicleDataService> mServiceProvider) {
    return new DefrostRepo_MembersInjector(mServiceProvider);
  }

  @Override
  public void injectMembers(DefrostRepo instance) {
    injectMService(instance, mServiceProvider.get());
  }

  /**
   * Possible because the field is package-visible and in this package.
   */
  public static void injectMService(DefrostRepo instance, VehicleDataService mService) {
    instance.mService = mService;
  }
}
