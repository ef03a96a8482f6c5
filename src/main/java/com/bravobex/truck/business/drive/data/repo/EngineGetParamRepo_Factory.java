/*
 * Dagger factory for EngineGetParamRepo: get calls provideInstance, which runs the empty
 * constructor and then sets mService through EngineGetParamRepo_MembersInjector. The provider is
 * asked for a service on each get, and each call returns a new repo.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngineGetParamRepo_Factory implements Factory<EngineGetParamRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public EngineGetParamRepo_Factory(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public EngineGetParamRepo get() {
    return provideInstance(mServiceProvider);
  }

  /**
   * Injection runs after construction, so the constructor cannot use the service.
   */
  public static EngineGetParamRepo provideInstance(Provider<VehicleDataService> mServiceProvider) {
    EngineGetParamRepo instance = new EngineGetParamRepo();
    EngineGetParamRepo_MembersInjector.injectMService(instance, mServiceProvider.get());
    return instance;
  }

  public static EngineGetParamRepo_Factory create(Provider<VehicleDataService> mServiceProvider) {
    return new EngineGetParamRepo_Factory(mServiceProvider);
  }

  /**
   * Builds the repo without injection, so its mService stays null.
   */
  public static EngineGetParamRepo newEngineGetParamRepo() {
    return new EngineGetParamRepo();
  }
}
