/*
 * Turns VehicleModule.provideMutiTypeAdapter into a Factory<MultiTypeAdapter>, with get()
 * delegating through provideInstance to a static proxy that rejects null. Neither the module
 * method nor this class keeps an instance, so each get() returns a fresh adapter and separate
 * injection points receive separate adapters.
 */
package com.bravobex.truck.business.drive.di;

import com.bravobex.truck.business.drive.view.widget.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleModule_ProvideMutiTypeAdapterFactory implements Factory<MultiTypeAdapter> {
  private final VehicleModule module;

  public VehicleModule_ProvideMutiTypeAdapterFactory(VehicleModule module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideInstance(module);
  }

  public static MultiTypeAdapter provideInstance(VehicleModule module) {
    return proxyProvideMutiTypeAdapter(module);
  }

  public static VehicleModule_ProvideMutiTypeAdapterFactory create(VehicleModule module) {
    return new VehicleModule_ProvideMutiTypeAdapterFactory(module);
  }

  public static MultiTypeAdapter proxyProvideMutiTypeAdapter(VehicleModule instance) {
    return Preconditions.checkNotNull(instance.provideMutiTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
