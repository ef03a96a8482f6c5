/*
 * Builds MapViewModel instances for Dagger in two steps. The constructor receives only the
 * Application. The VehicleDataRepository is then assigned as a field through
 * MapViewModel_MembersInjector. Each get() call asks both providers again and returns a new view
 * model.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<VehicleDataRepository> repositoryProvider;

  public MapViewModel_Factory(Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MapViewModel get() {
    return provideInstance(applicationProvider, repositoryProvider);
  }

  public static MapViewModel provideInstance(Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    // Field injection runs only after the constructor returns, so MapViewModel's constructor
    // cannot rely on the injected repository.
    MapViewModel instance = new MapViewModel(applicationProvider.get());
    MapViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static MapViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    return new MapViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Returns an instance with no repository assignment step, so a caller of this method must inject
   * that field separately.
   */
  public static MapViewModel newMapViewModel(Application app) {
    return new MapViewModel(app);
  }
}
