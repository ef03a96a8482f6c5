/*
 * Declares the typed view fields and bindable variables for the map screen layout, plus static
 * factories that produce a binding for it. The inflate variants inflate vehicle_map_main_activity
 * and return its binding, bind wraps an already inflated root, and the concrete subclass
 * implements both setters.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.map.MapMainActivity;
import com.bravobex.truck.business.drive.viewmodel.MapViewModel;

/**
 * map 相关的布局
 */
public abstract class VehicleMapMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMapCarLocation;

  @NonNull
  public final ImageView ivMapMyLocation;

  @NonNull
  public final MapView mapviewMainActivity;

  @NonNull
  public final RelativeLayout rllBackMapActivity;

  @NonNull
  public final RelativeLayout rllLocationButtonLayout;

  @NonNull
  public final RelativeLayout rllMapMainActivity;

  /**
   * Holds the last value given to the subclass's setMapActivity, and getMapActivity returns null
   * until then.
   */
  @Bindable
  protected MapMainActivity mMapActivity;

  /**
   * Stored by setMapVM so getMapVM can return it.
   */
  @Bindable
  protected MapViewModel mMapVM;

  /**
   * The six views arrive already resolved and cast by the subclass from its bindings array, and
   * _localFieldCount passes straight to ViewDataBinding.
   */
  protected VehicleMapMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMapCarLocation, ImageView ivMapMyLocation, MapView mapviewMainActivity,
      RelativeLayout rllBackMapActivity, RelativeLayout rllLocationButtonLayout,
      RelativeLayout rllMapMainActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapCarLocation = ivMapCarLocation;
    this.ivMapMyLocation = ivMapMyLocation;
    this.mapviewMainActivity = mapviewMainActivity;
    this.rllBackMapActivity = rllBackMapActivity;
    this.rllLocationButtonLayout = rllLocationButtonLayout;
    this.rllMapMainActivity = rllMapMainActivity;
  }

  public abstract void setMapActivity(@Nullable MapMainActivity mapActivity);

  @Nullable
  public MapMainActivity getMapActivity() {
    return mMapActivity;
  }

  public abstract void setMapVM(@Nullable MapViewModel mapVM);

  @Nullable
  public MapViewModel getMapVM() {
    return mMapVM;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.
   */
  @NonNull
  public static VehicleMapMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleMapMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleMapMainActivityBinding>inflateInternal(inflater, R.layout.vehicle_map_main_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the binding's root to a
   * container itself.
   */
  @NonNull
  public static VehicleMapMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleMapMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleMapMainActivityBinding>inflateInternal(inflater, R.layout.vehicle_map_main_activity, null, false, component);
  }

  /**
   * The view must be the root of a vehicle_map_main_activity layout, and the result is cast to
   * this type.
   */
  public static VehicleMapMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleMapMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (VehicleMapMainActivityBinding)bind(component, view, R.layout.vehicle_map_main_activity);
  }
}
