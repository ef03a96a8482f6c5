/*
 * Dagger factory that builds AirConditionSettingViewModel from five providers: the application and
 * the four repos. get delegates to provideInstance, which pulls one value from each provider and
 * passes them to the constructor, so every get call builds a new view model. create wraps a set of
 * providers in a factory, and newAirConditionSettingViewModel builds from instances already in
 * hand. The view model needs no member injection, so the constructor call is the whole setup.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import com.bravobex.truck.business.drive.data.repo.AirConditionRepo;
import com.bravobex.truck.business.drive.data.repo.AirConditionSettingRepo;
import com.bravobex.truck.business.drive.data.repo.DefrostRepo;
import com.bravobex.truck.business.drive.data.repo.DefrostSettingRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirConditionSettingViewModel_Factory implements Factory<AirConditionSettingViewModel> {
  /**
   * Providers are held rather than their values, so each get resolves them again, and the
   * providers' own scoping decides whether repos are shared between view models.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AirConditionRepo> airConditionRepoProvider;

  private final Provider<DefrostRepo> defrostRepoProvider;

  private final Provider<AirConditionSettingRepo> airConditionSettingRepoProvider;

  private final Provider<DefrostSettingRepo> defrostSettingRepoProvider;

  public AirConditionSettingViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<AirConditionRepo> airConditionRepoProvider,
      Provider<DefrostRepo> defrostRepoProvider,
      Provider<AirConditionSettingRepo> airConditionSettingRepoProvider,
      Provider<DefrostSettingRepo> defrostSettingRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.airConditionRepoProvider = airConditionRepoProvider;
    this.defrostRepoProvider = defrostRepoProvider;
    this.airConditionSettingRepoProvider = airConditionSettingRepoProvider;
    this.defrostSettingRepoProvider = defrostSettingRepoProvider;
  }

  @Override
  public AirConditionSettingViewModel get() {
    return provideInstance(applicationProvider, airConditionRepoProvider, defrostRepoProvider, airConditionSettingRepoProvider, defrostSettingRepoProvider);
  }

  /**
   * Calls get on each provider in constructor parameter order and hands the results to the
   * constructor, whose request building reads AppConfig at that moment.
   */
  public static AirConditionSettingViewModel provideInstance(
      Provider<Application> applicationProvider,
      Provider<AirConditionRepo> airConditionRepoProvider,
      Provider<DefrostRepo> defrostRepoProvider,
      Provider<AirConditionSettingRepo> airConditionSettingRepoProvider,
      Provider<DefrostSettingRepo> defrostSettingRepoProvider) {
    return new AirConditionSettingViewModel(applicationProvider.get(), airConditionRepoProvider.get(), defrostRepoProvider.get(), airConditionSettingRepoProvider.get(), defrostSettingRepoProvider.get());
  }

  /**
   * Static entry for wiring code; it only stores the providers and resolves none of them until
   * get.
   */
  public static AirConditionSettingViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AirConditionRepo> airConditionRepoProvider,
      Provider<DefrostRepo> defrostRepoProvider,
      Provider<AirConditionSettingRepo> airConditionSettingRepoProvider,
      Provider<DefrostSettingRepo> defrostSettingRepoProvider) {
    return new AirConditionSettingViewModel_Factory(applicationProvider, airConditionRepoProvider, defrostRepoProvider, airConditionSettingRepoProvider, defrostSettingRepoProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the application and repos.
   */
  public static AirConditionSettingViewModel newAirConditionSettingViewModel(
      Application application, AirConditionRepo airConditionRepo, DefrostRepo defrostRepo,
      AirConditionSettingRepo airConditionSettingRepo, DefrostSettingRepo defrostSettingRepo) {
    return new AirConditionSettingViewModel(application, airConditionRepo, defrostRepo, airConditionSettingRepo, defrostSettingRepo);
  }
}
