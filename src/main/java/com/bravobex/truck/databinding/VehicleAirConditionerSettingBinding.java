/*
 * Exposes typed references to the twenty-one views of the vehicle air conditioner setting layout.
 * These include a title and back button, temperature and runtime readouts with their unit labels,
 * add and reduce buttons for temperature and time, a group that covers the adjust buttons, and a
 * switch container with its icon and label. Unlike the home binding, the root ConstraintLayout
 * itself is a public field, acSettingContainer. Instances come from the static inflate methods or
 * from bind on a tree already inflated from this layout. Overloads without a component argument
 * use the library's default component. The subclass sets every final field once, in the
 * constructor.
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

public abstract class VehicleAirConditionerSettingBinding extends ViewDataBinding {
  /**
   * The layout's root view: the subclass fills it from slot 0 of the mapped array, so it is the
   * same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout acSettingContainer;

  /**
   * A ConstraintLayout Group, which draws nothing itself; changing its visibility applies to the
   * views it references, so all adjust buttons can be shown or hidden in one call.
   */
  @NonNull
  public final Group adjustBtnGroup;

  @NonNull
  public final ImageView airCarImage;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView centigradeText;

  /**
   * A FrameLayout around switchIcon and switchTxt, so the whole switch area can take taps as one
   * view.
   */
  @NonNull
  public final FrameLayout controlSwitch;

  /**
   * A plain View with no widget behavior; only its layout attributes give it a look.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView openAcImg;

  @NonNull
  public final TextView runtimeMinText;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final TextView switchTxt;

  @NonNull
  public final ImageView temperatureAddBtn;

  @NonNull
  public final ImageView temperatureReduceBtn;

  @NonNull
  public final TextView temperatureTxt;

  @NonNull
  public final ImageView timeAddBtn;

  @NonNull
  public final ImageView timeReduceBtn;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tzTxt;

  /**
   * Although its name reads like an image, this is a FrameLayout container; airCarImage and
   * openAcImg are the ImageViews.
   */
  @NonNull
  public final FrameLayout vehicleAcImg;

  @NonNull
  public final TextView yyTxt;

  /**
   * Parameters follow field-name order, not layout order. Eight of them are ImageView and eight
   * are TextView, so swapping two of the same type still compiles but binds the wrong view.
   */
  protected VehicleAirConditionerSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout acSettingContainer, Group adjustBtnGroup,
      ImageView airCarImage, ImageView backBtn, TextView centigradeText, FrameLayout controlSwitch,
      View dividerView, ImageView openAcImg, TextView runtimeMinText, ImageView switchIcon,
      TextView switchTxt, ImageView temperatureAddBtn, ImageView temperatureReduceBtn,
      TextView temperatureTxt, ImageView timeAddBtn, ImageView timeReduceBtn, TextView timeTxt,
      TextView title, TextView tzTxt, FrameLayout vehicleAcImg, TextView yyTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acSettingContainer = acSettingContainer;
    this.adjustBtnGroup = adjustBtnGroup;
    this.airCarImage = airCarImage;
    this.backBtn = backBtn;
    this.centigradeText = centigradeText;
    this.controlSwitch = controlSwitch;
    this.dividerView = dividerView;
    this.openAcImg = openAcImg;
    this.runtimeMinText = runtimeMinText;
    this.switchIcon = switchIcon;
    this.switchTxt = switchTxt;
    this.temperatureAddBtn = temperatureAddBtn;
    this.temperatureReduceBtn = temperatureReduceBtn;
    this.temperatureTxt = temperatureTxt;
    this.timeAddBtn = timeAddBtn;
    this.timeReduceBtn = timeReduceBtn;
    this.timeTxt = timeTxt;
    this.title = title;
    this.tzTxt = tzTxt;
    this.vehicleAcImg = vehicleAcImg;
    this.yyTxt = yyTxt;
  }

  @NonNull
  public static VehicleAirConditionerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleAirConditionerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller has to place getRoot() in a container
    // itself.
    return ViewDataBinding.<VehicleAirConditionerSettingBinding>inflateInternal(inflater, R.layout.vehicle_air_conditioner_setting, null, false, component);
  }

  @NonNull
  public static VehicleAirConditionerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VehicleAirConditionerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Given a parent, the inflater builds the root's layout parameters for it, and it adds the
    // root when attachToRoot is true.
    return ViewDataBinding.<VehicleAirConditionerSettingBinding>inflateInternal(inflater, R.layout.vehicle_air_conditioner_setting, root, attachToRoot, component);
  }

  public static VehicleAirConditionerSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VehicleAirConditionerSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from the vehicle air conditioner setting
    // layout, whose id selects the binding class.
    return (VehicleAirConditionerSettingBinding)bind(component, view, R.layout.vehicle_air_conditioner_setting);
  }
}
