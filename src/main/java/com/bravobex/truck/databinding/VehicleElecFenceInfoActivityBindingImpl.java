/*
 * Concrete binding for the fence info layout. It fills the name and radius texts and the on/off
 * switch image from the bound fence entity, and routes taps on four views to the screen or the
 * view model. One dirty-flag word, guarded by synchronizing on the binding, records what changed:
 * 0x1 the screen, 0x2 the entity, 0x4 the view model, and 0x8 a full invalidation. executeBindings
 * takes and clears that word. It rebuilds the texts and the image when 0x2 or 0x8 is set, and
 * attaches listeners only on 0x8. Click handling reads the screen and view model fields at tap
 * time, so changing them updates no view.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

public class VehicleElecFenceInfoActivityBindingImpl extends VehicleElecFenceInfoActivityBinding implements com.bravobex.truck.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 through 17. Slots 0 to 4 are not listed: the root, the update
        // button, the name text, the radius text and the switch image, which are the five views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_custom_title, 5);
        sViewsWithIds.put(R.id.paddingView, 6);
        sViewsWithIds.put(R.id.title_line, 7);
        sViewsWithIds.put(R.id.mapview_elecfenceinfo, 8);
        sViewsWithIds.put(R.id.rll_elcfenceinfo, 9);
        sViewsWithIds.put(R.id.iv_elecfence_keyboard, 10);
        sViewsWithIds.put(R.id.rll_activity_ele_keyboard, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_center, 13);
        sViewsWithIds.put(R.id.fl_elecfende, 14);
        sViewsWithIds.put(R.id.et_center_elecfenceinfo, 15);
        sViewsWithIds.put(R.id.textview_line, 16);
        sViewsWithIds.put(R.id.tv_radius, 17);
    }
    /**
     * Each listener carries the source id it reports back to the click callback: 1 for the update
     * button, 2 for the name text, 3 for the radius text and 4 for the switch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public VehicleElecFenceInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering slots 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private VehicleElecFenceInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes elecfenceInfoView. Zero local fields means no observable is
        // tracked, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.amap.api.maps.MapView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        // These five views were located through their tags while mapping; the tags are cleared
        // once the views are resolved.
        this.elecfenceInfoView.setTag(null);
        this.ivSwith.setTag(null);
        this.tvNameElcfenceinfo.setTag(null);
        this.tvRadiusElecfenceinfo.setTag(null);
        this.updateElecfence.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.bravobex.truck.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.bravobex.truck.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.bravobex.truck.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.bravobex.truck.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, so the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Only the full-invalidation bit remains, which both
                // attaches listeners and refreshes the entity-derived views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, including 0x1 or 0x4, which change no view in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter notifies on: 11 for the screen, 9 for
        // the entity and 24 for the view model. Any other id returns false.
        if (11 == variableId) {
            setFenceInfoActivity((com.bravobex.truck.business.drive.view.elecfence.ElecfenceInfoActivity) variable);
        }
        else if (9 == variableId) {
            setFenceItem((com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity) variable);
        }
        else if (24 == variableId) {
            setFenceVM((com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFenceInfoActivity(@Nullable com.bravobex.truck.business.drive.view.elecfence.ElecfenceInfoActivity FenceInfoActivity) {
        this.mFenceInfoActivity = FenceInfoActivity;
        synchronized(this) {
            // ORs so that bits still pending from earlier setters or from invalidateAll are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFenceItem(@Nullable com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity FenceItem) {
        this.mFenceItem = FenceItem;
        synchronized(this) {
            // Bit 0x2 is the only setter bit that executeBindings acts on, so setting a new entity
            // is what refreshes the texts and the switch image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setFenceVM(@Nullable com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel FenceVM) {
        this.mFenceVM = FenceVM;
        synchronized(this) {
            // Raises a bit that no view update depends on; the switch click reads this field
            // directly when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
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
            // Copying and clearing under the lock keeps any flag raised during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mFenceItemValidEnabledIvSwithAndroidDrawableVehicleOnSwitchIvSwithAndroidDrawableVehicleOffSwitch = null;
        int mFenceItemValid = 0;
        java.lang.String mFenceItemRadiusString = null;
        boolean mFenceItemValidEnabled = false;
        com.bravobex.truck.business.drive.view.elecfence.ElecfenceInfoActivity fenceInfoActivity = mFenceInfoActivity;
        int mFenceItemRadius = 0;
        java.lang.String mFenceItemName = null;
        com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity fenceItem = mFenceItem;
        com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel fenceVM = mFenceVM;

        // 0xa is 0x2 | 0x8, so this branch runs after setFenceItem or invalidateAll.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null entity the defaults remain: radius 0, name null and validity 0.
                // Those display as the text "0" and the off-switch image.
                if (fenceItem != null) {
                    // read fenceItem.radius
                    mFenceItemRadius = fenceItem.getRadius();
                    // read fenceItem.name
                    mFenceItemName = fenceItem.getName();
                    // read fenceItem.valid
                    mFenceItemValid = fenceItem.getValid();
                }


                // read String.valueOf(fenceItem.radius)
                mFenceItemRadiusString = java.lang.String.valueOf(mFenceItemRadius);


                // read fenceItem.valid == 1
                mFenceItemValidEnabled = (mFenceItemValid) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(mFenceItemValidEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read fenceItem.valid == 1 ? @drawable/vehicle_on_switch : @drawable/vehicle_off_switch
                mFenceItemValidEnabledIvSwithAndroidDrawableVehicleOnSwitchIvSwithAndroidDrawableVehicleOffSwitch = ((mFenceItemValidEnabled) ? (getDrawableFromResource(ivSwith, R.drawable.vehicle_on_switch)) : (getDrawableFromResource(ivSwith, R.drawable.vehicle_off_switch)));
        }
        // Listeners are attached only on full invalidation, not when a variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivSwith.setOnClickListener(mCallback4);
            this.tvNameElcfenceinfo.setOnClickListener(mCallback2);
            this.tvRadiusElecfenceinfo.setOnClickListener(mCallback3);
            this.updateElecfence.setOnClickListener(mCallback1);
        }
        // Uses the same mask as the computation above, so the image and both texts are applied in
        // the same pass. The switch image changes only when a new entity is set or everything is
        // invalidated, not when the switch is tapped.
        if ((dirtyFlags & 0xaL) != 0) {

            com.bravobex.truck.business.drive.view.widget.MultiTypeAdapter.bindImageResource(this.ivSwith, mFenceItemValidEnabledIvSwithAndroidDrawableVehicleOnSwitchIvSwithAndroidDrawableVehicleOffSwitch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameElcfenceinfo, mFenceItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRadiusElecfenceinfo, mFenceItemRadiusString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fenceInfoActivity
        com.bravobex.truck.business.drive.view.elecfence.ElecfenceInfoActivity fenceInfoActivity = mFenceInfoActivity;
        // fenceInfoActivity != null
        boolean fenceInfoActivityJavaLangObjectNull = false;
        // fenceVM
        com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel fenceVM = mFenceVM;
        // fenceVM != null
        boolean fenceVMJavaLangObjectNull = false;



        // Taps 1 to 3 need a screen and are ignored while it is null.
        fenceInfoActivityJavaLangObjectNull = (fenceInfoActivity) != (null);
        if (fenceInfoActivityJavaLangObjectNull) {

            // Source 1 asks the screen to update the fence. Sources 2 and 3, the name and radius
            // texts, both open the same edit route.
            if(sourceId == 1) {
                    // fenceInfoActivity.updateElecfence()
                    fenceInfoActivity.updateElecfence();
            }
            else if(sourceId == 2) {
                    // fenceInfoActivity.navigationTo("/vehicle/elecfence/edit")
                    fenceInfoActivity.navigationTo("/vehicle/elecfence/edit");
            }
            else if(sourceId == 3) {
                    // fenceInfoActivity.navigationTo("/vehicle/elecfence/edit")
                    fenceInfoActivity.navigationTo("/vehicle/elecfence/edit");
            }
        }
        // The switch tap does not depend on the screen. It calls the view model instead and is
        // ignored while the view model is null.
        if(sourceId == 4) {

                fenceVMJavaLangObjectNull = (fenceVM) != (null);
            if (fenceVMJavaLangObjectNull) {




                    fenceVM.updateValid();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fenceInfoActivity
        flag 1 (0x2L): fenceItem
        flag 2 (0x4L): fenceVM
        flag 3 (0x8L): null
        flag 4 (0x10L): fenceItem.valid == 1 ? @drawable/vehicle_on_switch : @drawable/vehicle_off_switch
        flag 5 (0x20L): fenceItem.valid == 1 ? @drawable/vehicle_on_switch : @drawable/vehicle_off_switch
    flag mapping end*/
}
