/*
 * Assigns DiagnoseHistoryViewModel's package-private repository field, from the stored provider in
 * injectMembers or from a given value in the static injectRepository that the factory calls.
 */
package com.bravobex.truck.business.drive.viewmodel;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseHistoryViewModel_MembersInjector implements MembersInjector<DiagnoseHistoryViewModel> {
  private final Provider<VehicleDataRepository> repositoryProvider;

  public DiagnoseHistoryViewModel_MembersInjector(
      Provider<VehicleDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DiagnoseHistoryViewModel> create(
      Provider<VehicleDataRepository> repositoryProvider) {
    return new DiagnoseHistoryViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DiagnoseHistoryViewModel instance) {
    // Pulls one repository from the provider per call.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(DiagnoseHistoryViewModel instance,
      VehicleDataRepository repository) {
    // Overwrites any repository set earlier; later getReportList calls use the new one.
    instance.repository = repository;
  }
}
