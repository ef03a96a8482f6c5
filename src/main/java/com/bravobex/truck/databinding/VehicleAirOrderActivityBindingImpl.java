/*
 * Concrete binding for vehicle_air_order_activity. The constructor maps the inflated views into an
 * array indexed by the slots in sViewsWithIds, hands the switch and text view to the parent, and
 * marks the binding dirty. setVariable routes numeric variable ids to the two typed setters, which
 * only store the value. executeBindings clears the dirty flags under the instance lock and applies
 * nothing to the views.
 */
package com.bravobex.truck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

public class VehicleAirOrderActivityBindingImpl extends VehicleAirOrderActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: textView goes to slot 1 and air_order to slot
    // 2, while slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView, 1);
    sViewsWithIds.put(R.id.air_order, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public VehicleAirOrderActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the size of the bindings array: the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private VehicleAirOrderActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.SwitchCompat) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's own tag before setRootTag stores the binding reference on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Lowers the flags to the single 0x4 bit and schedules a binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets one dirty bit, so hasPendingBindings reports true until executeBindings resets the
        // flags to 0.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 17 or 23, so a caller can tell the variable does not
    // belong to this layout.
    boolean variableSet = true;
    // 17: controlCommand
    if (17 == variableId) {
      setControlCommand((com.bravobex.truck.business.drive.constants.RemoteControlCommand) variable);
    }
    // 23: viewModel
    else if (23 == variableId) {
      setViewModel((com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setControlCommand(@Nullable com.bravobex.truck.business.drive.constants.RemoteControlCommand ControlCommand) {
    // Only stores the value; it sets no dirty bit and requests no rebind.
    this.mControlCommand = ControlCommand;
  }
  @Override
  public void setViewModel(@Nullable com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call passed 0 local fields, so no field change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the flags under the same lock that invalidateAll holds.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
