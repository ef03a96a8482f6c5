/*
 * Concrete binding for the vehicle air conditioner setting layout. It maps twenty id'd views plus
 * the root in one pass over the inflated tree and passes all twenty-one up to the parent's fields.
 * Here the root is passed on as acSettingContainer rather than kept in a private field. The layout
 * has no variables, so the dirty-flag cycle only toggles one bit and updates no view.
 */
package com.bravobex.truck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

public class VehicleAirConditionerSettingBindingImpl extends VehicleAirConditionerSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the mapped array. Slot 0 is taken by the root, so these twenty ids
        // use 1 to 20 and the array size below is 21.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.vehicle_ac_img, 3);
        sViewsWithIds.put(R.id.air_car_image, 4);
        sViewsWithIds.put(R.id.open_ac_img, 5);
        sViewsWithIds.put(R.id.tz_txt, 6);
        sViewsWithIds.put(R.id.temperature_txt, 7);
        sViewsWithIds.put(R.id.centigrade_text, 8);
        sViewsWithIds.put(R.id.divider_view, 9);
        sViewsWithIds.put(R.id.yy_txt, 10);
        sViewsWithIds.put(R.id.time_txt, 11);
        sViewsWithIds.put(R.id.runtime_min_text, 12);
        sViewsWithIds.put(R.id.temperature_reduce_btn, 13);
        sViewsWithIds.put(R.id.temperature_add_btn, 14);
        sViewsWithIds.put(R.id.time_reduce_btn, 15);
        sViewsWithIds.put(R.id.time_add_btn, 16);
        sViewsWithIds.put(R.id.adjust_btn_group, 17);
        sViewsWithIds.put(R.id.control_switch, 18);
        sViewsWithIds.put(R.id.switch_icon, 19);
        sViewsWithIds.put(R.id.switch_txt, 20);
    }

    public VehicleAirConditionerSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped before delegating, because the parent constructor receives them as
        // arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private VehicleAirConditionerSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, feeds acSettingContainer, which is why this class has no separate root
        // field. Other slots are reordered into the parent's parameter order; for example,
        // adjustBtnGroup reads slot 17, as registered for adjust_btn_group.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // The root tag is cleared through acSettingContainer because that field is the root.
        // setRootTag then stores this binding on the root.
        this.acSettingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag; while it is set, hasPendingBindings returns true.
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
        // The layout declares no variables, so any id is accepted, nothing is stored, and the
        // result is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock so an invalidateAll on another thread
            // is not lost; there are no expressions to run afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
