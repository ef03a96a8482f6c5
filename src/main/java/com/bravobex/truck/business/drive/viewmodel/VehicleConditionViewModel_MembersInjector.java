/*
 * Assigns the repository field of an existing VehicleConditionViewModel. injectMembers uses the
 * stored provider, and the factory calls the static injectRepository directly after construction.
 */
package com.bravobex.truck.business.drive.viewmodel;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleConditionViewModel_MembersInjector implements MembersInjector<VehicleConditionViewModel> {
  private final Provider<VehicleDataRepository> repositoryProvider;

  public VehicleConditionViewModel_MembersInjector(
      Provider<VehicleDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VehicleConditionViewModel> create(
      Provider<VehicleDataRepository> repositoryProvider) {
    return new VehicleConditionViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VehicleConditionViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(VehicleConditionViewModel instance,
      VehicleDataRepository repository) {
    // Plain assignment: a later call replaces the earlier repository, and null is stored without a
    // check.
    instance.repository = repository;
  }
}
