/*
 * Binds one electronic-fence list row: it holds final references to the row's container, icon and
 * text views, plus the bound ElecFenceItem. Static factories either inflate
 * R.layout.vehicle_elec_fence_item or attach to a view that already came from that layout. The
 * factories without a component argument pass DataBindingUtil's default component to the overloads
 * that take one. Those overloads hand the layout id to ViewDataBinding, which creates the binding
 * object for that layout. setItem is left abstract, so a concrete subclass decides when the views
 * refresh.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.elecfence.ElecFenceItem;

public abstract class VehicleElecFenceItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout checkedRllItemElecfence;

  @NonNull
  public final ImageView ivItemElecfence;

  @NonNull
  public final TextView textText;

  @NonNull
  public final TextView tvLocationItemElecfence;

  @NonNull
  public final TextView tvNameTitemElecfence;

  @NonNull
  public final TextView tvRadiusItemElecfence;

  /**
   * The row's current item, assigned by the subclass's setItem and returned by getItem; it is null
   * until an item is set.
   */
  @Bindable
  protected ElecFenceItem mItem;

  /**
   * The views arrive already found by the subclass, in this parameter order, which its super call
   * must follow; the fields are final, so a binding never moves to other views.
   */
  protected VehicleElecFenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout checkedRllItemElecfence, ImageView ivItemElecfence, TextView textText,
      TextView tvLocationItemElecfence, TextView tvNameTitemElecfence,
      TextView tvRadiusItemElecfence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedRllItemElecfence = checkedRllItemElecfence;
    this.ivItemElecfence = ivItemElecfence;
    this.textText = textText;
    this.tvLocationItemElecfence = tvLocationItemElecfence;
    this.tvNameTitemElecfence = tvNameTitemElecfence;
    this.tvRadiusItemElecfence = tvRadiusItemElecfence;
  }

  public abstract void setItem(@Nullable ElecFenceItem item);

  @Nullable
  public ElecFenceItem getItem() {
    return mItem;
  }

  @NonNull
  public static VehicleElecFenceItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static VehicleElecFenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleElecFenceItemBinding>inflateInternal(inflater, R.layout.vehicle_elec_fence_item, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleElecFenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, with the given binding component passed as an Object.
   */
  @Deprecated
  @NonNull
  public static VehicleElecFenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root has no parent layout params until
    // the caller adds it to a container.
    return ViewDataBinding.<VehicleElecFenceItemBinding>inflateInternal(inflater, R.layout.vehicle_elec_fence_item, null, false, component);
  }

  public static VehicleElecFenceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as an Object.
   */
  @Deprecated
  public static VehicleElecFenceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast relies on
    // that id matching this class's layout.
    return (VehicleElecFenceItemBinding)bind(component, view, R.layout.vehicle_elec_fence_item);
  }
}
