/*
 * Exposes typed references to the four views of the control function description layout: a title
 * view, a padding view, a list view and a vertical tab bar. Callers then reach these views without
 * looking them up by id. An instance comes either from one of the static inflate methods, which
 * build the view tree, or from bind, which attaches to a tree that is already inflated. Every
 * overload without a component argument forwards to its counterpart with the library's default
 * component. The concrete subclass sets the final fields once, in the constructor.
 */
package com.bravobex.truck.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public abstract class ActivityControlFunctionDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView customTitle;

  @NonNull
  public final View paddingView;

  @NonNull
  public final ListView verticalLv;

  @NonNull
  public final VerticalTabLayout verticalTab;

  /**
   * Hands the binding component, the root view and the count of observed local fields to the base
   * class, then keeps each view. The subclass supplies views it has already found in the inflated
   * tree, in exactly this parameter order.
   */
  protected ActivityControlFunctionDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleView customTitle, View paddingView, ListView verticalLv,
      VerticalTabLayout verticalTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTitle = customTitle;
    this.paddingView = paddingView;
    this.verticalLv = verticalLv;
    this.verticalTab = verticalTab;
  }

  @NonNull
  public static ActivityControlFunctionDescriptionBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityControlFunctionDescriptionBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, so the caller must
    // add getRoot() to a container or set it as content.
    return ViewDataBinding.<ActivityControlFunctionDescriptionBinding>inflateInternal(inflater, R.layout.activity_control_function_description, null, false, component);
  }

  @NonNull
  public static ActivityControlFunctionDescriptionBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityControlFunctionDescriptionBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout as the two-argument form. With a parent given, the inflater can build
    // the root's layout parameters for that parent, and it adds the root when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityControlFunctionDescriptionBinding>inflateInternal(inflater, R.layout.activity_control_function_description, root, attachToRoot, component);
  }

  public static ActivityControlFunctionDescriptionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityControlFunctionDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout resource, because the
    // library picks the binding class by that layout id.
    return (ActivityControlFunctionDescriptionBinding)bind(component, view, R.layout.activity_control_function_description);
  }
}
