/*
 * Binds the vehicle_air_order_activity layout to two data variables, a RemoteControlViewModel and
 * a RemoteControlCommand, and exposes the layout's switch and text view as fields. Callers get an
 * instance from the static inflate or bind methods, which pass the layout resource id into
 * ViewDataBinding. A concrete subclass supplies the two setters and fills the protected fields
 * that the getters read back.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.constants.RemoteControlCommand;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;

/**
 * Abstract because the variable setters are left to a subclass, while the view fields and factory
 * methods live here.
 */
public abstract class VehicleAirOrderActivityBinding extends ViewDataBinding {
  /**
   * Value last stored by setViewModel; null until a view model is set.
   */
  @Bindable
  protected RemoteControlViewModel mViewModel;

  /**
   * Value last stored by setControlCommand; null until a command is set.
   */
  @Bindable
  protected RemoteControlCommand mControlCommand;

  /**
   * Final, so it refers to the same switch view for the whole life of the binding.
   */
  @NonNull
  public final SwitchCompat airOrder;

  @NonNull
  public final TextView textView;

  /**
   * The views arrive already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected VehicleAirOrderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat airOrder, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airOrder = airOrder;
    this.textView = textView;
  }

  /**
   * The subclass implements this and is expected to store the value in mViewModel, which
   * getViewModel returns.
   */
  public abstract void setViewModel(@Nullable RemoteControlViewModel viewModel);

  @Nullable
  public RemoteControlViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setControlCommand(@Nullable RemoteControlCommand controlCommand);

  @Nullable
  public RemoteControlCommand getControlCommand() {
    return mControlCommand;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true the inflated view is added to
   * root.
   */
  @NonNull
  public static VehicleAirOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static VehicleAirOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Binding the layout id here is what makes the cast to this class hold.
    return ViewDataBinding.<VehicleAirOrderActivityBinding>inflateInternal(inflater, R.layout.vehicle_air_order_activity, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleAirOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static VehicleAirOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleAirOrderActivityBinding>inflateInternal(inflater, R.layout.vehicle_air_order_activity, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  public static VehicleAirOrderActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static VehicleAirOrderActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the view was inflated from vehicle_air_order_activity.
    return (VehicleAirOrderActivityBinding)bind(component, view, R.layout.vehicle_air_order_activity);
  }
}
