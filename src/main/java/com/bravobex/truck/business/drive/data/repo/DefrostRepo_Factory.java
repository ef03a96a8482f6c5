/*
 * Dagger factory for DefrostRepo: get calls provideInstance, which runs the empty constructor and
 * then sets mService through DefrostRepo_MembersInjector. Every get reads the provider again and
 * returns a new repo.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefrostRepo_Factory implements Factory<DefrostRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public DefrostRepo_Factory(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public DefrostRepo get() {
    return provideInstance(mServiceProvider);
  }

  /**
   * Constructing before injecting means the constructor never sees the service.
   */
  public static DefrostRepo provideInstance(Provider<VehicleDataService> mServiceProvider) {
    DefrostRepo instance = new DefrostRepo();
    DefrostRepo_MembersInjector.injectMService(instance, mServiceProvider.get());
    return instance;
  }

  public static DefrostRepo_Factory create(Provider<VehicleDataService> mServiceProvider) {
    return new DefrostRepo_Factory(mServiceProvider);
  }

  /**
   * Constructs without injection, so mService stays null.
   */
  public static DefrostRepo newDefrostRepo() {
    return new DefrostRepo();
  }
}
