/*
 * Assigns ElecfenceViewModel's repository field, either from the stored provider through
 * injectMembers or from a given value through the static injectRepository that the factory uses.
 */
package com.bravobex.truck.business.drive.viewmodel;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElecfenceViewModel_MembersInjector implements MembersInjector<ElecfenceViewModel> {
  private final Provider<VehicleDataRepository> repositoryProvider;

  public ElecfenceViewModel_MembersInjector(Provider<VehicleDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ElecfenceViewModel> create(
      Provider<VehicleDataRepository> repositoryProvider) {
    return new ElecfenceViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ElecfenceViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ElecfenceViewModel instance,
      VehicleDataRepository repository) {
    // A direct field write, possible because the field is package-private and this class shares
    // its package.
    instance.repository = repository;
  }
}
