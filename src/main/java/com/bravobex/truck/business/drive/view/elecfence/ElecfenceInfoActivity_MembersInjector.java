/*
 * Sets the view-model factory field of an ElecfenceInfoActivity from a provider. create wraps the
 * provider, and injectMembers fetches one factory per call and writes it straight into the
 * activity's field.
 */
package com.bravobex.truck.business.drive.view.elecfence;

import com.bravobex.truck.business.drive.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElecfenceInfoActivity_MembersInjector implements MembersInjector<ElecfenceInfoActivity> {
  private final Provider<ViewModelFactory> mFactoryProvider;

  public ElecfenceInfoActivity_MembersInjector(Provider<ViewModelFactory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<ElecfenceInfoActivity> create(
      Provider<ViewModelFactory> mFactoryProvider) {
    return new ElecfenceInfoActivity_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(ElecfenceInfoActivity instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(ElecfenceInfoActivity instance,
      ViewModelFactory mFactory) {
    // The field is package-private in the activity, and sharing its package lets this class assign
    // it.
    instance.mFactory = mFactory;
  }
}
