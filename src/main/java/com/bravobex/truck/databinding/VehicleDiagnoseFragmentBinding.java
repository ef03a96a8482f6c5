/*
 * Holds typed references to the views of the vehicle_diagnose_fragment layout, plus three bindable
 * variables for a diagnose screen: a view model, the fragment and the last diagnose report.
 * Callers get an instance from the static inflate or bind factories, which all end in
 * ViewDataBinding.inflateInternal or bind with that one layout id. Data is then handed over
 * through the abstract setters, which a subclass implements. The getters only return the protected
 * fields those setters fill, so each reads null until its setter has run.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity;
import com.bravobex.truck.business.drive.view.diagnose.DiagnoseFragment;
import com.bravobex.truck.business.drive.viewmodel.DiagnoseViewModel;

/**
 * Abstract so that the subclass decides, for each variable, whether setting it schedules a view
 * update; the public view fields are final and never change after construction.
 */
public abstract class VehicleDiagnoseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDiagnoseHistory;

  @NonNull
  public final RelativeLayout diagnoseAnim;

  @NonNull
  public final ImageView diagnoseCarImg;

  @NonNull
  public final ImageView diagnoseCarImg2;

  @NonNull
  public final RecyclerView diagnoseRecyclerView;

  @NonNull
  public final TextView diagnoseScore;

  @NonNull
  public final LinearLayout lnlDiagnoseTime;

  @NonNull
  public final RelativeLayout lnlExplation;

  @NonNull
  public final LinearLayout lnlResult;

  @NonNull
  public final LinearLayout lnlResultNew;

  @NonNull
  public final TextView tvDiagnoseCount;

  @NonNull
  public final TextView tvDiagnoseTime;

  @NonNull
  public final TextView tvDiagnoseTime1;

  @NonNull
  public final TextView tvDiagnoseTime2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOrder;

  @Bindable
  protected DiagnoseViewModel mDiagnoseVM;

  @Bindable
  protected DiagnoseFragment mDiagnoseFrag;

  /**
   * Whether this is null decides which result panels the subclass shows on its next binding pass;
   * it stays null until setLastDiagnose is called.
   */
  @Bindable
  protected DiagnoseReportEntity mLastDiagnose;

  /**
   * Receives views the subclass has already located and cast, and stores each once;
   * _localFieldCount is passed to the base class unchanged.
   */
  protected VehicleDiagnoseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDiagnoseHistory, RelativeLayout diagnoseAnim, ImageView diagnoseCarImg,
      ImageView diagnoseCarImg2, RecyclerView diagnoseRecyclerView, TextView diagnoseScore,
      LinearLayout lnlDiagnoseTime, RelativeLayout lnlExplation, LinearLayout lnlResult,
      LinearLayout lnlResultNew, TextView tvDiagnoseCount, TextView tvDiagnoseTime,
      TextView tvDiagnoseTime1, TextView tvDiagnoseTime2, TextView tvHint, TextView tvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiagnoseHistory = btnDiagnoseHistory;
    this.diagnoseAnim = diagnoseAnim;
    this.diagnoseCarImg = diagnoseCarImg;
    this.diagnoseCarImg2 = diagnoseCarImg2;
    this.diagnoseRecyclerView = diagnoseRecyclerView;
    this.diagnoseScore = diagnoseScore;
    this.lnlDiagnoseTime = lnlDiagnoseTime;
    this.lnlExplation = lnlExplation;
    this.lnlResult = lnlResult;
    this.lnlResultNew = lnlResultNew;
    this.tvDiagnoseCount = tvDiagnoseCount;
    this.tvDiagnoseTime = tvDiagnoseTime;
    this.tvDiagnoseTime1 = tvDiagnoseTime1;
    this.tvDiagnoseTime2 = tvDiagnoseTime2;
    this.tvHint = tvHint;
    this.tvOrder = tvOrder;
  }

  public abstract void setDiagnoseVM(@Nullable DiagnoseViewModel diagnoseVM);

  @Nullable
  public DiagnoseViewModel getDiagnoseVM() {
    return mDiagnoseVM;
  }

  public abstract void setDiagnoseFrag(@Nullable DiagnoseFragment diagnoseFrag);

  @Nullable
  public DiagnoseFragment getDiagnoseFrag() {
    return mDiagnoseFrag;
  }

  /**
   * The subclass owns change tracking, so writing mLastDiagnose directly instead of calling this
   * would skip the visibility update.
   */
  public abstract void setLastDiagnose(@Nullable DiagnoseReportEntity lastDiagnose);

  @Nullable
  public DiagnoseReportEntity getLastDiagnose() {
    return mLastDiagnose;
  }

  /**
   * Uses whatever component is currently set as the default, which may be null.
   */
  @NonNull
  public static VehicleDiagnoseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleDiagnoseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout parameters and the caller attaches the returned root view.
    return ViewDataBinding.<VehicleDiagnoseFragmentBinding>inflateInternal(inflater, R.layout.vehicle_diagnose_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static VehicleDiagnoseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleDiagnoseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleDiagnoseFragmentBinding>inflateInternal(inflater, R.layout.vehicle_diagnose_fragment, null, false, component);
  }

  public static VehicleDiagnoseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleDiagnoseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from vehicle_diagnose_fragment, because the cast assumes
    // the base bind returns this binding type.
    return (VehicleDiagnoseFragmentBinding)bind(component, view, R.layout.vehicle_diagnose_fragment);
  }
}
