/*
 * Finds the six views of the control history layout once and hands them to the parent binding. It
 * accepts only one variable id, 12, and stores that model without showing it. An update pass
 * clears the dirty flags and sets nothing, so the views stay as the layout defines them until
 * other code changes them.
 */
package com.bravobex.truck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

/**
 * The layout has no binding expressions: every view is found by id and hitoryVM is only stored.
 */
public class VehicleControlHistoryActivityBindingImpl extends VehicleControlHistoryActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no child bindings.
        sIncludes = null;
        // Views found by id; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_custom_title, 1);
        sViewsWithIds.put(R.id.paddingView, 2);
        sViewsWithIds.put(R.id.custom_title, 3);
        sViewsWithIds.put(R.id.title_line, 4);
        sViewsWithIds.put(R.id.control_history_recycler_view, 5);
        sViewsWithIds.put(R.id.iv_null_data, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Seven slots: the root in slot 0 and the six id-mapped views in slots 1 to 6.
     */
    public VehicleControlHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VehicleControlHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.bravobex.truck.widget.CustomTitleView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        // The root is kept only here, not in the parent, so that its binding tag can be cleared on
        // the next line.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 only; since executeBindings reads no bit, the pass this requests
                // changes nothing visible.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than 12 returns false and is ignored.
        if (12 == variableId) {
            setHitoryVM((com.bravobex.truck.business.drive.viewmodel.ControlHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHitoryVM(@Nullable com.bravobex.truck.business.drive.viewmodel.ControlHistoryViewModel HitoryVM) {
        // Stores the value only; no view of this layout reads it.
        this.mHitoryVM = HitoryVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock, so hasPendingBindings returns false once a pass has
     * run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hitoryVM
        flag 1 (0x2L): null
    flag mapping end*/
}
