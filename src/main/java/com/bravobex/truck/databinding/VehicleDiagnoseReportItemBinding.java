/*
 * Declares the typed view handles and the item variable for the vehicle_diagnose_report_item
 * layout, along with the static entry points that create them. Each inflate overload ends in
 * inflateInternal with that layout id, and each bind overload ends in the base bind with it, so
 * callers get a VehicleDiagnoseReportItemBinding whatever concrete class backs it. The subclass
 * supplies setItem and passes the five TextView references to the constructor; getItem only reads
 * back what setItem stored.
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
import com.bravobex.truck.business.drive.view.diagnose.DiagnoseReportCategoryItem;

/**
 * Binding for one vehicle_diagnose_report_item row: one checked item of a diagnosis report, bound
 * through the variable item.
 */
public abstract class VehicleDiagnoseReportItemBinding extends ViewDataBinding {
  /**
   * Each of the five TextView fields is assigned once in the constructor from the view found in
   * the inflated layout and is never reassigned.
   */
  @NonNull
  public final TextView tvReportAdvice;

  @NonNull
  public final TextView tvReportCurVal;

  @NonNull
  public final TextView tvReportItemName;

  @NonNull
  public final TextView tvReportNormalVal;

  @NonNull
  public final TextView tvReportSysName;

  /**
   * Written only by the subclass's setItem; null until the first call.
   */
  @Bindable
  protected DiagnoseReportCategoryItem mItem;

  protected VehicleDiagnoseReportItemBinding(Object _bindingComponent, View _root, int
      _localFieldCount, TextView tvReportAdvice, TextView tvReportCurVal, TextView tvReportItemName,
      TextView tvReportNormalVal, TextView tvReportSysName) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReportAdvice = tvReportAdvice;
    this.tvReportCurVal = tvReportCurVal;
    this.tvReportItemName = tvReportItemName;
    this.tvReportNormalVal = tvReportNormalVal;
    this.tvReportSysName = tvReportSysName;
  }

  public abstract void setItem(@Nullable DiagnoseReportCategoryItem item);

  @Nullable
  public DiagnoseReportCategoryItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component from DataBindingUtil; with attachToRoot false, root only
   * supplies layout params to the inflated view.
   */
  @NonNull
  public static VehicleDiagnoseReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleDiagnoseReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleDiagnoseReportItemBinding>inflateInternal(inflater, R.layout.vehicle_diagnose_report_item, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleDiagnoseReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached: null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleDiagnoseReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleDiagnoseReportItemBinding>inflateInternal(inflater, R.layout.vehicle_diagnose_report_item, null, false, component);
  }

  /**
   * The view must be the root inflated from vehicle_diagnose_report_item.
   */
  public static VehicleDiagnoseReportItemBinding bind(@NonNull View view) {
    // Resolves the binding with the default component; the cast in the overload below relies on
    // the layout id selecting this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VehicleDiagnoseReportItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VehicleDiagnoseReportItemBinding)bind(component, view, R.layout.vehicle_diagnose_report_item);
  }
}
