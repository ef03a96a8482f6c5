/*
 * Provides VehicleDatabase through the Factory interface: get() obtains a Context from its
 * provider, passes it to VehicleModule.provideRoomDatabase, then checks that the result is not
 * null. This class keeps no instance, so the @Singleton guarantee of one database per component
 * depends on how the component holds this factory, not on this code.
 */
package com.bravobex.truck.business.drive.di;

import android.content.Context;

import com.bravobex.truck.business.drive.data.local.VehicleDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleModule_ProvideRoomDatabaseFactory implements Factory<VehicleDatabase> {
  private final VehicleModule module;

  private final Provider<Context> contextProvider;

  public VehicleModule_ProvideRoomDatabaseFactory(VehicleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VehicleDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static VehicleDatabase provideInstance(VehicleModule module,
      Provider<Context> contextProvider) {
    return proxyProvideRoomDatabase(module, contextProvider.get());
  }

  public static VehicleModule_ProvideRoomDatabaseFactory create(VehicleModule module,
      Provider<Context> contextProvider) {
    return new VehicleModule_ProvideRoomDatabaseFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when the caller already has a Context.
   */
  public static VehicleDatabase proxyProvideRoomDatabase(VehicleModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideRoomDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
