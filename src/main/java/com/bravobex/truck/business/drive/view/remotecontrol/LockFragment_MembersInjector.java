/*
 * Dagger member injector for LockFragment. It has no fields of its own to set, so injectMembers
 * takes a ViewModelFactory from the provider. It passes that factory to
 * BaseFragment_MembersInjector.injectMFactory, which fills the inherited mFactory field that
 * getViewModel uses.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockFragment_MembersInjector implements MembersInjector<LockFragment> {
  private final Provider<ViewModelFactory> mFactoryProvider;

  public LockFragment_MembersInjector(Provider<ViewModelFactory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<LockFragment> create(Provider<ViewModelFactory> mFactoryProvider) {
    return new LockFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(LockFragment instance) {
    BaseFragment_MembersInjector.injectMFactory(instance, mFactoryProvider.get());
  }
}
