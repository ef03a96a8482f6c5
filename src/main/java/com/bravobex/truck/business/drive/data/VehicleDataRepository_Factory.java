/*
 * Implements Dagger's Factory for VehicleDataRepository. It holds one Provider per constructor
 * argument, and each get() pulls a value from every provider and passes them to the constructor in
 * order. The static create builds the factory from providers, and newVehicleDataRepository builds
 * a repository directly from ready values. get() itself constructs a new repository on every call.
 */
package com.bravobex.truck.business.drive.data;

import com.bravobex.truck.business.drive.base.AppExecutors;
import com.bravobex.truck.business.drive.data.local.VehicleDatabase;
import com.bravobex.truck.business.drive.data.remote.VehicleDataService;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleDataRepository_Factory implements Factory<VehicleDataRepository> {
  private final Provider<VehicleDataService> dataServiceProvider;

  private final Provider<PreferenceHelper> prefHelperProvider;

  private final Provider<VehicleDatabase> dbProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public VehicleDataRepository_Factory(Provider<VehicleDataService> dataServiceProvider,
      Provider<PreferenceHelper> prefHelperProvider, Provider<VehicleDatabase> dbProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.prefHelperProvider = prefHelperProvider;
    this.dbProvider = dbProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public VehicleDataRepository get() {
    // Delegates to the static helper so both paths share one construction order.
    return provideInstance(dataServiceProvider, prefHelperProvider, dbProvider, appExecutorsProvider);
  }

  public static VehicleDataRepository provideInstance(
      Provider<VehicleDataService> dataServiceProvider,
      Provider<PreferenceHelper> prefHelperProvider, Provider<VehicleDatabase> dbProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Argument order must match the constructor: service, preferences, database, executors; each
    // provider is queried afresh per call.
    return new VehicleDataRepository(dataServiceProvider.get(), prefHelperProvider.get(), dbProvider.get(), appExecutorsProvider.get());
  }

  public static VehicleDataRepository_Factory create(
      Provider<VehicleDataService> dataServiceProvider,
      Provider<PreferenceHelper> prefHelperProvider, Provider<VehicleDatabase> dbProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Only stores the providers; no provider is queried until get() is called.
    return new VehicleDataRepository_Factory(dataServiceProvider, prefHelperProvider, dbProvider, appExecutorsProvider);
  }

  public static VehicleDataRepository newVehicleDataRepository(VehicleDataService dataService,
      PreferenceHelper prefHelper, VehicleDatabase db, AppExecutors appExecutors) {
    return new VehicleDataRepository(dataService, prefHelper, db, appExecutors);
  }
}
