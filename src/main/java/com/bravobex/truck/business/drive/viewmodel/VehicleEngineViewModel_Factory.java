/*
 * Creates VehicleEngineViewModel instances for Dagger using constructor injection only. get()
 * resolves the Application and both engine repos from their providers and passes them straight to
 * the constructor. There is no field injection step, so unlike the other view model factories
 * here, no members injector is called.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import com.bravobex.truck.business.drive.data.repo.EngineGetParamRepo;
import com.bravobex.truck.business.drive.data.repo.EngineSetParamRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleEngineViewModel_Factory implements Factory<VehicleEngineViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EngineGetParamRepo> engineGetParamRepoProvider;

  private final Provider<EngineSetParamRepo> engineSetParamRepoProvider;

  public VehicleEngineViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EngineGetParamRepo> engineGetParamRepoProvider,
      Provider<EngineSetParamRepo> engineSetParamRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.engineGetParamRepoProvider = engineGetParamRepoProvider;
    this.engineSetParamRepoProvider = engineSetParamRepoProvider;
  }

  @Override
  public VehicleEngineViewModel get() {
    // Each call resolves the providers again, so whether two view models share a repo depends on
    // how those providers are scoped.
    return provideInstance(applicationProvider, engineGetParamRepoProvider, engineSetParamRepoProvider);
  }

  public static VehicleEngineViewModel provideInstance(
      Provider<Application> applicationProvider,
      Provider<EngineGetParamRepo> engineGetParamRepoProvider,
      Provider<EngineSetParamRepo> engineSetParamRepoProvider) {
    return new VehicleEngineViewModel(applicationProvider.get(), engineGetParamRepoProvider.get(), engineSetParamRepoProvider.get());
  }

  public static VehicleEngineViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EngineGetParamRepo> engineGetParamRepoProvider,
      Provider<EngineSetParamRepo> engineSetParamRepoProvider) {
    return new VehicleEngineViewModel_Factory(applicationProvider, engineGetParamRepoProvider, engineSetParamRepoProvider);
  }

  /**
   * Builds an instance from ready values without any provider. The result is complete, since this
   * view model has no injected fields.
   */
  public static VehicleEngineViewModel newVehicleEngineViewModel(Application application,
      EngineGetParamRepo engineGetParamRepo, EngineSetParamRepo engineSetParamRepo) {
    return new VehicleEngineViewModel(application, engineGetParamRepo, engineSetParamRepo);
  }
}
