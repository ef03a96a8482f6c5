/*
 * Dagger factory for EngineSetParamRepo: get delegates to provideInstance, which constructs the
 * repo and then writes mService through the members injector. A service is fetched from the
 * provider on every get, and every get returns a new repo.
 */
package com.bravobex.truck.business.drive.data.repo;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngineSetParamRepo_Factory implements Factory<EngineSetParamRepo> {
  private final Provider<VehicleDataService> mServiceProvider;

  public EngineSetParamRepo_Factory(Provider<VehicleDataService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public EngineSetParamRepo get() {
    return provideInstance(mServiceProvider);
  }

  /**
   * Construction precedes injection, so the service is absent while the constructor runs.
   */
  public static EngineSetParamRepo provideInstance(Provider<VehicleDataService> mServiceProvider) {
    EngineSetParamRepo instance = new EngineSetParamRepo();
    EngineSetParamRepo_MembersInjector.injectMService(instance, mServiceProvider.get());
    return instance;
  }

  public static EngineSetParamRepo_Factory create(Provider<VehicleDataService> mServiceProvider) {
    return new EngineSetParamRepo_Factory(mServiceProvider);
  }

  /**
   * No injection happens here, leaving mService null.
   */
  public static EngineSetParamRepo newEngineSetParamRepo() {
    return new EngineSetParamRepo();
  }
}
