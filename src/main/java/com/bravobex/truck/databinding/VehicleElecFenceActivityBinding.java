/*
 * Declares typed handles to the five views of the vehicle_elec_fence_activity layout and the
 * fenceVM variable, plus static inflate and bind overloads. Every overload reaches the base class
 * with that layout id, through either inflateInternal or bind, and the shorter forms pass
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setFenceVM and the view references;
 * getFenceVM returns what was last stored.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel;
import com.bravobex.truck.widget.CustomTitleView;

/**
 * Holds the views of vehicle_elec_fence_activity (title bar and fence list) and the variable fenceVM.
 */
public abstract class VehicleElecFenceActivityBinding extends ViewDataBinding {
  /**
   * All five view fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final CustomTitleView customTitle;

  @NonNull
  public final LinearLayout layoutCustomTitle;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final View paddingView;

  @NonNull
  public final View titleLine;

  /**
   * Null until setFenceVM is called; read back by getFenceVM.
   */
  @Bindable
  protected ElecfenceViewModel mFenceVM;

  protected VehicleElecFenceActivityBinding(Object _bindingComponent, View _root, int
      _localFieldCount, CustomTitleView customTitle, LinearLayout layoutCustomTitle,
      RecyclerView mainRecyclerView, View paddingView, View titleLine) {
    // The subclass passes 0 for _localFieldCount: no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.customTitle = customTitle;
    this.layoutCustomTitle = layoutCustomTitle;
    this.mainRecyclerView = mainRecyclerView;
    this.paddingView = paddingView;
    this.titleLine = titleLine;
  }

  public abstract void setFenceVM(@Nullable ElecfenceViewModel fenceVM);

  @Nullable
  public ElecfenceViewModel getFenceVM() {
    return mFenceVM;
  }

  @NonNull
  public static VehicleElecFenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the new view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleElecFenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleElecFenceActivityBinding>inflateInternal(inflater, R.layout.vehicle_elec_fence_activity, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleElecFenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, exactly as inflate(inflater, null, false) would.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleElecFenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes the layout id so the base class inflates it and returns the matching binding, cast to
    // this type.
    return ViewDataBinding.<VehicleElecFenceActivityBinding>inflateInternal(inflater, R.layout.vehicle_elec_fence_activity, null, false, component);
  }

  /**
   * The view must be the root inflated from vehicle_elec_fence_activity.
   */
  public static VehicleElecFenceActivityBinding bind(@NonNull View view) {
    // Delegates with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VehicleElecFenceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the base bind creates the binding registered for this layout id.
    return (VehicleElecFenceActivityBinding)bind(component, view, R.layout.vehicle_elec_fence_activity);
  }
}
