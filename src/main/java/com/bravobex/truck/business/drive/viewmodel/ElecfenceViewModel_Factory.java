/*
 * Dagger factory for ElecfenceViewModel: get resolves the application, constructs a new view
 * model, resolves the repository and assigns it through the members injector, then returns the
 * instance.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElecfenceViewModel_Factory implements Factory<ElecfenceViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<VehicleDataRepository> repositoryProvider;

  public ElecfenceViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ElecfenceViewModel get() {
    return provideInstance(applicationProvider, repositoryProvider);
  }

  public static ElecfenceViewModel provideInstance(Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    ElecfenceViewModel instance = new ElecfenceViewModel(applicationProvider.get());
    // Every public method of the view model reaches the repository, so this assignment must happen
    // before the instance is returned.
    ElecfenceViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Providers are stored unresolved until get.
   */
  public static ElecfenceViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    return new ElecfenceViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Returns a view model with a null repository; the caller must inject it before use.
   */
  public static ElecfenceViewModel newElecfenceViewModel(Application application) {
    return new ElecfenceViewModel(application);
  }
}
