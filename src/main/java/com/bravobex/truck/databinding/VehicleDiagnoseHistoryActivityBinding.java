/*
 * Holds typed references to the views of the vehicle_diagnose_history_activity layout and one
 * bindable DiagnoseHistoryViewModel. The views are a CustomTitleView inside a LinearLayout, a
 * SmartRefreshLayout, a RecyclerView, an ImageView and two plain views. Instances come from the
 * static inflate and bind factories, which all pass the same layout id to ViewDataBinding; the
 * overloads without a component fetch the default one first. The view model is handed over through
 * the abstract setter and read back through the getter, which returns null until that setter runs.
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
import com.bravobex.truck.business.drive.viewmodel.DiagnoseHistoryViewModel;
import com.bravobex.truck.widget.CustomTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class VehicleDiagnoseHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView customTitle;

  @NonNull
  public final SmartRefreshLayout diagnoseHistoryRefreshLayout;

  @NonNull
  public final RecyclerView diagnoseRecyclerView;

  @NonNull
  public final ImageView ivActivityDiagnoseList;

  @NonNull
  public final LinearLayout layoutCustomTitle;

  @NonNull
  public final View paddingView;

  @NonNull
  public final View titleLine;

  /**
   * Assigned only by the subclass setter; the subclass's binding pass never reads it.
   */
  @Bindable
  protected DiagnoseHistoryViewModel mDiagnoseListVM;

  /**
   * Views arrive already located and cast by the subclass; because the fields are final, each
   * points at the same view for the lifetime of the binding.
   */
  protected VehicleDiagnoseHistoryActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleView customTitle,
      SmartRefreshLayout diagnoseHistoryRefreshLayout, RecyclerView diagnoseRecyclerView,
      ImageView ivActivityDiagnoseList, LinearLayout layoutCustomTitle, View paddingView,
      View titleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTitle = customTitle;
    this.diagnoseHistoryRefreshLayout = diagnoseHistoryRefreshLayout;
    this.diagnoseRecyclerView = diagnoseRecyclerView;
    this.ivActivityDiagnoseList = ivActivityDiagnoseList;
    this.layoutCustomTitle = layoutCustomTitle;
    this.paddingView = paddingView;
    this.titleLine = titleLine;
  }

  public abstract void setDiagnoseListVM(@Nullable DiagnoseHistoryViewModel diagnoseListVM);

  @Nullable
  public DiagnoseHistoryViewModel getDiagnoseListVM() {
    return mDiagnoseListVM;
  }

  @NonNull
  public static VehicleDiagnoseHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleDiagnoseHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<VehicleDiagnoseHistoryActivityBinding>inflateInternal(inflater, R.layout.vehicle_diagnose_history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleDiagnoseHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleDiagnoseHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<VehicleDiagnoseHistoryActivityBinding>inflateInternal(inflater, R.layout.vehicle_diagnose_history_activity, null, false, component);
  }

  public static VehicleDiagnoseHistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleDiagnoseHistoryActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from vehicle_diagnose_history_activity for the cast to hold.
    return (VehicleDiagnoseHistoryActivityBinding)bind(component, view, R.layout.vehicle_diagnose_history_activity);
  }
}
