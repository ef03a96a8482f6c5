/*
 * Declares handles to the icon and the three text views of the vehicle_message_item layout and the
 * item variable, with static inflate and bind overloads that reach the base class with that layout
 * id. The subclass supplies setItem and passes the view references to the constructor; getItem
 * returns what setItem stored, or null before that.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.message.VehicleMessageItem;

/**
 * Binding for one vehicle_message_item row: the latest message of one type, bound through item.
 */
public abstract class VehicleMessageItemBinding extends ViewDataBinding {
  /**
   * All four view fields are set once in the constructor from the inflated layout.
   */
  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Written by the subclass's setItem, which also reports the change and schedules a rebind.
   */
  @Bindable
  protected VehicleMessageItem mItem;

  protected VehicleMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessageIcon, TextView tvMessageContent, TextView tvMessageTime,
      TextView tvMessageTitle) {
    // The subclass passes 0 for _localFieldCount; only the item variable drives rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessageIcon = ivMessageIcon;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  public abstract void setItem(@Nullable VehicleMessageItem item);

  @Nullable
  public VehicleMessageItem getItem() {
    return mItem;
  }

  @NonNull
  public static VehicleMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the row is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleMessageItemBinding>inflateInternal(inflater, R.layout.vehicle_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: inflates with null root and attachToRoot false, for callers that attach the row
    // themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleMessageItemBinding>inflateInternal(inflater, R.layout.vehicle_message_item, null, false, component);
  }

  /**
   * The view must be the root inflated from vehicle_message_item.
   */
  public static VehicleMessageItemBinding bind(@NonNull View view) {
    // The cast in the overload below holds because the layout id selects this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VehicleMessageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VehicleMessageItemBinding)bind(component, view, R.layout.vehicle_message_item);
  }
}
