/*
 * Holds typed references to the views of the vehicle_main_fragment layout and three bindable
 * variables: the main fragment, the view model and the control status. Subclasses supply the
 * setters and decide how a new value reaches the views, while the getters here return the stored
 * fields. All inflate overloads end in inflateInternal with the same layout id, and bind wraps a
 * view that has already been inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bravobex.truck.R;
import com.bravobex.truck.base.bean.RemoteControlStatusBean;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;
import com.bravobex.truck.business.drive.view.widget.VehicleCustomFloatView;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;

public abstract class VehicleMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ListView carNumberList;

  @NonNull
  public final VehicleCustomFloatView customFloatView;

  @NonNull
  public final TextView driveTruck;

  @NonNull
  public final ImageView ibMessage;

  @NonNull
  public final ImageView ivRefreshVehicle;

  @NonNull
  public final ImageView ivVehicleHelp;

  @NonNull
  public final ImageView ivVehicleSelect;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llRefreshVehicle;

  @NonNull
  public final FrameLayout mainContentArea;

  @NonNull
  public final TextView orderTruck;

  @NonNull
  public final TextView registerTruck;

  @NonNull
  public final RelativeLayout rllElecfence;

  @NonNull
  public final RelativeLayout rllMessage;

  @NonNull
  public final RelativeLayout rllVehicleSelect;

  @NonNull
  public final RelativeLayout tabArea;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvRefreshVehicle;

  @NonNull
  public final TextView tvUploadTime;

  @NonNull
  public final TextView tvVehicleSelect;

  @NonNull
  public final LinearLayout vehicleNotSupportIovLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected VehicleMainFragment mMainFragment;

  @Bindable
  protected RemoteControlViewModel mViewModel;

  @Bindable
  protected RemoteControlStatusBean mControlStatus;

  /**
   * The subclass passes each view already cast to its type. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected VehicleMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carImage, ListView carNumberList, VehicleCustomFloatView customFloatView,
      TextView driveTruck, ImageView ibMessage, ImageView ivRefreshVehicle,
      ImageView ivVehicleHelp, ImageView ivVehicleSelect, RelativeLayout layoutTitle,
      LinearLayout llRefreshVehicle, FrameLayout mainContentArea, TextView orderTruck,
      TextView registerTruck, RelativeLayout rllElecfence, RelativeLayout rllMessage,
      RelativeLayout rllVehicleSelect, RelativeLayout tabArea, TabLayout tabLayout,
      TextView tvRefreshVehicle, TextView tvUploadTime, TextView tvVehicleSelect,
      LinearLayout vehicleNotSupportIovLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = carImage;
    this.carNumberList = carNumberList;
    this.customFloatView = customFloatView;
    this.driveTruck = driveTruck;
    this.ibMessage = ibMessage;
    this.ivRefreshVehicle = ivRefreshVehicle;
    this.ivVehicleHelp = ivVehicleHelp;
    this.ivVehicleSelect = ivVehicleSelect;
    this.layoutTitle = layoutTitle;
    this.llRefreshVehicle = llRefreshVehicle;
    this.mainContentArea = mainContentArea;
    this.orderTruck = orderTruck;
    this.registerTruck = registerTruck;
    this.rllElecfence = rllElecfence;
    this.rllMessage = rllMessage;
    this.rllVehicleSelect = rllVehicleSelect;
    this.tabArea = tabArea;
    this.tabLayout = tabLayout;
    this.tvRefreshVehicle = tvRefreshVehicle;
    this.tvUploadTime = tvUploadTime;
    this.tvVehicleSelect = tvVehicleSelect;
    this.vehicleNotSupportIovLayout = vehicleNotSupportIovLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so that each concrete binding decides which dirty bits and rebinding a new fragment
   * triggers.
   */
  public abstract void setMainFragment(@Nullable VehicleMainFragment mainFragment);

  @Nullable
  public VehicleMainFragment getMainFragment() {
    return mMainFragment;
  }

  public abstract void setViewModel(@Nullable RemoteControlViewModel viewModel);

  @Nullable
  public RemoteControlViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setControlStatus(@Nullable RemoteControlStatusBean controlStatus);

  @Nullable
  public RemoteControlStatusBean getControlStatus() {
    return mControlStatus;
  }

  /**
   * Inflates into the given parent and attaches to it when attachToRoot is true, using the default
   * binding component.
   */
  @NonNull
  public static VehicleMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths use R.layout.vehicle_main_fragment, so the result always matches the
    // views declared above.
    return ViewDataBinding.<VehicleMainFragmentBinding>inflateInternal(inflater, R.layout.vehicle_main_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static VehicleMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleMainFragmentBinding>inflateInternal(inflater, R.layout.vehicle_main_fragment, null, false, component);
  }

  /**
   * For a view tree already inflated from vehicle_main_fragment; it attaches the binding to it
   * using the default component.
   */
  public static VehicleMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, using the layout id to select the
    // matching binding.
    return (VehicleMainFragmentBinding)bind(component, view, R.layout.vehicle_main_fragment);
  }
}
