/*
 * Binds the vehicle_condition_fragment layout to four data variables: a RefreshVehicleStatusBean,
 * a VehicleConditionFragment, a VehicleConditionViewModel and a VehicleConditionEntity. It also
 * exposes the layout's image views, text views and layout containers as final fields. The static
 * inflate and bind methods hand the layout resource id to ViewDataBinding to get an instance. A
 * subclass implements the four setters and fills the protected fields that the getters here
 * return.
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
import com.bravobex.truck.business.drive.data.bean.RefreshVehicleStatusBean;
import com.bravobex.truck.business.drive.data.local.entity.VehicleConditionEntity;
import com.bravobex.truck.business.drive.view.condition.VehicleConditionFragment;
import com.bravobex.truck.business.drive.viewmodel.VehicleConditionViewModel;

/**
 * Abstract because the four variable setters are left to a subclass; the view fields, getters and
 * factory methods are shared here.
 */
public abstract class VehicleConditionFragmentBinding extends ViewDataBinding {
  /**
   * Value last stored by setRefreshStatus; getRefreshStatus returns it as is, or null if nothing
   * was set.
   */
  @Bindable
  protected RefreshVehicleStatusBean mRefreshStatus;

  /**
   * Holds a fragment reference, so the fragment stays reachable as long as this binding is
   * referenced.
   */
  @Bindable
  protected VehicleConditionFragment mConditionFrag;

  /**
   * Value last stored by setConditionVM; null until a view model is set.
   */
  @Bindable
  protected VehicleConditionViewModel mConditionVM;

  /**
   * Value last stored by setConditionEntity; null until an entity is set.
   */
  @Bindable
  protected VehicleConditionEntity mConditionEntity;

  /**
   * Like every view field below, this is final and marked non-null, and the constructor assigns it
   * exactly once, so callers may keep the reference.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFlTire;

  @NonNull
  public final ImageView ivFrTire;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNoVehicleData;

  @NonNull
  public final ImageView ivPressTip;

  @NonNull
  public final ImageView ivRlTire;

  @NonNull
  public final ImageView ivRrTire;

  @NonNull
  public final ImageView ivVehicleStatus;

  /**
   * Typed as LinearLayout rather than View, so callers can use LinearLayout methods on it without
   * a cast.
   */
  @NonNull
  public final LinearLayout lnlFlPre;

  @NonNull
  public final LinearLayout lnlFlTem;

  @NonNull
  public final LinearLayout lnlFrPre;

  @NonNull
  public final LinearLayout lnlFrTem;

  @NonNull
  public final LinearLayout lnlRlPre;

  @NonNull
  public final LinearLayout lnlRlTem;

  @NonNull
  public final LinearLayout lnlRrPre;

  @NonNull
  public final LinearLayout lnlRrTem;

  @NonNull
  public final LinearLayout rlNoVehicleData;

  /**
   * Typed as RelativeLayout, matching the container type the constructor receives for this slot.
   */
  @NonNull
  public final RelativeLayout rllAllBg;

  @NonNull
  public final RelativeLayout rllVehicle;

  /**
   * Like the other TextView fields, this is a direct handle for setting text from code, because
   * the shown binding writes nothing to the views itself.
   */
  @NonNull
  public final TextView tvEnduranceMileage;

  @NonNull
  public final TextView tvFlTirePressure;

  @NonNull
  public final TextView tvFlTirePressureUnit;

  @NonNull
  public final TextView tvFlTireTemp;

  @NonNull
  public final TextView tvFlTireTempUnit;

  @NonNull
  public final TextView tvFrTirePressure;

  @NonNull
  public final TextView tvFrTirePressureUnit;

  @NonNull
  public final TextView tvFrTireTemp;

  @NonNull
  public final TextView tvFrTireTempUnit;

  @NonNull
  public final TextView tvFuelLevel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvRlTirePressure;

  @NonNull
  public final TextView tvRlTirePressureUnit;

  @NonNull
  public final TextView tvRlTireTemp;

  @NonNull
  public final TextView tvRlTireTempUnit;

  @NonNull
  public final TextView tvRrTirePressure;

  @NonNull
  public final TextView tvRrTirePressureUnit;

  @NonNull
  public final TextView tvRrTireTemp;

  @NonNull
  public final TextView tvRrTireTempUnit;

  /**
   * The remaining fields follow the same pattern: one final reference per view, fixed when the
   * binding is built.
   */
  @NonNull
  public final ImageView vehicleConditionCar;

  @NonNull
  public final LinearLayout vehicleStatusArea;

  @NonNull
  public final ImageView vehicleStatusIv;

  @NonNull
  public final RelativeLayout vehicleStatusPage;

  @NonNull
  public final LinearLayout vehicleTireArea;

  @NonNull
  public final ImageView vehicleTireIv;

  @NonNull
  public final RelativeLayout vehicleTirePage;

  /**
   * Parameters are assigned by position to the field of the same name. Swapping two parameters of
   * the same view type would still compile but would bind the wrong view, so the argument order
   * must match this declaration exactly.
   */
  protected VehicleConditionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivFlTire, ImageView ivFrTire,
      ImageView ivLocation, ImageView ivNoVehicleData, ImageView ivPressTip, ImageView ivRlTire,
      ImageView ivRrTire, ImageView ivVehicleStatus, LinearLayout lnlFlPre, LinearLayout lnlFlTem,
      LinearLayout lnlFrPre, LinearLayout lnlFrTem, LinearLayout lnlRlPre, LinearLayout lnlRlTem,
      LinearLayout lnlRrPre, LinearLayout lnlRrTem, LinearLayout rlNoVehicleData,
      RelativeLayout rllAllBg, RelativeLayout rllVehicle, TextView tvEnduranceMileage,
      TextView tvFlTirePressure, TextView tvFlTirePressureUnit, TextView tvFlTireTemp,
      TextView tvFlTireTempUnit, TextView tvFrTirePressure, TextView tvFrTirePressureUnit,
      TextView tvFrTireTemp, TextView tvFrTireTempUnit, TextView tvFuelLevel, TextView tvLocation,
      TextView tvMileage, TextView tvRlTirePressure, TextView tvRlTirePressureUnit,
      TextView tvRlTireTemp, TextView tvRlTireTempUnit, TextView tvRrTirePressure,
      TextView tvRrTirePressureUnit, TextView tvRrTireTemp, TextView tvRrTireTempUnit,
      ImageView vehicleConditionCar, LinearLayout vehicleStatusArea, ImageView vehicleStatusIv,
      RelativeLayout vehicleStatusPage, LinearLayout vehicleTireArea, ImageView vehicleTireIv,
      RelativeLayout vehicleTirePage) {
    // Must run before the field assignments, as Java requires; it passes the component, root view
    // and observable field count to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment below copies one constructor argument into its final field; the fields
    // cannot change after this constructor returns.
    this.ivBg = ivBg;
    this.ivFlTire = ivFlTire;
    this.ivFrTire = ivFrTire;
    this.ivLocation = ivLocation;
    this.ivNoVehicleData = ivNoVehicleData;
    this.ivPressTip = ivPressTip;
    this.ivRlTire = ivRlTire;
    this.ivRrTire = ivRrTire;
    this.ivVehicleStatus = ivVehicleStatus;
    this.lnlFlPre = lnlFlPre;
    this.lnlFlTem = lnlFlTem;
    this.lnlFrPre = lnlFrPre;
    this.lnlFrTem = lnlFrTem;
    this.lnlRlPre = lnlRlPre;
    this.lnlRlTem = lnlRlTem;
    this.lnlRrPre = lnlRrPre;
    this.lnlRrTem = lnlRrTem;
    this.rlNoVehicleData = rlNoVehicleData;
    this.rllAllBg = rllAllBg;
    this.rllVehicle = rllVehicle;
    this.tvEnduranceMileage = tvEnduranceMileage;
    this.tvFlTirePressure = tvFlTirePressure;
    this.tvFlTirePressureUnit = tvFlTirePressureUnit;
    this.tvFlTireTemp = tvFlTireTemp;
    this.tvFlTireTempUnit = tvFlTireTempUnit;
    this.tvFrTirePressure = tvFrTirePressure;
    this.tvFrTirePressureUnit = tvFrTirePressureUnit;
    this.tvFrTireTemp = tvFrTireTemp;
    this.tvFrTireTempUnit = tvFrTireTempUnit;
    this.tvFuelLevel = tvFuelLevel;
    this.tvLocation = tvLocation;
    this.tvMileage = tvMileage;
    this.tvRlTirePressure = tvRlTirePressure;
    this.tvRlTirePressureUnit = tvRlTirePressureUnit;
    this.tvRlTireTemp = tvRlTireTemp;
    this.tvRlTireTempUnit = tvRlTireTempUnit;
    this.tvRrTirePressure = tvRrTirePressure;
    this.tvRrTirePressureUnit = tvRrTirePressureUnit;
    this.tvRrTireTemp = tvRrTireTemp;
    this.tvRrTireTempUnit = tvRrTireTempUnit;
    this.vehicleConditionCar = vehicleConditionCar;
    this.vehicleStatusArea = vehicleStatusArea;
    this.vehicleStatusIv = vehicleStatusIv;
    this.vehicleStatusPage = vehicleStatusPage;
    this.vehicleTireArea = vehicleTireArea;
    this.vehicleTireIv = vehicleTireIv;
    this.vehicleTirePage = vehicleTirePage;
  }

  /**
   * The subclass implements this and is expected to store the value in mRefreshStatus.
   */
  public abstract void setRefreshStatus(@Nullable RefreshVehicleStatusBean refreshStatus);

  @Nullable
  public RefreshVehicleStatusBean getRefreshStatus() {
    return mRefreshStatus;
  }

  /**
   * The subclass implements this and is expected to store the fragment in mConditionFrag.
   */
  public abstract void setConditionFrag(@Nullable VehicleConditionFragment conditionFrag);

  @Nullable
  public VehicleConditionFragment getConditionFrag() {
    return mConditionFrag;
  }

  /**
   * The subclass implements this and is expected to store the view model in mConditionVM.
   */
  public abstract void setConditionVM(@Nullable VehicleConditionViewModel conditionVM);

  @Nullable
  public VehicleConditionViewModel getConditionVM() {
    return mConditionVM;
  }

  /**
   * The subclass implements this and is expected to store the entity in mConditionEntity.
   */
  public abstract void setConditionEntity(@Nullable VehicleConditionEntity conditionEntity);

  @Nullable
  public VehicleConditionEntity getConditionEntity() {
    return mConditionEntity;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true the inflated view is added to
   * root, otherwise root is only passed along with the inflate request.
   */
  @NonNull
  public static VehicleConditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static VehicleConditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.vehicle_condition_fragment here is what lets the result be typed as this
    // binding class.
    return ViewDataBinding.<VehicleConditionFragmentBinding>inflateInternal(inflater, R.layout.vehicle_condition_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleConditionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view group, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static VehicleConditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for the parent and false for attaching, which is the same choice the
    // one-argument inflate makes.
    return ViewDataBinding.<VehicleConditionFragmentBinding>inflateInternal(inflater, R.layout.vehicle_condition_fragment, null, false, component);
  }

  /**
   * Binds a view that already exists, for example one a fragment has inflated, instead of
   * inflating a new one.
   */
  public static VehicleConditionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static VehicleConditionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds if the view was inflated from vehicle_condition_fragment; a view from
    // another layout does not produce this binding type.
    return (VehicleConditionFragmentBinding)bind(component, view, R.layout.vehicle_condition_fragment);
  }
}
