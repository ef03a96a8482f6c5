/*
 * Binds the engine remote-control screen: final references to its background and engine
 * containers, open and close areas, body, door, status and tire images and the two button texts.
 * It also holds three bound variables: an EngineFragment, a VehicleStatusBo and a
 * RemoteControlViewModel. Static factories either inflate R.layout.vehicle_engine_fragment or bind
 * a view that came from it; those without a component argument pass DataBindingUtil's default
 * component to the overloads that take one. The setters are abstract and left to the concrete
 * subclass, while the getters return the stored fields, which stay null until set.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.remotecontrol.EngineFragment;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;
import com.bravobex.truck.database.vehicle.VehicleStatusBo;

public abstract class VehicleEngineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout carMainView;

  @NonNull
  public final ImageView engineCarBody;

  @NonNull
  public final LinearLayout engineCloseArea;

  @NonNull
  public final LinearLayout engineOpenArea;

  @NonNull
  public final ImageView ivEngineMove;

  @NonNull
  public final ImageView ivFlDoorClose;

  @NonNull
  public final ImageView ivFrDoorClose;

  @NonNull
  public final ImageView ivRlDoorClose;

  @NonNull
  public final ImageView ivRrDoorClose;

  @NonNull
  public final RelativeLayout rllEngineBg;

  @NonNull
  public final RelativeLayout rllFEngine;

  @NonNull
  public final TextView tvCloseEngine;

  @NonNull
  public final TextView tvOpenEngine;

  @NonNull
  public final ImageView vehicleStatusIv;

  @NonNull
  public final ImageView vehicleTireIv;

  /**
   * Receives taps on the open and close areas in the subclass; while it is null, those taps do
   * nothing.
   */
  @Bindable
  protected EngineFragment mControlFragment;

  /**
   * Source of the engine state that decides the labels of the two buttons.
   */
  @Bindable
  protected VehicleStatusBo mStatusBo;

  /**
   * Returned through getViewModel; the subclass's setter only stores it.
   */
  @Bindable
  protected RemoteControlViewModel mViewModel;

  /**
   * The views arrive already found, in this parameter order, which the subclass's super call must
   * follow; being final, they never change for a given binding.
   */
  protected VehicleEngineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout carMainView, ImageView engineCarBody, LinearLayout engineCloseArea,
      LinearLayout engineOpenArea, ImageView ivEngineMove, ImageView ivFlDoorClose,
      ImageView ivFrDoorClose, ImageView ivRlDoorClose, ImageView ivRrDoorClose,
      RelativeLayout rllEngineBg, RelativeLayout rllFEngine, TextView tvCloseEngine,
      TextView tvOpenEngine, ImageView vehicleStatusIv, ImageView vehicleTireIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carMainView = carMainView;
    this.engineCarBody = engineCarBody;
    this.engineCloseArea = engineCloseArea;
    this.engineOpenArea = engineOpenArea;
    this.ivEngineMove = ivEngineMove;
    this.ivFlDoorClose = ivFlDoorClose;
    this.ivFrDoorClose = ivFrDoorClose;
    this.ivRlDoorClose = ivRlDoorClose;
    this.ivRrDoorClose = ivRrDoorClose;
    this.rllEngineBg = rllEngineBg;
    this.rllFEngine = rllFEngine;
    this.tvCloseEngine = tvCloseEngine;
    this.tvOpenEngine = tvOpenEngine;
    this.vehicleStatusIv = vehicleStatusIv;
    this.vehicleTireIv = vehicleTireIv;
  }

  public abstract void setControlFragment(@Nullable EngineFragment controlFragment);

  @Nullable
  public EngineFragment getControlFragment() {
    return mControlFragment;
  }

  public abstract void setStatusBo(@Nullable VehicleStatusBo statusBo);

  @Nullable
  public VehicleStatusBo getStatusBo() {
    return mStatusBo;
  }

  public abstract void setViewModel(@Nullable RemoteControlViewModel viewModel);

  @Nullable
  public RemoteControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VehicleEngineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was installed through DataBindingUtil, possibly null when
    // none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static VehicleEngineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to it; with attachToRoot
    // true the new view is also added to root.
    return ViewDataBinding.<VehicleEngineFragmentBinding>inflateInternal(inflater, R.layout.vehicle_engine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleEngineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, with the given binding component passed as an Object.
   */
  @Deprecated
  @NonNull
  public static VehicleEngineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root has no parent layout params until
    // the caller adds it to a container.
    return ViewDataBinding.<VehicleEngineFragmentBinding>inflateInternal(inflater, R.layout.vehicle_engine_fragment, null, false, component);
  }

  public static VehicleEngineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as an Object.
   */
  @Deprecated
  public static VehicleEngineFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast relies on
    // that id matching this class's layout.
    return (VehicleEngineFragmentBinding)bind(component, view, R.layout.vehicle_engine_fragment);
  }
}
