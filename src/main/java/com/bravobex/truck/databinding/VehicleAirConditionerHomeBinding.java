/*
 * Exposes typed references to twelve views of the vehicle air conditioner home layout: images for
 * the vehicle, the AC switch and the front and rear defrost; a temperature area with its text; and
 * two tappable containers, each with an icon and a label. The root ConstraintLayout is not a field
 * and is reached only through getRoot(). Instances come from the static inflate methods, which
 * build the tree from the layout resource, or from bind, which wraps a tree already inflated from
 * it. Overloads without a component argument forward to their counterparts with the library's
 * default component. The subclass fills every final field once, in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

public abstract class VehicleAirConditionerHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acIcon;

  @NonNull
  public final TextView acTxt;

  @NonNull
  public final ImageView behindDefrostIcon;

  @NonNull
  public final ImageView behindDefrostImg;

  @NonNull
  public final TextView behindDefrostTxt;

  /**
   * A RelativeLayout that holds acIcon and acTxt, so the whole block, not only the icon, can
   * receive taps.
   */
  @NonNull
  public final RelativeLayout controlAirConditionBtn;

  @NonNull
  public final RelativeLayout controlBehindDefrostBtn;

  @NonNull
  public final ImageView frontDefrostImg;

  @NonNull
  public final ImageView openAcImg;

  /**
   * A ConstraintLayout container around temperatureTxt, letting callers show, hide or position the
   * temperature area as one unit.
   */
  @NonNull
  public final ConstraintLayout temperaturePart;

  @NonNull
  public final TextView temperatureTxt;

  @NonNull
  public final ImageView vehicleAcImg;

  /**
   * Parameters follow field-name order, not layout order. Several share the types ImageView and
   * TextView, so a caller that passes two of them swapped still compiles but binds the wrong view.
   */
  protected VehicleAirConditionerHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView acIcon, TextView acTxt, ImageView behindDefrostIcon,
      ImageView behindDefrostImg, TextView behindDefrostTxt, RelativeLayout controlAirConditionBtn,
      RelativeLayout controlBehindDefrostBtn, ImageView frontDefrostImg, ImageView openAcImg,
      ConstraintLayout temperaturePart, TextView temperatureTxt, ImageView vehicleAcImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acIcon = acIcon;
    this.acTxt = acTxt;
    this.behindDefrostIcon = behindDefrostIcon;
    this.behindDefrostImg = behindDefrostImg;
    this.behindDefrostTxt = behindDefrostTxt;
    this.controlAirConditionBtn = controlAirConditionBtn;
    this.controlBehindDefrostBtn = controlBehindDefrostBtn;
    this.frontDefrostImg = frontDefrostImg;
    this.openAcImg = openAcImg;
    this.temperaturePart = temperaturePart;
    this.temperatureTxt = temperatureTxt;
    this.vehicleAcImg = vehicleAcImg;
  }

  @NonNull
  public static VehicleAirConditionerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleAirConditionerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false leave the root detached; the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<VehicleAirConditionerHomeBinding>inflateInternal(inflater, R.layout.vehicle_air_conditioner_home, null, false, component);
  }

  @NonNull
  public static VehicleAirConditionerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleAirConditionerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the inflater build the root's layout parameters for that parent;
    // attachToRoot true also adds the root to it.
    return ViewDataBinding.<VehicleAirConditionerHomeBinding>inflateInternal(inflater, R.layout.vehicle_air_conditioner_home, root, attachToRoot, component);
  }

  public static VehicleAirConditionerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VehicleAirConditionerHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view came from the vehicle air conditioner home layout,
    // because the library picks the binding class by this layout id.
    return (VehicleAirConditionerHomeBinding)bind(component, view, R.layout.vehicle_air_conditioner_home);
  }
}
