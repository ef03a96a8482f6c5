package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;

/**
 * Holds the views of vehicle_temp (the monitor page) and the variable viewModel.
 */
public abstract class VehicleTempBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMonitor;

  @Bindable
  protected RemoteControlViewModel mViewModel;

  protected VehicleTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMonitor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMonitor = tvMonitor;
  }

  public abstract void setViewModel(@Nullable RemoteControlViewModel viewModel);

  @Nullable
  public RemoteControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VehicleTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleTempBinding>inflateInternal(inflater, R.layout.vehicle_temp, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleTempBinding>inflateInternal(inflater, R.layout.vehicle_temp, null, false, component);
  }

  /**
   * The view must be the root inflated from vehicle_temp.
   */
  public static VehicleTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VehicleTempBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VehicleTempBinding)bind(component, view, R.layout.vehicle_temp);
  }
}
