/*
 * Wraps VehicleModule.providePagerItemList as a Factory, routing get() through provideInstance to
 * a static proxy that calls the module and throws on a null list.
 */
package com.bravobex.truck.business.drive.di;

import com.bravobex.truck.business.drive.view.VehiclePagerItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class VehicleModule_ProvidePagerItemListFactory implements Factory<List<VehiclePagerItem>> {
  private final VehicleModule module;

  public VehicleModule_ProvidePagerItemListFactory(VehicleModule module) {
    this.module = module;
  }

  @Override
  public List<VehiclePagerItem> get() {
    return provideInstance(module);
  }

  public static List<VehiclePagerItem> provideInstance(VehicleModule module) {
    return proxyProvidePagerItemList(module);
  }

  public static VehicleModule_ProvidePagerItemListFactory create(VehicleModule module) {
    return new VehicleModule_ProvidePagerItemListFactory(module);
  }

  /**
   * Each call yields a newly built four-entry list, so changes a caller makes to its list stay
   * with that caller.
   */
  public static List<VehiclePagerItem> proxyProvidePagerItemList(VehicleModule instance) {
    return Preconditions.checkNotNull(instance.providePagerItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
