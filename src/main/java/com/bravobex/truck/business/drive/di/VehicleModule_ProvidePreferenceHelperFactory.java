/*
 * Builds PreferenceHelper instances for injection by taking a Context from the supplied provider
 * and passing it to VehicleModule.providePreferenceHelper. get() re-reads the provider and calls
 * the module on every use, so callers get a new helper each time, all over the same store name set
 * in the module.
 */
package com.bravobex.truck.business.drive.di;

import android.content.Context;

import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleModule_ProvidePreferenceHelperFactory implements Factory<PreferenceHelper> {
  private final VehicleModule module;

  private final Provider<Context> contextProvider;

  public VehicleModule_ProvidePreferenceHelperFactory(VehicleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static PreferenceHelper provideInstance(VehicleModule module,
      Provider<Context> contextProvider) {
    // contextProvider.get() runs at request time, not at construction, so building this factory
    // does not yet resolve the Context.
    return proxyProvidePreferenceHelper(module, contextProvider.get());
  }

  public static VehicleModule_ProvidePreferenceHelperFactory create(VehicleModule module,
      Provider<Context> contextProvider) {
    return new VehicleModule_ProvidePreferenceHelperFactory(module, contextProvider);
  }

  public static PreferenceHelper proxyProvidePreferenceHelper(VehicleModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providePreferenceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
