/*
 * Concrete binding for the float view: the constructor maps the three id-tagged views plus the
 * root into slots, hands them to the parent and marks the binding dirty. The only variable, the
 * click listener, can be set directly or through setVariable by numeric id; either way it is just
 * stored in mOnClickListener, and executeBindings clears the dirty flags without writing to any
 * view.
 */
package com.bravobex.truck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

public class VehicleLayoutFloatViewBindingImpl extends VehicleLayoutFloatViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 3 follow the layout's ids, not the parent constructor's parameter order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.common_control_content_iv, 1);
        sViewsWithIds.put(R.id.common_control_fail_btn, 2);
        sViewsWithIds.put(R.id.common_control_content_tv, 3);
    }

    /**
     * Nonzero means a rebind is pending; guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public VehicleLayoutFloatViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is three mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VehicleLayoutFloatViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // bindings[3] goes second because the parent takes the TextView before the Button, while
        // sViewsWithIds put common_control_fail_btn at 2 and common_control_content_tv at 3.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[3], (Button)bindings[2]);

        this.mboundView0 = (LinearLayout)bindings[0];
        // Drops the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // Assigned outright, so earlier bits are replaced by 2L; only the nonzero test in
            // hasPendingBindings and the reset in executeBindings read it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Starts true and drops to false for any other id, telling the caller the variable is not
        // part of this layout.
        boolean variableSet = true;
        // 20 is the generated id of the onClickListener variable
        if (20 == variableId) {
            // The cast throws ClassCastException if a non-listener object arrives under this id.
            setOnClickListener((android.view.View.OnClickListener)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {

        // Only records the listener; nothing here requests a rebind or touches a view.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Snapshot and reset under one lock so a concurrent invalidateAll is never lost between
        // them.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }
}
