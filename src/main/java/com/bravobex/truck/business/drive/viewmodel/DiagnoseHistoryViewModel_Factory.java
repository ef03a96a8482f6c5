/*
 * Dagger factory for DiagnoseHistoryViewModel that constructs the view model with the application,
 * then assigns its repository field through the members injector, yielding a new instance on each
 * get.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnoseHistoryViewModel_Factory implements Factory<DiagnoseHistoryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<VehicleDataRepository> repositoryProvider;

  public DiagnoseHistoryViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DiagnoseHistoryViewModel get() {
    return provideInstance(applicationProvider, repositoryProvider);
  }

  public static DiagnoseHistoryViewModel provideInstance(
      Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    // getReportList uses the repository, so the repository must be injected before the instance is
    // handed out; this method does both steps in that order.
    DiagnoseHistoryViewModel instance = new DiagnoseHistoryViewModel(applicationProvider.get());
    DiagnoseHistoryViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static DiagnoseHistoryViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    return new DiagnoseHistoryViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Builds without the repository; calling getReportList on this instance before injection would
   * hit a null field.
   */
  public static DiagnoseHistoryViewModel newDiagnoseHistoryViewModel(Application application) {
    return new DiagnoseHistoryViewModel(application);
  }
}
