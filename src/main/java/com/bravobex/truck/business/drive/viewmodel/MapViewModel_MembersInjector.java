/*
 * Assigns the repository field of an already constructed MapViewModel. injectMembers fetches a
 * value from its provider and delegates to the static injectRepository, which the factory also
 * calls directly after construction.
 */
package com.bravobex.truck.business.drive.viewmodel;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewModel_MembersInjector implements MembersInjector<MapViewModel> {
  private final Provider<VehicleDataRepository> repositoryProvider;

  public MapViewModel_MembersInjector(Provider<VehicleDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MapViewModel> create(
      Provider<VehicleDataRepository> repositoryProvider) {
    return new MapViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MapViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MapViewModel instance, VehicleDataRepository repository) {
    // Plain assignment with no checks: a null repository is stored as given, and a second call
    // replaces the first value.
    instance.repository = repository;
  }
}
