/*
 * Fills the injected fields of a VehicleMainFragment from four providers: the view model factory,
 * the list of pager items, and the two dispatching injectors for fragments and activities.
 * injectMembers calls the static setters in a fixed order, and each setter can also be called on
 * its own with a ready value.
 */
package com.bravobex.truck.business.drive.view;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bravobex.truck.business.drive.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

public final class VehicleMainFragment_MembersInjector
    implements MembersInjector<VehicleMainFragment> {
  private final Provider<ViewModelFactory> mFactoryProvider;

  /**
   * Source of the tab list that the fragment keeps in pagerItems.
   */
  private final Provider<List<VehiclePagerItem>> pagerItemsProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> mActivityInjectorProvider;

  public VehicleMainFragment_MembersInjector(
      Provider<ViewModelFactory> mFactoryProvider,
      Provider<List<VehiclePagerItem>> pagerItemsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> mActivityInjectorProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.pagerItemsProvider = pagerItemsProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mActivityInjectorProvider = mActivityInjectorProvider;
  }

  public static MembersInjector<VehicleMainFragment> create(
      Provider<ViewModelFactory> mFactoryProvider,
      Provider<List<VehiclePagerItem>> pagerItemsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> mActivityInjectorProvider) {
    return new VehicleMainFragment_MembersInjector(
        mFactoryProvider, pagerItemsProvider, mFragmentInjectorProvider, mActivityInjectorProvider);
  }

  @Override
  public void injectMembers(VehicleMainFragment instance) {
    // mFactory is set twice, with two separate get() calls. The first goes through
    // BaseFragment_MembersInjector, which writes the field as declared on BaseFragment; the second
    // goes through injectMFactory below, which writes mFactory as seen on VehicleMainFragment.
    BaseFragment_MembersInjector.injectMFactory(instance, mFactoryProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
    injectPagerItems(instance, pagerItemsProvider.get());
    // The two DispatchingAndroidInjector values are only stored here.
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    injectMActivityInjector(instance, mActivityInjectorProvider.get());
  }

  public static void injectMFactory(
      VehicleMainFragment instance,
      ViewModelFactory mFactory) {
    instance.mFactory = mFactory;
  }

  /**
   * Assigns the list reference itself, so later changes to that list are seen by the fragment.
   */
  public static void injectPagerItems(
      VehicleMainFragment instance,
      List<VehiclePagerItem> pagerItems) {
    instance.pagerItems = pagerItems;
  }

  public static void injectMFragmentInjector(
      VehicleMainFragment instance,
      DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    instance.mFragmentInjector = mFragmentInjector;
  }

  public static void injectMActivityInjector(
      VehicleMainFragment instance,
      DispatchingAndroidInjector<Activity> mActivityInjector) {
    instance.mActivityInjector = mActivityInjector;
  }
}
