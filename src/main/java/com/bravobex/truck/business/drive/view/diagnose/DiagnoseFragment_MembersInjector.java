/*
 * Lets Dagger fill a DiagnoseFragment's view-model factory by handing a Provider value to the
 * shared base-fragment setter.
 */
package com.bravobex.truck.business.drive.view.diagnose;

import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseFragment_MembersInjector implements MembersInjector<DiagnoseFragment> {
  private final Provider<ViewModelFactory> mFactoryProvider;

  public DiagnoseFragment_MembersInjector(Provider<ViewModelFactory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<DiagnoseFragment> create(
      Provider<ViewModelFactory> mFactoryProvider) {
    return new DiagnoseFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(DiagnoseFragment instance) {
    // The Provider is queried on every injection, so repeated calls may deliver different
    // factories depending on its scope.
    BaseFragment_MembersInjector.injectMFactory(instance, mFactoryProvider.get());
  }
}
