/*
 * Concrete binding for the vehicle air conditioner home layout. It locates the twelve id'd views
 * in one pass over the inflated tree and passes them up to the parent's public fields. It keeps
 * the root ConstraintLayout privately. With no variables or expressions in the layout, rebinding
 * only sets and clears a single dirty bit.
 */
package com.bravobex.truck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

public class VehicleAirConditionerHomeBindingImpl extends VehicleAirConditionerHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the array from mapBindings, with slot 0 reserved for the root.
        // Twelve ids therefore need an array of 13.
        sViewsWithIds.put(R.id.vehicle_ac_img, 1);
        sViewsWithIds.put(R.id.open_ac_img, 2);
        sViewsWithIds.put(R.id.front_defrost_img, 3);
        sViewsWithIds.put(R.id.behind_defrost_img, 4);
        sViewsWithIds.put(R.id.temperature_part, 5);
        sViewsWithIds.put(R.id.temperature_txt, 6);
        sViewsWithIds.put(R.id.control_air_condition_btn, 7);
        sViewsWithIds.put(R.id.ac_icon, 8);
        sViewsWithIds.put(R.id.ac_txt, 9);
        sViewsWithIds.put(R.id.control_behind_defrost_btn, 10);
        sViewsWithIds.put(R.id.behind_defrost_icon, 11);
        sViewsWithIds.put(R.id.behind_defrost_txt, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public VehicleAirConditionerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be mapped before the private constructor runs, because the parent
        // constructor takes them as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VehicleAirConditionerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter order. For example, acIcon comes
        // first but reads slot 8, since ac_icon was registered as 8 above; vehicleAcImg comes last
        // but reads slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root tag that mapping relied on. setRootTag then records this binding on the
        // root so the view can lead back to it.
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value makes hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so the arguments are ignored and true is reported
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever watched and no change requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps a concurrent invalidateAll from
            // being dropped; nothing is applied afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
