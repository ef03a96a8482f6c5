/*
 * Builds the concrete binding for the control function description layout. It walks the inflated
 * tree once, matching view ids against a fixed slot table, and passes the views it finds to the
 * parent's fields. The layout declares no variables or expressions. The dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings therefore only sets and clears one bit and
 * never touches a view.
 */
package com.bravobex.truck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

public class ActivityControlFunctionDescriptionBindingImpl extends ActivityControlFunctionDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Slot 0 holds the root, so the
        // four ids take slots 1 to 4 and the array size passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paddingView, 1);
        sViewsWithIds.put(R.id.custom_title, 2);
        sViewsWithIds.put(R.id.vertical_tab, 3);
        sViewsWithIds.put(R.id.vertical_lv, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundRoot;

    public ActivityControlFunctionDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor, because super() needs the located
        // views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityControlFunctionDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bravobex.truck.widget.CustomTitleView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ListView) bindings[4]
            , (q.rorbin.verticaltablayout.VerticalTabLayout) bindings[3]
            );
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the library used to find the root during mapping. setRootTag then stores
        // this binding on the root view so it can be recovered from that view later.
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending; bit 0 is the only flag in use.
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

    /**
     * The layout declares no variables, so the id and value are ignored and nothing is stored, yet
     * the call reports true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets under the lock so that an invalidateAll racing with this call is
            // not lost; afterward there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
