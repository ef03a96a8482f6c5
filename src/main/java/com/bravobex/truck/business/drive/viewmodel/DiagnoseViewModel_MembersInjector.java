/*
 * Fills DiagnoseViewModel's repository field, either through injectMembers with a value pulled
 * from the stored provider or through the static injectRepository that the factory calls directly.
 */
package com.bravobex.truck.business.drive.viewmodel;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseViewModel_MembersInjector implements MembersInjector<DiagnoseViewModel> {
  private final Provider<VehicleDataRepository> repositoryProvider;

  public DiagnoseViewModel_MembersInjector(Provider<VehicleDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DiagnoseViewModel> create(
      Provider<VehicleDataRepository> repositoryProvider) {
    return new DiagnoseViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DiagnoseViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(DiagnoseViewModel instance,
      VehicleDataRepository repository) {
    // The field is package-private, which lets this class in the same package assign it; the
    // assignment replaces any earlier value.
    instance.repository = repository;
  }
}
