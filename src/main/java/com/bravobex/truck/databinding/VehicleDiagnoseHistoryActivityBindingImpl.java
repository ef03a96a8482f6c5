/*
 * Concrete binding for the diagnose history activity layout that only locates views. It has no
 * binding expressions or listeners, so executeBindings just takes and clears the dirty flags.
 * mapBindings fills an 8-slot array from sViewsWithIds, and the constructor casts the slots into
 * the base class fields. The view model setter stores its value without marking anything dirty or
 * requesting a rebind.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.truck.R;

public class VehicleDiagnoseHistoryActivityBindingImpl extends VehicleDiagnoseHistoryActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_custom_title, 1);
        sViewsWithIds.put(R.id.paddingView, 2);
        sViewsWithIds.put(R.id.custom_title, 3);
        sViewsWithIds.put(R.id.title_line, 4);
        sViewsWithIds.put(R.id.iv_activity_diagnose_list, 5);
        sViewsWithIds.put(R.id.diagnose_history_refresh_layout, 6);
        sViewsWithIds.put(R.id.diagnose_recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VehicleDiagnoseHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VehicleDiagnoseHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bravobex.truck.widget.CustomTitleView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find it, and then setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag; since executeBindings checks no bits, it only makes
                // hasPendingBindings true until a pass runs.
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
        // Only id 19 is accepted; any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (19 == variableId) {
            setDiagnoseListVM((com.bravobex.truck.business.drive.viewmodel.DiagnoseHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiagnoseListVM(@Nullable com.bravobex.truck.business.drive.viewmodel.DiagnoseHistoryViewModel DiagnoseListVM) {
        // No dirty bit and no rebind, since no view reads the view model.
        this.mDiagnoseListVM = DiagnoseListVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted only to clear them, because no view depends on any bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diagnoseListVM
        flag 1 (0x2L): null
    flag mapping end*/
}
