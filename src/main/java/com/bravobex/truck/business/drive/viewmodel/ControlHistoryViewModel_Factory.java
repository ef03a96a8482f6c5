/*
 * Dagger factory for ControlHistoryViewModel: get builds the view model through its constructor,
 * then sets its repository field through the members injector, giving a new fully injected
 * instance on each call.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlHistoryViewModel_Factory implements Factory<ControlHistoryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<VehicleDataRepository> repositoryProvider;

  public ControlHistoryViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ControlHistoryViewModel get() {
    return provideInstance(applicationProvider, repositoryProvider);
  }

  public static ControlHistoryViewModel provideInstance(
      Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    // The field can only be set on an existing instance, so construction comes first, and the
    // repository is injected before the instance is returned.
    ControlHistoryViewModel instance = new ControlHistoryViewModel(applicationProvider.get());
    ControlHistoryViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ControlHistoryViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    return new ControlHistoryViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Returns an instance whose repository is still null; the caller must inject members itself.
   */
  public static ControlHistoryViewModel newControlHistoryViewModel(Application application) {
    return new ControlHistoryViewModel(application);
  }
}
