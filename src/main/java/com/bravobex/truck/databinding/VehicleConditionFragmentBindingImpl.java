/*
 * Binds the vehicle condition screen. The constructor maps 47 views into slots, passes them to the
 * parent binding and creates one click callback, then invalidateAll schedules a first pass. That
 * pass, executeBindings, attaches the callback to ivPressTip. On a click, _internalCallbackOnClick
 * reads whichever fragment is stored at that moment and calls it. setConditionFrag marks a dirty
 * bit and asks for a rebind, while the other three setters only keep their value. A lock on this
 * guards mDirtyFlags.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.truck.R;

/**
 * The only expression of vehicle_condition_fragment is the tyre-pressure tip icon, whose click
 * calls conditionFrag.onTirePressTipClicked(). Every other view is found by id and filled by
 * VehicleConditionFragment itself; refreshStatus, conditionVM and conditionEntity are only stored.
 */
public class VehicleConditionFragmentBindingImpl extends VehicleConditionFragmentBinding implements com.bravobex.truck.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; views without an id
     * entry are found by binding tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (rll_all_bg) and slot 1 the tip icon, found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 46 follow here, so together with slots 0 and 1 the array needs 47 entries,
        // which is the size passed in the public constructor.
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.rl_no_vehicle_data, 3);
        sViewsWithIds.put(R.id.iv_no_vehicle_data, 4);
        sViewsWithIds.put(R.id.rll_vehicle, 5);
        sViewsWithIds.put(R.id.vehicle_condition_car, 6);
        sViewsWithIds.put(R.id.vehicle_status_area, 7);
        sViewsWithIds.put(R.id.vehicle_status_iv, 8);
        sViewsWithIds.put(R.id.vehicle_tire_area, 9);
        sViewsWithIds.put(R.id.vehicle_tire_iv, 10);
        sViewsWithIds.put(R.id.vehicle_status_page, 11);
        sViewsWithIds.put(R.id.iv_vehicle_status, 12);
        sViewsWithIds.put(R.id.iv_location, 13);
        sViewsWithIds.put(R.id.tv_location, 14);
        sViewsWithIds.put(R.id.tv_mileage, 15);
        sViewsWithIds.put(R.id.tv_endurance_mileage, 16);
        sViewsWithIds.put(R.id.tv_fuel_level, 17);
        sViewsWithIds.put(R.id.vehicle_tire_page, 18);
        sViewsWithIds.put(R.id.iv_fl_tire, 19);
        sViewsWithIds.put(R.id.lnl_fl_pre, 20);
        sViewsWithIds.put(R.id.tv_fl_tire_pressure, 21);
        sViewsWithIds.put(R.id.tv_fl_tire_pressure_unit, 22);
        sViewsWithIds.put(R.id.lnl_fl_tem, 23);
        sViewsWithIds.put(R.id.tv_fl_tire_temp, 24);
        sViewsWithIds.put(R.id.tv_fl_tire_temp_unit, 25);
        sViewsWithIds.put(R.id.iv_fr_tire, 26);
        sViewsWithIds.put(R.id.lnl_fr_pre, 27);
        sViewsWithIds.put(R.id.tv_fr_tire_pressure, 28);
        sViewsWithIds.put(R.id.tv_fr_tire_pressure_unit, 29);
        sViewsWithIds.put(R.id.lnl_fr_tem, 30);
        sViewsWithIds.put(R.id.tv_fr_tire_temp, 31);
        sViewsWithIds.put(R.id.tv_fr_tire_temp_unit, 32);
        sViewsWithIds.put(R.id.iv_rl_tire, 33);
        sViewsWithIds.put(R.id.lnl_rl_pre, 34);
        sViewsWithIds.put(R.id.tv_rl_tire_pressure, 35);
        sViewsWithIds.put(R.id.tv_rl_tire_pressure_unit, 36);
        sViewsWithIds.put(R.id.lnl_rl_tem, 37);
        sViewsWithIds.put(R.id.tv_rl_tire_temp, 38);
        sViewsWithIds.put(R.id.tv_rl_tire_temp_unit, 39);
        sViewsWithIds.put(R.id.iv_rr_tire, 40);
        sViewsWithIds.put(R.id.lnl_rr_pre, 41);
        sViewsWithIds.put(R.id.tv_rr_tire_pressure, 42);
        sViewsWithIds.put(R.id.tv_rr_tire_pressure_unit, 43);
        sViewsWithIds.put(R.id.lnl_rr_tem, 44);
        sViewsWithIds.put(R.id.tv_rr_tire_temp, 45);
        sViewsWithIds.put(R.id.tv_rr_tire_temp_unit, 46);
    }
    // views
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    /**
     * mapBindings walks the view tree under root once and returns an Object array of 47 slots that
     * the private constructor reads by index.
     */
    public VehicleConditionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match both the slot number in sViewsWithIds and the parent constructor's
     * parameter order. Moving a view in the layout without changing both gives a
     * ClassCastException or a field that holds the wrong view.
     */
    private VehicleConditionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            );
        // Clears the binding tags that let mapBindings find these two views, so the views keep no
        // layout marker after mapping.
        this.ivPressTip.setTag(null);
        this.rllAllBg.setTag(null);
        // Marks the root as belonging to this binding, so a later bind call on the same root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback21 = new com.bravobex.truck.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback21 is assigned, because the pass this schedules attaches that
        // callback.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which replaces every other pending bit. executeBindings
     * only checks 0x2, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any bit still set means a pass has been requested but has not run yet.
     */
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
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was ignored. For example, setVariable(16, frag) stores the fragment and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 refreshStatus, 16 conditionFrag, 10 conditionVM, 21 conditionEntity
        if (6 == variableId) {
            setRefreshStatus((com.bravobex.truck.business.drive.data.bean.RefreshVehicleStatusBean) variable);
        }
        else if (16 == variableId) {
            setConditionFrag((com.bravobex.truck.business.drive.view.condition.VehicleConditionFragment) variable);
        }
        else if (10 == variableId) {
            setConditionVM((com.bravobex.truck.business.drive.viewmodel.VehicleConditionViewModel) variable);
        }
        else if (21 == variableId) {
            setConditionEntity((com.bravobex.truck.business.drive.data.local.entity.VehicleConditionEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no dirty bit is set and no rebind is requested, because no view reads
     * it.
     */
    public void setRefreshStatus(@Nullable com.bravobex.truck.business.drive.data.bean.RefreshVehicleStatusBean RefreshStatus) {
        this.mRefreshStatus = RefreshStatus;
    }
    /**
     * Sets bit 0x1, but executeBindings acts only on 0x2, so the rebind changes no view. The new
     * fragment still takes effect, because the click handler reads mConditionFrag at click time.
     */
    public void setConditionFrag(@Nullable com.bravobex.truck.business.drive.view.condition.VehicleConditionFragment ConditionFrag) {
        this.mConditionFrag = ConditionFrag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setConditionVM(@Nullable com.bravobex.truck.business.drive.viewmodel.VehicleConditionViewModel ConditionVM) {
        this.mConditionVM = ConditionVM;
    }
    public void setConditionEntity(@Nullable com.bravobex.truck.business.drive.data.local.entity.VehicleConditionEntity ConditionEntity) {
        this.mConditionEntity = ConditionEntity;
    }

    /**
     * No observable is registered (local field count 0), so there is no change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setter that runs during this pass
     * schedules a new pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.ivPressTip.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // conditionFrag
        com.bravobex.truck.business.drive.view.condition.VehicleConditionFragment conditionFrag = mConditionFrag;
        // conditionFrag != null
        boolean conditionFragJavaLangObjectNull = false;



        // The field is read once into a local. If no fragment was ever set, or it was reset to
        // null, a click is ignored and nothing is thrown.
        conditionFragJavaLangObjectNull = (conditionFrag) != (null);
        if (conditionFragJavaLangObjectNull) {


            // Runs on the thread that delivers the click; the click handler passes the source id
            // and view but neither is used here.
            conditionFrag.onTirePressTipClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conditionFrag
        flag 1 (0x2L): null
    flag mapping end*/
}
