/*
 * Sets the adapter and view-model factory fields of an ElecfenceListActivity from two providers.
 * create wraps the providers, and injectMembers takes one value from each and passes it to the
 * static setters, which assign the activity's package-private fields.
 */
package com.bravobex.truck.business.drive.view.elecfence;

import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.widget.MultiTypeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElecfenceListActivity_MembersInjector implements MembersInjector<ElecfenceListActivity> {
  private final Provider<MultiTypeAdapter> mAdapterProvider;

  private final Provider<ViewModelFactory> mFactoryProvider;

  public ElecfenceListActivity_MembersInjector(Provider<MultiTypeAdapter> mAdapterProvider,
      Provider<ViewModelFactory> mFactoryProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<ElecfenceListActivity> create(
      Provider<MultiTypeAdapter> mAdapterProvider, Provider<ViewModelFactory> mFactoryProvider) {
    return new ElecfenceListActivity_MembersInjector(mAdapterProvider, mFactoryProvider);
  }

  @Override
  public void injectMembers(ElecfenceListActivity instance) {
    // The adapter goes in before the factory. Each call asks the providers anew, so whether
    // activities share an adapter depends on how the providers are scoped.
    injectMAdapter(instance, mAdapterProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMAdapter(ElecfenceListActivity instance,
      MultiTypeAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMFactory(ElecfenceListActivity instance, ViewModelFactory mFactory) {
    instance.mFactory = mFactory;
  }
}
