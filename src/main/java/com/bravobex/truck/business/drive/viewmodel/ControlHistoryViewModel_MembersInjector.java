/*
 * Sets ControlHistoryViewModel's repository field, either from its stored provider through
 * injectMembers or directly through the static injectRepository that the factory uses.
 */
package com.bravobex.truck.business.drive.viewmodel;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControlHistoryViewModel_MembersInjector implements MembersInjector<ControlHistoryViewModel> {
  private final Provider<VehicleDataRepository> repositoryProvider;

  public ControlHistoryViewModel_MembersInjector(
      Provider<VehicleDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ControlHistoryViewModel> create(
      Provider<VehicleDataRepository> repositoryProvider) {
    return new ControlHistoryViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ControlHistoryViewModel instance) {
    // Resolves the provider on every call; whether that yields the same repository each time
    // depends on the provider.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ControlHistoryViewModel instance,
      VehicleDataRepository repository) {
    // Plain assignment: a null argument is stored as it is, and any earlier value is overwritten.
    instance.repository = repository;
  }
}
