/*
 * Adapts VehicleModule.context to a Factory<Context>: get() pulls the Application from its
 * provider, hands it to the module method and rejects a null result. Nothing is cached here, so
 * each get() asks the provider and the module again.
 */
package com.bravobex.truck.business.drive.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleModule_ContextFactory implements Factory<Context> {
  private final VehicleModule module;

  private final Provider<Application> applicationProvider;

  public VehicleModule_ContextFactory(VehicleModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(VehicleModule module,
      Provider<Application> applicationProvider) {
    return proxyContext(module, applicationProvider.get());
  }

  public static VehicleModule_ContextFactory create(VehicleModule module,
      Provider<Application> applicationProvider) {
    return new VehicleModule_ContextFactory(module, applicationProvider);
  }

  /**
   * This static entry point serves callers that already hold an Application, and the null check
   * fails fast if the module method returns null.
   */
  public static Context proxyContext(VehicleModule instance, Application application) {
    return Preconditions.checkNotNull(instance.context(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
