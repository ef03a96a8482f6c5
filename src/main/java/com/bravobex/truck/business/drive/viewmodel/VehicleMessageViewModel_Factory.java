/*
 * Builds VehicleMessageViewModel instances for Dagger. The Application goes to the constructor,
 * and the repository is then assigned through the members injector before the instance is
 * returned. get() delegates to the static provideInstance, and create() wraps the two providers in
 * a new factory.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleMessageViewModel_Factory implements Factory<VehicleMessageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<VehicleDataRepository> repositoryProvider;

  public VehicleMessageViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VehicleMessageViewModel get() {
    return provideInstance(applicationProvider, repositoryProvider);
  }

  public static VehicleMessageViewModel provideInstance(
      Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    VehicleMessageViewModel instance = new VehicleMessageViewModel(applicationProvider.get());
    // The repository is set after construction, so the ViewModel constructor cannot use it. Each
    // provideInstance call asks both providers for a value.
    VehicleMessageViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static VehicleMessageViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    return new VehicleMessageViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Leaves the repository field unassigned, so a caller that needs it must inject it separately.
   */
  public static VehicleMessageViewModel newVehicleMessageViewModel(Application application) {
    return new VehicleMessageViewModel(application);
  }
}
