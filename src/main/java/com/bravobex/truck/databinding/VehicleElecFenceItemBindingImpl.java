/*
 * Keeps one fence row in step with its ElecFenceItem: setItem stores the item, sets a dirty bit
 * and asks for a rebind, and executeBindings later copies the item's entity into the views. Dirty
 * bits live in mDirtyFlags and are guarded by synchronizing on this. executeBindings takes and
 * clears them in one step, so a change that arrives during a pass leaves fresh bits for the next
 * one. The icon follows entity.valid, the name, address and radius fill three text views, and the
 * root gets a reusable OnClickListenerImpl that forwards to the item's own listener.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.truck.R;

public class VehicleElecFenceItemBindingImpl extends VehicleElecFenceItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id take slots 5 and 6 of the seven-slot array; slots 0 to 4 hold the
        // root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checked_rll_item_elecfence, 5);
        sViewsWithIds.put(R.id.text_text, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept across passes, so a wrapper is created only the first time an item has a listener;
     * later passes just change its target.
     */
    private OnClickListenerImpl mItemOnClickListenerOnClickAndroidViewViewOnClickListener;

    public VehicleElecFenceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a seven-entry array, which the private constructor casts
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VehicleElecFenceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to locate these views are cleared once the views have been found.
        this.ivItemElecfence.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocationItemElecfence.setTag(null);
        this.tvNameTitemElecfence.setTag(null);
        this.tvRadiusItemElecfence.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit, so the first pass fills every view even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits; 0x2 alone already makes
                // executeBindings refresh every view, since it tests 0x3.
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
        // 15: item
        if (15 == variableId) {
            setItem((com.bravobex.truck.business.drive.view.elecfence.ElecFenceItem) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bravobex.truck.business.drive.view.elecfence.ElecFenceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The rebind runs later, so several setItem calls before it are folded into one pass
            // over the final item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravobex.truck.business.drive.view.elecfence.ElecFenceItem item = mItem;
        java.lang.String radius = null;
        java.lang.String locateDes = null;
        com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity entity = null;
        android.graphics.drawable.Drawable itemIcon = null;
        View.OnClickListener listener2 = null;
        java.lang.String radius1 = null;
        int msgRadius = 0;
        VehicleElecFenceItemBindingImpl.OnClickListenerImpl itemOnClickListenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String locateDesItem = null;
        int statusItem = 0;

        // 0x3 covers the item bit and invalidate-all; either one recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves entity and listener null, so the row ends with null name and
                // address texts, the unselected icon, no click listener and the radius text "半径: 0
                // KM".
                if (item != null) {
                    // read item.entity
                    entity = item.getEntity();
                    // read item.onClickListener
                    listener2 = item.getOnClickListener();
                }


                if (entity != null) {
                    // read entity.radius
                    msgRadius = entity.getRadius();
                    // read entity.name
                    locateDes = entity.getName();
                    // read entity.address
                    locateDesItem = entity.getAddress();
                    // read entity.valid
                    statusItem = entity.getValid();
                }


                // With no listener, the local stays null and the root's click listener is cleared
                // below.
                if (listener2 != null) {
                    // read (item.onClickListener).setValue(listener2)
                    itemOnClickListenerOnClickAndroidViewViewOnClickListener = mItemOnClickListenerOnClickAndroidViewViewOnClickListener;
                    if (itemOnClickListenerOnClickAndroidViewViewOnClickListener == null) {
                        itemOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mItemOnClickListenerOnClickAndroidViewViewOnClickListener = itemOnClickListenerOnClickAndroidViewViewOnClickListener;
                    }
                    itemOnClickListenerOnClickAndroidViewViewOnClickListener = itemOnClickListenerOnClickAndroidViewViewOnClickListener.setValue(listener2);
                }

                // read ("半径: " + entity.radius)
                radius = ("半径: ") + (msgRadius);

                // read (entity.radius) + (" KM")
                radius1 = (radius) + (" KM");
            // read (item.entity.valid) == ((1))
            boolean isStatus = false;

            if (entity != null) {
                // read entity.valid
                isStatus = (statusItem) == (((1)));
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isStatus) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


                // read (item.entity.valid) == ((1)) ? R.drawable.vehicle_electronic_fence_icon_sel : R.drawable.vehicle_electronic_fence_icon_nor
                itemIcon = isStatus ? getDrawableFromResource(ivItemElecfence, R.drawable.vehicle_electronic_fence_icon_sel) : getDrawableFromResource(ivItemElecfence, R.drawable.vehicle_electronic_fence_icon_nor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both drawables are loaded from the resources of ivItemElecfence's context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivItemElecfence, itemIcon);
            this.mboundView0.setOnClickListener(itemOnClickListenerOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationItemElecfence, locateDesItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameTitemElecfence, locateDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRadiusItemElecfence, radius1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to handle.
        return false;
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the click listener rather
            // than install a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the target stored by the latest setValue, so one wrapper reused across
            // items sends clicks to the current item's listener.
            this.value.onClick(arg0); 
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: invalidate all
        0x4L / 0x8L: item.entity.valid == 1 false / true
    */
}
