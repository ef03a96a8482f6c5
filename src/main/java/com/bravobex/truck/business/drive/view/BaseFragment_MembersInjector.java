/*
 * Puts a ViewModelFactory into the mFactory field of any BaseFragment, whatever its binding and
 * view model types. The static injectMFactory is also called by subclass injectors such as
 * VehicleMainFragment_MembersInjector.
 */
package com.bravobex.truck.business.drive.view;

import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends ViewDataBinding, V extends BaseViewModel>
    implements MembersInjector<BaseFragment<T, V>> {
  private final Provider<ViewModelFactory> mFactoryProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelFactory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel>
  MembersInjector<BaseFragment<T, V>> create(Provider<ViewModelFactory> mFactoryProvider) {
    return new BaseFragment_MembersInjector<T, V>(mFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T, V> instance) {
    // Takes a value from the provider for each fragment injected; whether fragments share one
    // factory depends on the provider's scope.
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel> void injectMFactory(
      BaseFragment<T, V> instance,
      ViewModelFactory mFactory) {
    instance.mFactory = mFactory;
  }
}
