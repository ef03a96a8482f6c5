/*
 * Builds RemoteControlViewModel instances for Dagger in two steps. The constructor takes the
 * Application and an AirConditionRepo. The VehicleDataRepository is then assigned as a field
 * through RemoteControlViewModel_MembersInjector. get() resolves all three providers on each call,
 * so every call returns a new view model. create stores the providers for later get() calls.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;
import com.bravobex.truck.business.drive.data.repo.AirConditionRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteControlViewModel_Factory implements Factory<RemoteControlViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AirConditionRepo> airConditionRepoProvider;

  private final Provider<VehicleDataRepository> repositoryProvider;

  public RemoteControlViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AirConditionRepo> airConditionRepoProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.airConditionRepoProvider = airConditionRepoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoteControlViewModel get() {
    return provideInstance(applicationProvider, airConditionRepoProvider, repositoryProvider);
  }

  public static RemoteControlViewModel provideInstance(Provider<Application> applicationProvider,
      Provider<AirConditionRepo> airConditionRepoProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    // The constructor reads the air-condition provider from the repo at once, so that repo must be
    // usable before the view model exists. The VehicleDataRepository arrives only on the next
    // line.
    RemoteControlViewModel instance = new RemoteControlViewModel(applicationProvider.get(), airConditionRepoProvider.get());
    RemoteControlViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static RemoteControlViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AirConditionRepo> airConditionRepoProvider,
      Provider<VehicleDataRepository> repositoryProvider) {
    return new RemoteControlViewModel_Factory(applicationProvider, airConditionRepoProvider, repositoryProvider);
  }

  /**
   * The returned instance keeps a null repository until injectRepository is called, and
   * remoteControl or doRefreshVehicleStatus would throw before then.
   */
  public static RemoteControlViewModel newRemoteControlViewModel(Application app,
      AirConditionRepo airConditionRepo) {
    return new RemoteControlViewModel(app, airConditionRepo);
  }
}
