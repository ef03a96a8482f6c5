/*
 * Assigns the repository field of an already constructed VehicleMessageViewModel. injectMembers
 * takes one repository from the held provider and hands it to the static injectRepository. The
 * factory also calls injectRepository directly, with a repository it has already obtained.
 */
package com.bravobex.truck.business.drive.viewmodel;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleMessageViewModel_MembersInjector implements MembersInjector<VehicleMessageViewModel> {
  private final Provider<VehicleDataRepository> repositoryProvider;

  public VehicleMessageViewModel_MembersInjector(Provider<VehicleDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VehicleMessageViewModel> create(Provider<VehicleDataRepository> repositoryProvider) {
    return new VehicleMessageViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VehicleMessageViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(VehicleMessageViewModel instance, VehicleDataRepository repository) {
    // A plain field write with no null check, so a null repository is stored as is.
    instance.repository = repository;
  }
}
