/*
 * Concrete binding for the fence edit layout. It resolves the layout's views into an array by slot
 * index, hands them to the abstract base, and wires the confirm button so a tap calls save on the
 * bound screen. Its only mutable state is one dirty-flag word, guarded by synchronizing on the
 * binding. Setting the screen raises bit 0x1, invalidateAll raises bit 0x2, and executeBindings
 * takes and clears the word before acting on it. Only bit 0x2 leads to work, which is attaching
 * the click listener. A click reads the screen field at the moment it happens, so replacing the
 * screen later takes effect without any view update.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

public class VehicleElecFenceEditActivityBindingImpl extends VehicleElecFenceEditActivityBinding implements com.bravobex.truck.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
        // confirm button) are not listed; they are the two views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_custom_title, 2);
        sViewsWithIds.put(R.id.paddingView, 3);
        sViewsWithIds.put(R.id.rll_title_elecfence_name_or_radius, 4);
        sViewsWithIds.put(R.id.ib_elecfence_name_or_radius_title_back, 5);
        sViewsWithIds.put(R.id.rll_title_name, 6);
        sViewsWithIds.put(R.id.title_line, 7);
        sViewsWithIds.put(R.id.tv_elecfence_name_or_radius, 8);
        sViewsWithIds.put(R.id.et_elecfence_name_or_radius_editorname, 9);
        sViewsWithIds.put(R.id.et_elecfence_name_or_radius_editorradius, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Built once in the constructor and reused on every pass; it reports source id 1 back to the
     * click callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * 11 is the size of the bindings array, covering slots 0 through 10 that the constructor below
     * reads.
     */
    public VehicleElecFenceEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VehicleElecFenceEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields: no observable object is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The button and the root were located through their tags while mapping; those tags are
        // cleared once the views have been resolved.
        this.btnElecfenceNameOrRadiusAppoint.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback13 = new com.bravobex.truck.generated.callback.OnClickListener(this, 1);
        // Runs last, so the listener already exists when the first binding pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The all-ones starting value is narrowed to the single
                // bit that attaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending. That includes the 0x1 left by setting the
            // screen, even though that bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id this binding uses for the screen variable, the same id the setter notifies
        // on. Any other id is rejected by returning false.
        if (22 == variableId) {
            setFenceEditActivity((com.bravobex.truck.business.drive.view.elecfence.ElecfenceEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFenceEditActivity(@Nullable com.bravobex.truck.business.drive.view.elecfence.ElecfenceEditActivity FenceEditActivity) {
        this.mFenceEditActivity = FenceEditActivity;
        synchronized(this) {
            // ORs rather than assigns, so a 0x2 still pending from invalidateAll is not lost if
            // the screen is set before the first pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a flag raised while this pass
            // runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravobex.truck.business.drive.view.elecfence.ElecfenceEditActivity fenceEditActivity = mFenceEditActivity;
        // True only after invalidateAll. For example, setting the screen alone leaves 0x1, which
        // fails this test, so the listener is not reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnElecfenceNameOrRadiusAppoint.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fenceEditActivity
        com.bravobex.truck.business.drive.view.elecfence.ElecfenceEditActivity fenceEditActivity = mFenceEditActivity;
        // fenceEditActivity != null
        boolean fenceEditActivityJavaLangObjectNull = false;



        // A null screen makes the tap a no-op. sourceId is not checked because this binding
        // creates only one callback.
        fenceEditActivityJavaLangObjectNull = (fenceEditActivity) != (null);
        if (fenceEditActivityJavaLangObjectNull) {




            fenceEditActivity.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fenceEditActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
