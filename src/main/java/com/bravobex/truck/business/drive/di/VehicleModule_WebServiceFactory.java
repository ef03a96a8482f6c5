/*
 * Adapts VehicleModule.webService to a Factory<VehicleDataService>, needing no other provider
 * because the module builds its Retrofit client from static configuration and AppContext. get()
 * calls through provideInstance to the null-checking proxy, building a new Retrofit service on
 * each call unless the component caches it.
 */
package com.bravobex.truck.business.drive.di;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleModule_WebServiceFactory implements Factory<VehicleDataService> {
  private final VehicleModule module;

  public VehicleModule_WebServiceFactory(VehicleModule module) {
    this.module = module;
  }

  @Override
  public VehicleDataService get() {
    return provideInstance(module);
  }

  public static VehicleDataService provideInstance(VehicleModule module) {
    return proxyWebService(module);
  }

  public static VehicleModule_WebServiceFactory create(VehicleModule module) {
    return new VehicleModule_WebServiceFactory(module);
  }

  public static VehicleDataService proxyWebService(VehicleModule instance) {
    return Preconditions.checkNotNull(instance.webService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
