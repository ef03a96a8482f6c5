/*
 * Declares the handle to the sub-title TextView and the item variable for the
 * vehicle_diagnose_report_sub_item layout, with static inflate and bind overloads that all reach
 * the base class with that layout id. The subclass supplies setItem and passes the view to the
 * constructor; getItem returns whatever setItem last stored, or null before any call.
 */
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
import com.bravobex.truck.business.drive.view.diagnose.DiagnoseReportSubItem;

/**
 * Binding for one vehicle_diagnose_report_sub_item row, with item as its only variable.
 */
public abstract class VehicleDiagnoseReportSubItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the inflated layout.
   */
  @NonNull
  public final TextView tvReportSubTitle;

  /**
   * Set only through the subclass's setItem.
   */
  @Bindable
  protected DiagnoseReportSubItem mItem;

  protected VehicleDiagnoseReportSubItemBinding(Object _bindingComponent, View _root, int
      _localFieldCount, TextView tvReportSubTitle) {
    // The subclass passes 0 for _localFieldCount, as no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReportSubTitle = tvReportSubTitle;
  }

  public abstract void setItem(@Nullable DiagnoseReportSubItem item);

  @Nullable
  public DiagnoseReportSubItem getItem() {
    return mItem;
  }

  @NonNull
  public static VehicleDiagnoseReportSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the Object-typed overload with the default component from DataBindingUtil;
    // attachToRoot decides whether the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleDiagnoseReportSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleDiagnoseReportSubItemBinding>inflateInternal(inflater, R.layout.vehicle_diagnose_report_sub_item, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleDiagnoseReportSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleDiagnoseReportSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleDiagnoseReportSubItemBinding>inflateInternal(inflater, R.layout.vehicle_diagnose_report_sub_item, null, false, component);
  }

  /**
   * The view must be the root inflated from vehicle_diagnose_report_sub_item.
   */
  public static VehicleDiagnoseReportSubItemBinding bind(@NonNull View view) {
    // The cast in the overload below relies on the view's layout id matching this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VehicleDiagnoseReportSubItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VehicleDiagnoseReportSubItemBinding)bind(component, view, R.layout.vehicle_diagnose_report_sub_item);
  }
}
