/*
 * Concrete binding for the engine-setting layout: it resolves each id-tagged view once at
 * construction and then keeps only a dirty-flag word, because the layout binds no expressions. The
 * public constructor calls mapBindings, which walks the root and stores every view whose id
 * appears in sViewsWithIds at the slot given there, with slot 0 holding the root; the private
 * constructor casts those slots into the parent's fields. invalidateAll marks the binding dirty
 * and requests a rebind, and executeBindings later clears the flags under the same lock that
 * hasPendingBindings reads.
 */
package com.bravobex.truck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.widget.EngineSettingBar;

public class VehicleEngineSettingActivityBindingImpl extends VehicleEngineSettingActivityBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view id to slot in the bindings array; slots 1 through 15 are used, slot 0 being the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_custom_title, 1);
        sViewsWithIds.put(R.id.paddingView, 2);
        sViewsWithIds.put(R.id.rll_title_map, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.rll_title_name, 5);
        sViewsWithIds.put(R.id.title_line, 6);
        sViewsWithIds.put(R.id.iv_holder_bg, 7);
        sViewsWithIds.put(R.id.engine_setting_bar, 8);
        sViewsWithIds.put(R.id.iv_time, 9);
        sViewsWithIds.put(R.id.lnl_less, 10);
        sViewsWithIds.put(R.id.ib_less, 11);
        sViewsWithIds.put(R.id.lnl_more, 12);
        sViewsWithIds.put(R.id.ib_more, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
    }

    /**
     * Nonzero means a rebind is pending; read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    public VehicleEngineSettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the 15 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private VehicleEngineSettingActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {

        // Slot numbers follow sViewsWithIds: R.id.btn_submit was put at 15, so bindings[15]
        // becomes btnSubmit, the first view argument; each cast relies on that id naming a view of
        // that class.
        super(bindingComponent, root, 0, (Button)bindings[15], (EngineSettingBar)bindings[8], (ImageButton)bindings[4], (ImageButton)bindings[11], (ImageButton)bindings[13], (ImageView)bindings[7], (ImageView)bindings[9], (LinearLayout)bindings[1], (LinearLayout)bindings[10], (LinearLayout)bindings[12], (View)bindings[2], (RelativeLayout)bindings[3], (TextView)bindings[5], (View)bindings[6], (TextView)bindings[14]);

        this.mboundView0 = (RelativeLayout)bindings[0];
        // Drops the root's tag once mapping is done, then setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Marks the binding dirty so the next frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            this.mDirtyFlags = 1L;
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

        // Returns true for every id and stores nothing, so no variable set on this binding is
        // reported as unknown.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observed fields exist, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Reading and resetting together under the lock means an invalidateAll racing with this
        // call is either consumed now or leaves the flags set for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }
}
