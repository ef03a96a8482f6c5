/*
 * Builds VehicleConditionViewModel instances for Dagger. The constructor gets only the
 * Application. provideInstance then assigns the VehicleDataRepository through
 * VehicleConditionViewModel_MembersInjector. Each get() resolves both providers again and returns
 * a new instance.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleConditionViewModel_Factory implements Factory<VehicleConditionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<VehicleDataRepository> repositoryProvider;

  public VehicleConditionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VehicleConditionViewModel get() {
    return provideInstance(applicationProvider, repositoryProvider);
  }

  public static VehicleConditionViewModel provideInstance(Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    // The view model's Handler field is created during this constructor call, so get() must run on
    // a thread that has a Looper or that creation throws.
    VehicleConditionViewModel instance = new VehicleConditionViewModel(applicationProvider.get());
    VehicleConditionViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static VehicleConditionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    return new VehicleConditionViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Leaves the repository null, so checkVehicleCondition and getVehicleStatus need a separate
   * injectRepository call first.
   */
  public static VehicleConditionViewModel newVehicleConditionViewModel(Application app) {
    return new VehicleConditionViewModel(app);
  }
}
