/*
 * Exposes each view of the defrost setting layout through a public final field and provides static
 * inflate and bind entry points. Both kinds resolve to a concrete subclass through
 * ViewDataBinding, and that subclass finds the views and passes them to the protected constructor.
 * Since the layout declares no variables, callers read and change the views directly through these
 * fields.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

/**
 * Holds a direct reference to each view of vehicle_defrost_setting. defrostSettingContainer is the
 * root itself, so it is the same view as getRoot(). The layout has no variables.
 */
public abstract class VehicleDefrostSettingBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references as a set.
   */
  @NonNull
  public final Group adjustBtnGroup;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout controlSwitch;

  @NonNull
  public final ImageView defrostCarImg;

  /**
   * Holds the same object as getRoot(), cast to its concrete type.
   */
  @NonNull
  public final ConstraintLayout defrostSettingContainer;

  @NonNull
  public final TextView runtimeMinText;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final TextView switchTxt;

  @NonNull
  public final ImageView timeAddBtn;

  @NonNull
  public final ImageView timeReduceBtn;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView title;

  /**
   * Every argument is stored once in a final field, so a subclass must pass the views in exactly
   * this order.
   */
  protected VehicleDefrostSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group adjustBtnGroup, ImageView backBtn, FrameLayout controlSwitch, ImageView defrostCarImg,
      ConstraintLayout defrostSettingContainer, TextView runtimeMinText, ImageView switchIcon,
      TextView switchTxt, ImageView timeAddBtn, ImageView timeReduceBtn, TextView timeTxt,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustBtnGroup = adjustBtnGroup;
    this.backBtn = backBtn;
    this.controlSwitch = controlSwitch;
    this.defrostCarImg = defrostCarImg;
    this.defrostSettingContainer = defrostSettingContainer;
    this.runtimeMinText = runtimeMinText;
    this.switchIcon = switchIcon;
    this.switchTxt = switchTxt;
    this.timeAddBtn = timeAddBtn;
    this.timeReduceBtn = timeReduceBtn;
    this.timeTxt = timeTxt;
    this.title = title;
  }

  @NonNull
  public static VehicleDefrostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleDefrostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<VehicleDefrostSettingBinding>inflateInternal(inflater, R.layout.vehicle_defrost_setting, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleDefrostSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleDefrostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are taken from a container.
    return ViewDataBinding.<VehicleDefrostSettingBinding>inflateInternal(inflater, R.layout.vehicle_defrost_setting, null, false, component);
  }

  /**
   * The view must be the root inflated from vehicle_defrost_setting.
   */
  public static VehicleDefrostSettingBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate methods do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VehicleDefrostSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout tag is vehicle_defrost_setting.
    return (VehicleDefrostSettingBinding)bind(component, view, R.layout.vehicle_defrost_setting);
  }
}
