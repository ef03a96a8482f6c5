/*
 * Declares the typed view fields and the bindable message view model for the message center
 * layout. Static factories inflate vehicle_message_fragment or bind an already inflated root and
 * return the concrete subclass instance.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.viewmodel.VehicleMessageViewModel;

/**
 * 消息中心
 */
public abstract class VehicleMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNullData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written through the subclass's setMsgViewModel, and getMsgViewModel returns null until then.
   */
  @Bindable
  protected VehicleMessageViewModel mMsgViewModel;

  /**
   * The subclass passes both views already cast from its bindings array.
   */
  protected VehicleMessageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNullData, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNullData = ivNullData;
    this.recyclerView = recyclerView;
  }

  public abstract void setMsgViewModel(@Nullable VehicleMessageViewModel msgViewModel);

  @Nullable
  public VehicleMessageViewModel getMsgViewModel() {
    return mMsgViewModel;
  }

  /**
   * The non-deprecated entry points use DataBindingUtil's default component, while the deprecated
   * overloads let the caller pass one.
   */
  @NonNull
  public static VehicleMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleMessageFragmentBinding>inflateInternal(inflater, R.layout.vehicle_message_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and never attached, so the caller adds the root to its container.
    return ViewDataBinding.<VehicleMessageFragmentBinding>inflateInternal(inflater, R.layout.vehicle_message_fragment, null, false, component);
  }

  public static VehicleMessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of vehicle_message_fragment, and the result is cast to this type.
   */
  @Deprecated
  public static VehicleMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (VehicleMessageFragmentBinding)bind(component, view, R.layout.vehicle_message_fragment);
  }
}
