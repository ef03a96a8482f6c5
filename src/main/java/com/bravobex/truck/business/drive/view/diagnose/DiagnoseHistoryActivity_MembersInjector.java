/*
 * Sets the adapter and view-model factory fields of a DiagnoseHistoryActivity from two providers.
 * create wraps the providers in an injector. injectMembers then pulls one value from each provider
 * and passes it to the static setters, which write the activity's fields directly, so those fields
 * must be reachable from this package.
 */
package com.bravobex.truck.business.drive.view.diagnose;

import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.widget.MultiTypeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseHistoryActivity_MembersInjector implements MembersInjector<DiagnoseHistoryActivity> {
  private final Provider<MultiTypeAdapter> mAdapterProvider;

  private final Provider<ViewModelFactory> mFactoryProvider;

  public DiagnoseHistoryActivity_MembersInjector(Provider<MultiTypeAdapter> mAdapterProvider,
      Provider<ViewModelFactory> mFactoryProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<DiagnoseHistoryActivity> create(
      Provider<MultiTypeAdapter> mAdapterProvider, Provider<ViewModelFactory> mFactoryProvider) {
    return new DiagnoseHistoryActivity_MembersInjector(mAdapterProvider, mFactoryProvider);
  }

  @Override
  public void injectMembers(DiagnoseHistoryActivity instance) {
    // Each call asks the providers anew, so whether two activities share an adapter depends on how
    // the providers are scoped.
    injectMAdapter(instance, mAdapterProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMAdapter(DiagnoseHistoryActivity instance,
      MultiTypeAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMFactory(DiagnoseHistoryActivity instance, ViewModelFactory mFactory) {
    instance.mFactory = mFactory;
  }
}
