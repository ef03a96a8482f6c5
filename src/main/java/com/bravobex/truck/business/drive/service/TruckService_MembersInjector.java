/*
 * Sets the VehicleDataRepository field of a TruckService from a provider, either through
 * injectMembers on an existing instance or directly through the static injectRepository.
 */
package com.bravobex.truck.business.drive.service;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TruckService_MembersInjector implements MembersInjector<TruckService> {
  private final Provider<VehicleDataRepository> repositoryProvider;

  public TruckService_MembersInjector(Provider<VehicleDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TruckService> create(
      Provider<VehicleDataRepository> repositoryProvider) {
    return new TruckService_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TruckService instance) {
    // Asks the provider on every call, so whether two services share one repository depends on how
    // that binding is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(TruckService instance,
      VehicleDataRepository repository) {
    instance.repository = repository;
  }
}
