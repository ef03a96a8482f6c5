/*
 * Dagger factory for DiagnoseViewModel: each get constructs a new view model with the application,
 * then sets its repository through the members injector before returning it.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnoseViewModel_Factory implements Factory<DiagnoseViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<VehicleDataRepository> repositoryProvider;

  public DiagnoseViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DiagnoseViewModel get() {
    return provideInstance(applicationProvider, repositoryProvider);
  }

  public static DiagnoseViewModel provideInstance(Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    // Both startDiagnose and getReportList dereference the repository, so the injection step must
    // run before the instance is used.
    DiagnoseViewModel instance = new DiagnoseViewModel(applicationProvider.get());
    DiagnoseViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Stores the providers without resolving them.
   */
  public static DiagnoseViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    return new DiagnoseViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Leaves the repository null, for callers that inject members themselves.
   */
  public static DiagnoseViewModel newDiagnoseViewModel(Application application) {
    return new DiagnoseViewModel(application);
  }
}
