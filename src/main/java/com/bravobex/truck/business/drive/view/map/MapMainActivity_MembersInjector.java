/*
 * Fills MapMainActivity's package-private mFactory field. injectMembers asks the provider for a
 * ViewModelFactory on each call and passes it to injectMFactory, which assigns the field directly;
 * the static create and injectMFactory let callers build the injector or set the field without
 * one.
 */
package com.bravobex.truck.business.drive.view.map;

import com.bravobex.truck.business.drive.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapMainActivity_MembersInjector implements MembersInjector<MapMainActivity> {
  private final Provider<ViewModelFactory> mFactoryProvider;

  public MapMainActivity_MembersInjector(Provider<ViewModelFactory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<MapMainActivity> create(
      Provider<ViewModelFactory> mFactoryProvider) {
    return new MapMainActivity_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(MapMainActivity instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(MapMainActivity instance, ViewModelFactory mFactory) {
    instance.mFactory = mFactory;
  }
}
