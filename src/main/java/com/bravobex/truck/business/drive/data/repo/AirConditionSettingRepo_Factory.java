/*
 * Dagger factory for AirConditionSettingRepo: get delegates to provideInstance, which constructs
 * the repo and then writes mService through the members injector. The service provider is asked
 * again on every get, and each get returns a new repo, so any sharing of one instance has to come
 * from outside this factory.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirConditionSettingRepo_Factory implements Factory<AirConditionSettingRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public AirConditionSettingRepo_Factory(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public AirConditionSettingRepo get() {
    return provideInstance(mServiceProvider);
  }

  /**
   * Injection follows construction, so the constructor cannot use mService.
   */
  public static AirConditionSettingRepo provideInstance(
      Provider<VehicleDataService> mServiceProvider) {
    AirConditionSettingRepo instance = new AirConditionSettingRepo();
    AirConditionSettingRepo_MembersInjector.injectMService(instance, mServiceProvider.get());
    return instance;
  }

  public static AirConditionSettingRepo_Factory create(
      Provider<VehicleDataService> mServiceProvider) {
    return new AirConditionSettingRepo_Factory(mServiceProvider);
  }

  /**
   * Skips injection; a repo built here keeps mService null.
   */
  public static AirConditionSettingRepo newAirConditionSettingRepo() {
    return new AirConditionSettingRepo();
  }
}
