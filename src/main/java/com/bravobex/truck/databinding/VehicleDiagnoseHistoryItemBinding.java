/*
 * Holds typed references to the views of one row in the vehicle_diagnose_history_item layout, two
 * ImageViews and three TextViews, together with one bindable DiagnoseHistoryItem. Instances come
 * from the static inflate and bind factories, which pass that layout id to ViewDataBinding; the
 * overloads without a component use the default one. The item reaches the row through the abstract
 * setItem, whose subclass decides whether the views update, and getItem returns null until then.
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
import com.bravobex.truck.business.drive.view.diagnose.DiagnoseHistoryItem;

public abstract class VehicleDiagnoseHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemElecfencealarmlist;

  @NonNull
  public final ImageView ivRightElecfencealarmlist;

  @NonNull
  public final TextView tvItemElecfencealarmlist;

  @NonNull
  public final TextView tvTimeElecfencealarmlist;

  @NonNull
  public final TextView tvTypeItemMessagetype;

  /**
   * Protected so that only the subclass setter assigns it.
   */
  @Bindable
  protected DiagnoseHistoryItem mItem;

  /**
   * Each view is stored once in a final field, so the row keeps the same view objects when it is
   * given a new item.
   */
  protected VehicleDiagnoseHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemElecfencealarmlist,
      ImageView ivRightElecfencealarmlist, TextView tvItemElecfencealarmlist,
      TextView tvTimeElecfencealarmlist, TextView tvTypeItemMessagetype) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemElecfencealarmlist = ivItemElecfencealarmlist;
    this.ivRightElecfencealarmlist = ivRightElecfencealarmlist;
    this.tvItemElecfencealarmlist = tvItemElecfencealarmlist;
    this.tvTimeElecfencealarmlist = tvTimeElecfencealarmlist;
    this.tvTypeItemMessagetype = tvTypeItemMessagetype;
  }

  public abstract void setItem(@Nullable DiagnoseHistoryItem item);

  @Nullable
  public DiagnoseHistoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static VehicleDiagnoseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleDiagnoseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned row view itself.
    return ViewDataBinding.<VehicleDiagnoseHistoryItemBinding>inflateInternal(inflater, R.layout.vehicle_diagnose_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleDiagnoseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleDiagnoseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the row gets no parent layout parameters.
    return ViewDataBinding.<VehicleDiagnoseHistoryItemBinding>inflateInternal(inflater, R.layout.vehicle_diagnose_history_item, null, false, component);
  }

  public static VehicleDiagnoseHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleDiagnoseHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from vehicle_diagnose_history_item.
    return (VehicleDiagnoseHistoryItemBinding)bind(component, view, R.layout.vehicle_diagnose_history_item);
  }
}
