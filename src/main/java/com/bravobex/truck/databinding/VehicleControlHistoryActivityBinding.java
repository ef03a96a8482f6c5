/*
 * Declares the typed view references and the single variable of the control history layout, and
 * offers static entry points that inflate the layout or attach to an already inflated root. Each
 * entry point resolves to a concrete subclass through ViewDataBinding, and that subclass fills the
 * final view fields in its constructor and defines how hitoryVM is set.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.viewmodel.ControlHistoryViewModel;
import com.bravobex.truck.widget.CustomTitleView;

/**
 * Holds the views of vehicle_control_history_activity: title bar, the history list and its empty image,
 * with the screen's view model as variable hitoryVM.
 */
public abstract class VehicleControlHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView controlHistoryRecyclerView;

  @NonNull
  public final CustomTitleView customTitle;

  @NonNull
  public final ImageView ivNullData;

  @NonNull
  public final LinearLayout layoutCustomTitle;

  @NonNull
  public final View paddingView;

  @NonNull
  public final View titleLine;

  /**
   * Backing field for the variable. Subclasses write it in setHitoryVM; getHitoryVM only reads it.
   */
  @Bindable
  protected ControlHistoryViewModel mHitoryVM;

  /**
   * Called only by a subclass, with views it has already found; the fields are final, so these
   * references never change afterwards.
   */
  protected VehicleControlHistoryActivityBinding(Object _bindingComponent, View _root, int
      _localFieldCount, RecyclerView controlHistoryRecyclerView, CustomTitleView customTitle,
      ImageView ivNullData, LinearLayout layoutCustomTitle, View paddingView, View titleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlHistoryRecyclerView = controlHistoryRecyclerView;
    this.customTitle = customTitle;
    this.ivNullData = ivNullData;
    this.layoutCustomTitle = layoutCustomTitle;
    this.paddingView = paddingView;
    this.titleLine = titleLine;
  }

  /**
   * Abstract, so each subclass decides whether setting the model also updates views.
   */
  public abstract void setHitoryVM(@Nullable ControlHistoryViewModel hitoryVM);

  @Nullable
  public ControlHistoryViewModel getHitoryVM() {
    return mHitoryVM;
  }

  /**
   * Uses the component set through DataBindingUtil, which may be null when none was set.
   */
  @NonNull
  public static VehicleControlHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleControlHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<VehicleControlHistoryActivityBinding>inflateInternal(inflater, R.layout.vehicle_control_history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleControlHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleControlHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout is inflated unattached and without layout parameters from a
    // container.
    return ViewDataBinding.<VehicleControlHistoryActivityBinding>inflateInternal(inflater, R.layout.vehicle_control_history_activity, null, false, component);
  }

  /**
   * The view must be the root inflated from vehicle_control_history_activity.
   */
  public static VehicleControlHistoryActivityBinding bind(@NonNull View view) {
    // Passes the default component, as the inflate methods do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VehicleControlHistoryActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the view's layout tag belongs to this layout; a root from another
    // layout gives a binding of another type.
    return (VehicleControlHistoryActivityBinding)bind(component, view, R.layout.vehicle_control_history_activity);
  }
}
