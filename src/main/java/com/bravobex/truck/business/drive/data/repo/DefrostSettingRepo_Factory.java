/*
 * Dagger factory for DefrostSettingRepo: get delegates to provideInstance, which constructs the
 * repo and then writes mService via the members injector. The service provider is queried on every
 * get, and every get yields a new repo instance.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefrostSettingRepo_Factory implements Factory<DefrostSettingRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public DefrostSettingRepo_Factory(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public DefrostSettingRepo get() {
    return provideInstance(mServiceProvider);
  }

  /**
   * The order is construct first, then inject, so mService is null during construction.
   */
  public static DefrostSettingRepo provideInstance(Provider<VehicleDataService> mServiceProvider) {
    DefrostSettingRepo instance = new DefrostSettingRepo();
    DefrostSettingRepo_MembersInjector.injectMService(instance, mServiceProvider.get());
    return instance;
  }

  public static DefrostSettingRepo_Factory create(Provider<VehicleDataService> mServiceProvider) {
    return new DefrostSettingRepo_Factory(mServiceProvider);
  }

  /**
   * Leaves mService null, since no injection takes place here.
   */
  public static DefrostSettingRepo newDefrostSettingRepo() {
    return new DefrostSettingRepo();
  }
}
