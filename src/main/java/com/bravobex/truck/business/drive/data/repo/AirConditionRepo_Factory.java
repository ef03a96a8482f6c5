/*
 * Dagger factory for AirConditionRepo: get calls provideInstance, which runs the no-argument
 * constructor and then writes the service field through the members injector. Each get asks the
 * provider for the service again and returns a new repo.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirConditionRepo_Factory implements Factory<AirConditionRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public AirConditionRepo_Factory(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public AirConditionRepo get() {
    return provideInstance(mServiceProvider);
  }

  /**
   * Construction comes before injection, so mService is not available to the constructor.
   */
  public static AirConditionRepo provideInstance(Provider<VehicleDataService> mServiceProvider) {
    AirConditionRepo instance = new AirConditionRepo();
    AirConditionRepo_MembersInjector.injectMService(instance, mServiceProvider.get());
    return instance;
  }

  public static AirConditionRepo_Factory create(Provider<VehicleDataService> mServiceProvider) {
    return new AirConditionRepo_Factory(mServiceProvider);
  }

  /**
   * Builds the repo without injecting mService, which stays null until injected.
   */
  public static AirConditionRepo newAirConditionRepo() {
    return new AirConditionRepo();
  }
}
