/*
 * Sets the package-private repository field of an existing RemoteControlViewModel. injectMembers
 * takes the value from its provider, and the factory passes a ready value through the static
 * injectRepository.
 */
package com.bravobex.truck.business.drive.viewmodel;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteControlViewModel_MembersInjector implements MembersInjector<RemoteControlViewModel> {
  private final Provider<VehicleDataRepository> repositoryProvider;

  public RemoteControlViewModel_MembersInjector(
      Provider<VehicleDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RemoteControlViewModel> create(
      Provider<VehicleDataRepository> repositoryProvider) {
    return new RemoteControlViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RemoteControlViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(RemoteControlViewModel instance,
      VehicleDataRepository repository) {
    // Overwrites any earlier value without checks, so a null repository is stored as given.
    instance.repository = repository;
  }
}
