/*
 * Exposes VehicleModule.provideAppExecutors as a Factory: get() goes through provideInstance to
 * the static proxy, which calls the module and fails on a null result. The module method is
 * unscoped and nothing is cached here, so every get() yields a new AppExecutors.
 */
package com.bravobex.truck.business.drive.di;

import com.bravobex.truck.business.drive.base.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleModule_ProvideAppExecutorsFactory implements Factory<AppExecutors> {
  private final VehicleModule module;

  public VehicleModule_ProvideAppExecutorsFactory(VehicleModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return provideInstance(module);
  }

  public static AppExecutors provideInstance(VehicleModule module) {
    return proxyProvideAppExecutors(module);
  }

  /**
   * Equivalent to the constructor, since it only wraps construction.
   */
  public static VehicleModule_ProvideAppExecutorsFactory create(VehicleModule module) {
    return new VehicleModule_ProvideAppExecutorsFactory(module);
  }

  public static AppExecutors proxyProvideAppExecutors(VehicleModule instance) {
    return Preconditions.checkNotNull(instance.provideAppExecutors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
