/*
 * Maps the five views of the activity layout by id and keeps the fenceVM variable without binding
 * it to any view. The constructor finds the views, tags the root with this binding and calls
 * invalidateAll, which sets bit 0x2 and asks for a rebind; the binding pass then only takes and
 * clears the flags. setFenceVM changes no flags, so it never triggers a pass.
 */
package com.bravobex.truck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

/**
 * The layout has no binding expressions: every view is found by id and fenceVM is only stored.
 */
public class VehicleElecFenceActivityBindingImpl extends VehicleElecFenceActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_custom_title, 1);
        sViewsWithIds.put(R.id.paddingView, 2);
        sViewsWithIds.put(R.id.custom_title, 3);
        sViewsWithIds.put(R.id.title_line, 4);
        sViewsWithIds.put(R.id.main_recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VehicleElecFenceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 for the root, then the ids in the order registered above, 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VehicleElecFenceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in constructor order: 3 customTitle, 1 layoutCustomTitle, 5
        // mainRecyclerView, 2 paddingView, 4 titleLine.
        super(bindingComponent, root, 0
            , (com.bravobex.truck.widget.CustomTitleView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root has a tag to clear; the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only invalidateAll sets a bit here, so this is true between that call and the next
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 24 and returns false for any other, so unknown variables are reported as
        // unset.
        if (24 == variableId) {
            setFenceVM((com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFenceVM(@Nullable com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel FenceVM) {
        // Stores the value only; no view of this layout reads it.
        this.mFenceVM = FenceVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags is the whole pass; hasPendingBindings turns false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fenceVM
        flag 1 (0x2L): null
    flag mapping end*/
}
